/*
 * Gson model of a stories reply: one optional featured story plus a list of business story groups.
 */
package ir.telraro.dunro.dataaccess.remote.model.story

import com.google.gson.annotations.SerializedName

data class StoriesResponse(
    @SerializedName("featureStories")
    val featuredStory: FeaturedStoryResponse? = null,
    @SerializedName("stories")
    val businessStories: List<StoryResponse> = emptyList()
)
