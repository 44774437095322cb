/*
 * Gson model of a category reply that maps meta, data, errors and links; every property is a
 * nullable var, so callers must null-check each one.
 */
package ir.telraro.dunro.dataaccess.remote.model.category

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @field:SerializedName("meta")
    var meta: Meta? = null,

    @field:SerializedName("data")
    var data: List<Datum>? = null,

    @field:SerializedName("errors")
    var errors: List<Any>? = null,

    @field:SerializedName("links")
    var links: List<Any>? = null
)
