/*
 * Copies a filter toggle's isSelected, title and type unchanged into a new request Toggle;
 * ToggleToFilterToggle maps back without the title.
 */
package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.model.StandardFilterToggleModel
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Toggle

object FilterToggleToToggle : (StandardFilterToggleModel) -> Toggle {
    override fun invoke(standard: StandardFilterToggleModel): Toggle {
        return Toggle(
            isSelected = standard.isSelected,
            title = standard.title,
            type = standard.type
        )
    }
}
