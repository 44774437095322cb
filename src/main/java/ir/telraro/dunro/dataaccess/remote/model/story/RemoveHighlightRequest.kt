/*
 * Gson request body deleting a whole highlight, identified only by highlight_id and business_id.
 */
package ir.telraro.dunro.dataaccess.remote.model.story

import com.google.gson.annotations.SerializedName

data class RemoveHighlightRequest(
    @SerializedName("highlight_id")
    val highlightId: String,
    @SerializedName("business_id")
    val businessUuid: String
)
