/*
 * Maps an online config to its business dashboard URL string for BusinessModel's dashboard lookup.
 */
package ir.telraro.dunro.ui.business.model

import io.reactivex.functions.Function
import ir.telraro.dunro.dataaccess.model.StandardOnlineConfigModel

internal object DashboardUrlMapper : Function<StandardOnlineConfigModel, String> {
    override fun apply(t: StandardOnlineConfigModel): String = t.businessDashboard
}
