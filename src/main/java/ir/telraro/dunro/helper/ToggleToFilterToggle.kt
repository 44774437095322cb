/*
 * Turns a request Toggle into a filter toggle, with null isSelected giving false and null type
 * giving ""; the title is not carried over.
 */
package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.model.StandardFilterToggleModel
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Toggle

object ToggleToFilterToggle : (Toggle) -> StandardFilterToggleModel {
    override fun invoke(model: Toggle): StandardFilterToggleModel {
        return StandardFilterToggleModel(
            isSelected = model.isSelected ?: false,
            type = model.type ?: ""
        )
    }
}
