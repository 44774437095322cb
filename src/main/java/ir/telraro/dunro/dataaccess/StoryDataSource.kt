/*
 * Declares story operations: fetching stories with optional city, neighbourhood and category
 * filters, fetching one business's stories, tracking seen stories, uploading raw story bytes,
 * managing highlights, and removing or reporting a story. Queries return a Single, while every
 * mutating call returns a Completable that only reports success or error.
 */
package ir.telraro.dunro.dataaccess

import io.reactivex.Completable
import io.reactivex.Single
import ir.telraro.dunro.dataaccess.remote.model.DunroApiResponse
import ir.telraro.dunro.dataaccess.remote.model.story.BusinessStoryResponse
import ir.telraro.dunro.dataaccess.remote.model.story.StoriesResponse

interface StoryDataSource {
    fun getStories(cityId: Int? = null, neighbourhoodId: Int? = null, categoryId: Int? = null): Single<StoriesResponse>
    /**
     * Unlike getStories, this result stays wrapped in DunroApiResponse rather than a plain
     * response type.
     */
    fun getStoriesForBusiness(businessUuid: String): Single<DunroApiResponse<BusinessStoryResponse>>
    fun markStoryAsSeen(storyId: String): Completable
    fun isStorySeen(storyId: String): Single<Boolean>
    fun saveSeenStory(seenStory: SeenStory): Completable
    fun sendStory(businessUuid: String, story: ByteArray): Completable
    fun createHighlight(storyId: String, highlightTitle: String, businessUuid: String): Completable
    fun updateHighlight(highlightId: String, highlightTitle: String, businessUuid: String): Completable
    fun addStoryToHighlight(storyId: String, highlightId: String, businessUuid: String): Completable
    fun removeStoryFromHighlight(highlightId: String, storyId: String, businessUuid: String): Completable
    fun removeHighlight(highlightId: String, businessUuid: String): Completable
    fun removeStory(storyId: String): Completable
    fun reportStory(storyId: String): Completable
}
