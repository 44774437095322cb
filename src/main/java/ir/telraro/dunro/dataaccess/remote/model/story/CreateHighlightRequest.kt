/*
 * Gson request body creating a named highlight from one story for a business, with the name sent
 * as highlight_name.
 */
package ir.telraro.dunro.dataaccess.remote.model.story

import com.google.gson.annotations.SerializedName

data class CreateHighlightRequest(
    @SerializedName("story_id")
    val storyId: String,
    @SerializedName("highlight_name")
    val name: String,
    @SerializedName("business_id")
    val businessUuid: String
)
