/*
 * Mutable, non-Parcelable menu holder with type, url, Int-String image pairs and a growable
 * category list.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardBusinessMenuModel(
    var type: String = "",
    var url: String = "",
    var image:List<Pair<Int, String>> = listOf(),
    var category:MutableList<StandardBusinessMenuCategoryModel> = mutableListOf()

)
