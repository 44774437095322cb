/*
 * Builds a request Category from a filter category, copying count, selection and guild id and
 * title as they are; the guild is always a new Guild, not the input's object.
 */
package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.model.StandardFilterCategoryModel
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Category
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Guild

object FilterCategoryToCategory : (StandardFilterCategoryModel) -> Category {
    override fun invoke(standard: StandardFilterCategoryModel): Category {
        return Category(
            count = standard.count,
            isSelected = standard.isSelected,
            guild = Guild(
                id = standard.guild.id,
                title = standard.guild.title
            )
        )
    }
}
