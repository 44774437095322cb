/*
 * Titled group of category items, with the id defaulting to -1 and the items to an empty list.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardCategoryModel(
    val id: Int = -1,
    val title: String = "",
    val items: List<StandardCategoryItemModel> = emptyList()
)
