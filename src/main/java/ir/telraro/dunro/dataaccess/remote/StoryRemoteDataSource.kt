/*
 * Turns story and highlight actions into calls on the injected DunroApiService, wrapping plain ids
 * in request models or in a multipart form so callers never build payloads themselves. Each method
 * is a stateless one-step delegation. The only shared state is apiService, and no call needs
 * another to have run first. Results come back as whatever reactive type the service returns. The
 * exceptions are sendStory, declared Completable, and getStories, which unwraps the response
 * envelope to its data field.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.Completable
import io.reactivex.Single
import ir.telraro.dunro.dataaccess.remote.model.story.AddToHighlightRequest
import ir.telraro.dunro.dataaccess.remote.model.story.CreateHighlightRequest
import ir.telraro.dunro.dataaccess.remote.model.story.RemoveFromHighlightRequest
import ir.telraro.dunro.dataaccess.remote.model.story.RemoveHighlightRequest
import ir.telraro.dunro.dataaccess.remote.model.story.StoriesResponse
import ir.telraro.dunro.dataaccess.remote.model.story.StoryRequest
import ir.telraro.dunro.dataaccess.remote.model.story.UpdateHighlightRequest
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class StoryRemoteDataSource(
        private val apiService: DunroApiService
) {

    fun removeStory(storyId: String) =
            apiService.removeStory(
                    StoryRequest(
                            storyId
                    )
            )


    /**
     * Builds a form-type multipart body with two parts: business_id as a plain field, and image as
     * a file part with the file name story that carries the raw bytes unchanged, with no size or
     * format check here.
     */
    fun sendStory(businessUuid: String, story: ByteArray): Completable {
        return apiService.sendStory(MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("business_id", businessUuid).addFormDataPart("image", "story", RequestBody.create(MediaType.parse("multipart/form-data"), story)).build())
    }

    fun reportStory(storyId: String) =
            apiService.reportStory(
                    StoryRequest(
                            storyId
                    )
            )

    /**
     * Unlike removeStory and reportStory, the id is handed to the service as is rather than
     * wrapped in a StoryRequest.
     */
    fun markStoryAsSeen(storyId: String) =
            apiService.markStoryAsSeen(storyId)

    fun addStoryToHighlight(storyId: String, highlightId: String, businessUuid: String) =
            apiService.addStoryToHighlight(
                    AddToHighlightRequest(
                            storyId,
                            highlightId, businessUuid
                    )
            )

    /**
     * The parameters take highlightId first, unlike addStoryToHighlight, yet the request is still
     * built storyId first, so callers must pass arguments by this signature and not by the other
     * method's order.
     */
    fun removeStoryFromHighlight(highlightId: String, storyId: String, businessUuid: String) =
            apiService.removeStoryFromHighlight(
                    RemoveFromHighlightRequest(
                            storyId,
                            highlightId, businessUuid
                    )
            )

    fun removeHighlight(highlightId: String, businessUuid: String) =
            apiService.removeHighlight(
                    RemoveHighlightRequest(
                            highlightId,
                            businessUuid
                    )
            )

    fun createHighlight(storyId: String, highlightTitle: String, businessUuid: String) =
            apiService.createHighlight(
                    CreateHighlightRequest(
                            storyId,
                            highlightTitle,
                            businessUuid
                    )
            )

    fun updateHighlight(highlightId: String, highlightTitle: String, businessUuid: String) =
            apiService.updateHighlight(
                    UpdateHighlightRequest(
                            highlightId,
                            highlightTitle, businessUuid
                    )
            )

    fun getStoriesForBusiness(businessUuid: String) =
            apiService.getStoriesByBusiness(businessUuid)


    /**
     * Any of the three filters may be null and is forwarded unchanged; map then strips the
     * response envelope so subscribers receive only its data as StoriesResponse.
     */
    fun getStories(cityId: Int?, neighbourhoodId: Int?, categoryId: Int?): Single<StoriesResponse> = apiService.getStories(cityId, neighbourhoodId, categoryId).map { it.data }

}
