/*
 * Like FilterToggleToToggle but passes only isSelected and type, leaving title to the Toggle
 * constructor's default.
 */
package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.model.StandardFilterToggleModel
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Toggle

object FilterToggleToToggleNoTitle : (StandardFilterToggleModel) -> Toggle {
    override fun invoke(standard: StandardFilterToggleModel): Toggle {
        return Toggle(
            isSelected = standard.isSelected,
            type = standard.type
        )
    }
}
