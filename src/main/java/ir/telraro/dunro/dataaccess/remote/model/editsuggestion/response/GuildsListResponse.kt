/*
 * Holds a two-level guild list read from JSON and turns it into the app's standard model through
 * toStandard. Missing ids become -1, missing titles become empty strings, and missing lists become
 * empty lists.
 */
package ir.telraro.dunro.dataaccess.remote.model.editsuggestion.response

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel
import ir.telraro.dunro.dataaccess.model.StandardGuildsListModel

data class GuildsListResponse(
    @SerializedName("data")
    var data: List<Item>? = null
) {
    data class Item(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("children")
        var children: List<Item>? = null
    )

    fun toStandard(): StandardGuildsListModel {
        return StandardGuildsListModel(
            guilds = data?.map { mainItem ->
                StandardCategoryItemModel(
                    id = mainItem.id ?: -1,
                    title = mainItem.title ?: "",
                    child = mainItem.children?.map { subItem ->
                        StandardCategoryItemModel(
                            id = subItem.id ?: -1,
                            title = subItem.title ?: "",
                            parentId = mainItem.id ?: -1
                        )
                    } ?: emptyList()
                )
            } ?: emptyList()
        )
    }
}
