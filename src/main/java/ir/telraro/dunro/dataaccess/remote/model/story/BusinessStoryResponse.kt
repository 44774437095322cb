/*
 * Gson model of a business's story payload: an optional current story plus highlights, each
 * bundling its business and stories.
 */
package ir.telraro.dunro.dataaccess.remote.model.story

import com.google.gson.annotations.SerializedName

data class BusinessStoryResponse(
    @SerializedName("story")
    val story: StoryResponse? = null,
    @SerializedName("highlight")
    val highlights: List<Highlight>? = null
) {
    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps those
     * defaults for keys missing from the JSON.
     */
    data class Highlight(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("startIndex")
        val startIndex: Int = 0,
        @SerializedName("cover")
        val cover: String = "",
        @SerializedName("title")
        val title: String = "",
        @SerializedName("business")
        val business: StoryResponse.Business = StoryResponse.Business(),
        @SerializedName("stories")
        val stories: List<StoryResponse.StoryItem> = emptyList()
    )
}
