/*
 * Gson body updating a highlight; all three fields are required with no defaults, sent as
 * snake_case keys.
 */
package ir.telraro.dunro.dataaccess.remote.model.story

import com.google.gson.annotations.SerializedName

data class UpdateHighlightRequest(
    @SerializedName("highlight_id")
    val highlightId: String,
    @SerializedName("highlight_name")
    val name: String,
    @SerializedName("business_id")
    val businessUuid: String
)
