/*
 * Gson request body detaching one story from a highlight, using the same three snake_case keys as
 * AddToHighlightRequest.
 */
package ir.telraro.dunro.dataaccess.remote.model.story

import com.google.gson.annotations.SerializedName

data class RemoveFromHighlightRequest(
    @SerializedName("story_id")
    val storyId: String,
    @SerializedName("highlight_id")
    val highlightId: String,
    @SerializedName("business_id")
    val businessUuid: String
)
