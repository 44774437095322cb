/*
 * RxJava mapping function that converts stored business rows into standard business models, one
 * for one, keeping the newest-first order.
 */
package ir.telraro.dunro.dataaccess.local

import io.reactivex.functions.Function
import ir.telraro.dunro.dataaccess.local.model.BusinessEntity
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.helper.toStandard

internal object BusinessListMapper :
    Function<List<BusinessEntity>, List<StandardBusinessModel>> {
    override fun apply(result: List<BusinessEntity>): List<StandardBusinessModel> =
        result.map { it.toStandard() }
}
