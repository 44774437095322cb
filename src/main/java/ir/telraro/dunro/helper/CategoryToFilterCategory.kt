/*
 * Turns a response Category into a filter category, replacing nulls: no guild gives a default
 * StandardGuildModel(), a guild with null id or title gives 0 or "", and null isSelected gives
 * false.
 */
package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.model.StandardFilterCategoryModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Category

object CategoryToFilterCategory : (Category) -> StandardFilterCategoryModel {
    override fun invoke(model: Category): StandardFilterCategoryModel {
        return StandardFilterCategoryModel(
            guild = model.guild ?.let { standardGuild ->
                StandardGuildModel(
                    id = standardGuild.id ?: 0,
                    title = standardGuild.title ?: ""
                )
            } ?: StandardGuildModel(),
            isSelected = model.isSelected ?: false
        )
    }
}
