/*
 * Top-level home response envelope holding metadata, section data, links and untyped error
 * entries, each null when absent from the JSON.
 */
package ir.telraro.dunro.dataaccess.remote.model.home

import com.google.gson.annotations.SerializedName

data class HomeResponse(
    @SerializedName("meta")
    var meta: Meta? = null,
    @SerializedName("data")
    var data: Data? = null,
    @SerializedName("errors")
    var errors: List<Any>? = null,
    @SerializedName("links")
    var links: Links_? = null
)
