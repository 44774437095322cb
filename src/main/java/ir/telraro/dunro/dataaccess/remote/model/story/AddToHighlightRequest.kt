/*
 * Gson request body that attaches one story to an existing highlight, each property sent under its
 * snake_case key.
 */
package ir.telraro.dunro.dataaccess.remote.model.story

import com.google.gson.annotations.SerializedName

data class AddToHighlightRequest(
    @SerializedName("story_id")
    val storyId: String,
    @SerializedName("highlight_id")
    val highlightId: String,
    @SerializedName("business_id")
    val businessUuid: String
)
