/*
 * Gson maps this category and its nested "menuItems" array; any key absent from the JSON leaves
 * its field null.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("menuItems")
    var menuItems: List<MenuItem>? = null
)
