/*
 * Builds a request Category like FilterCategoryToCategory but without passing count, so the
 * Category constructor's default count is used; selection and guild id and title are copied.
 */
package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.model.StandardFilterCategoryModel
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Category
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Guild

object FilterCategoryToCategoryNoCount : (StandardFilterCategoryModel) -> Category {
    override fun invoke(standard: StandardFilterCategoryModel): Category {
        return Category(
            isSelected = standard.isSelected,
            guild = Guild(
                id = standard.guild.id,
                title = standard.guild.title
            )
        )
    }
}
