/*
 * Top-level Gson model of a category landing reply.
 */
package ir.telraro.dunro.dataaccess.remote.model.categorylanding

import com.google.gson.annotations.SerializedName

/**
 * Fields missing from the JSON stay null; errors and links are List<Any>, so Gson fills them with
 * generic maps, strings or numbers.
 */
data class CategoryLandingResponse(
    @SerializedName("meta")
    var meta: Meta? = null,
    @SerializedName("data")
    var data: List<Datum>? = null,
    @SerializedName("errors")
    var errors: List<Any>? = null,
    @SerializedName("links")
    var links: List<Any>? = null
)
