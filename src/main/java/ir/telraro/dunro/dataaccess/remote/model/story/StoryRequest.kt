/*
 * Gson body naming a single story, sent under the JSON key "id".
 */
package ir.telraro.dunro.dataaccess.remote.model.story

import com.google.gson.annotations.SerializedName

data class StoryRequest(
    @SerializedName("id")
    val storyId: String
)
