/*
 * Carries a business's menu as Gson decodes it from JSON, each field bound to its SerializedName
 * key.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so keys absent from the JSON stay null.
 */
data class BusinessMenu(
    @SerializedName("hasMenu")
    var hasMenu: Boolean? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("categories") var categories: List<Category>? = null,
    @SerializedName("pictures") var pictures: List<Picture>? = null
)
