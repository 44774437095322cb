/*
 * Gson maps a response envelope's meta, data, errors and links keys onto nullable fields; any
 * absent key stays null.
 */
package ir.telraro.dunro.dataaccess.remote.model.category

import com.google.gson.annotations.SerializedName

data class CustomCategoryResponse(
    @SerializedName("meta")
    var meta: CustomCategoryMeta? = null,
    @SerializedName("data")
    var data: CustomCategoryData? = null,
    @SerializedName("errors")
    var errors: List<Any?>? = null,
    @SerializedName("links")
    var links: List<Any?>? = null
)
