/*
 * RxJava mapping function that turns stored area rows into standard area models, one for one, in
 * the same order.
 */
package ir.telraro.dunro.dataaccess.local

import io.reactivex.functions.Function
import ir.telraro.dunro.dataaccess.local.model.AreaEntity
import ir.telraro.dunro.dataaccess.model.StandardAreaModel
import ir.telraro.dunro.helper.toStandard

internal object AreaListMapper :
    Function<List<AreaEntity>, List<StandardAreaModel>> {
    override fun apply(result: List<AreaEntity>): List<StandardAreaModel> =
        result.map { it.toStandard() }
}
