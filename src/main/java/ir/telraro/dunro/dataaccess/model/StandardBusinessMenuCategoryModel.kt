/*
 * Groups menu items under a titled category, and items default to an empty list.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardBusinessMenuCategoryModel(
    var id: Int = -1,
    var title: String = "",
    var items: List<StandardBusinessMenuItemModel> = emptyList()
)
