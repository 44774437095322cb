/*
 * Top-level Gson envelope for area suggestions: data carries the suggestion list, meta carries
 * status details, and links and errors stay untyped lists.
 */
package ir.telraro.dunro.dataaccess.remote.model.area

import com.google.gson.annotations.SerializedName

data class AreaSuggestionResponse(
    @SerializedName("data")
    val `data`: Data? = null,
    @SerializedName("meta")
    val meta: Meta? = null,
    @SerializedName("links")
    val links: List<Any?>? = null,
    @SerializedName("errors")
    val errors: List<Any?>? = null
)
