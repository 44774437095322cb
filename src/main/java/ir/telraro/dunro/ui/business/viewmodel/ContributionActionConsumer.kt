/*
 * Consumer for contribution action results that does nothing with the value, for subscribers that
 * need a success callback.
 */
package ir.telraro.dunro.ui.business.viewmodel

import io.reactivex.functions.Consumer
import ir.telraro.dunro.dataaccess.model.StandardContributionActionModel

internal object ContributionActionConsumer : Consumer<StandardContributionActionModel> {
    override fun accept(t: StandardContributionActionModel?) {
    }
}
