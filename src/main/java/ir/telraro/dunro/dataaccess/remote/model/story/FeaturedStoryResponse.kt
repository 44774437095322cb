/*
 * Gson model of one featured story group, holding its cover, title and stories, with startIndex
 * read from start_index and defaulting to 0.
 */
package ir.telraro.dunro.dataaccess.remote.model.story

import com.google.gson.annotations.SerializedName

data class FeaturedStoryResponse(
    @SerializedName("start_index")
    val startIndex: Int = 0,
    @SerializedName("cover")
    val cover: String = "",
    @SerializedName("stories")
    val stories: List<StoryResponse.StoryItem> = emptyList(),
    @SerializedName("title")
    val title: String = ""
)
