/*
 * Turns the story repository's responses into story page models for the UI, and passes story and
 * highlight changes through to the same repository. Feed and business queries go through one of
 * three mappers, which build pages of stories and set each page's seen flag and the story it opens
 * at. For a logged-in user each story's seen flag comes from the server response; otherwise it
 * comes from a local lookup that blocks the thread. Every call that returns a Single or
 * Completable is subscribed on the io scheduler.
 */
package ir.telraro.dunro.ui.story.model

import android.graphics.Bitmap
import androidx.core.math.MathUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ir.telraro.android.user.User
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.SeenStory
import ir.telraro.dunro.dataaccess.StoryDataSource
import ir.telraro.dunro.dataaccess.remote.model.DunroApiResponse
import ir.telraro.dunro.dataaccess.remote.model.story.BusinessStoryResponse
import ir.telraro.dunro.dataaccess.remote.model.story.FeaturedStoryResponse
import ir.telraro.dunro.dataaccess.remote.model.story.StoryResponse
import ir.telraro.dunro.ui.story.StoryCollection
import ir.telraro.dunro.ui.story.StoryOwnerUiModel
import ir.telraro.dunro.ui.story.StoryPageUiModel
import ir.telraro.dunro.ui.story.StoryUiModel
import ir.telraro.dunro.widget.storyplayer.userstory.StoryType
import java.io.ByteArrayOutputStream

class StoryModel(
    private val storyRepository: StoryDataSource,
    private val accountRepository: AccountDataSource
) {

    /**
     * Ids of zero or below become null, so the repository gets no filter for them; for example,
     * cityId 0 and neighbourhoodId -3 are both sent as null. The mapping runs on whatever thread
     * the repository emits on, and the blocking seen lookups inside the mappers block that thread.
     */
    fun getStories(
        cityId: Int,
        neighbourhoodId: Int? = null,
        categoryId: Int? = null
    ): Single<StoryCollection> =
        storyRepository.getStories(
            cityId.takeIf { it > 0 },
            neighbourhoodId?.takeIf { it > 0 },
            categoryId?.takeIf { it > 0 }
        )
            .subscribeOn(Schedulers.io())
            .map { collection ->
                val featuredStory = collection.featuredStory?.let { mapFeaturedStory(it) }
                // Each business becomes its own page, titled with that business's title.
                val businessStories = collection.businessStories.map { storyResponse ->
                    mapStoryResponse(storyResponse, storyResponse.business.title)
                }
                StoryCollection(featuredStory, businessStories)
            }

    /**
     * Builds a single page that mixes stories from several businesses, so the owner is read from
     * each story instead of from the page. The startIndex of -1 is only a placeholder that the
     * apply block replaces.
     */
    private fun mapFeaturedStory(response: FeaturedStoryResponse): StoryPageUiModel {
        val userLoggedIn = accountRepository.isUserLoggedIn()
        return StoryPageUiModel(
            id = "featured_stories",
            isSeen = ObservableBoolean(false),
            coverUrl = ObservableField(response.cover),
            stories = ArrayList(response.stories.map { storyResponse ->
                StoryUiModel(
                    id = storyResponse.id,
                    thumbnail = storyResponse.image.medium,
                    url = storyResponse.image.fullSize,
                    duration = storyResponse.duration,
                    createdAt = storyResponse.date * 1000,
                    isSeen = if (userLoggedIn) storyResponse.isSeen else storyRepository.isStorySeen(
                        storyResponse.id
                    ).blockingGet(),
                    owner = StoryOwnerUiModel(
                        id = storyResponse.business.uuid,
                        name = storyResponse.business.title,
                        avatarUrl = storyResponse.business.icon.small,
                        isCurrentUser = storyResponse.business.isOwner
                    ),
                    moreDetailUrl = storyResponse.link
                )
            }),
            storyType = StoryType.FEATURED_STORY,
            title = ObservableField(response.title),
            startIndex = -1
        ).apply {
            // Start at the last seen story, or from the beginning once the last one was seen
            startIndex = MathUtils.clamp(stories.indexOfLast { it.isSeen }, 0, stories.lastIndex)
            // With seen flags [T,T,F,F], indexOfLast gives 1, so playback starts at index 1. With
            // nothing seen, -1 is clamped to 0. When the last story is seen, for example
            // [F,F,F,T], the index equals lastIndex and is reset to 0.
            if (startIndex == stories.lastIndex) startIndex = 0
            // The page counts as seen from the last story alone. stories.last() throws on an empty
            // list, so the response must contain at least one story.
            isSeen.set(stories.last().isSeen)
        }
    }

    /**
     * Every story on the page shares one owner, the response's business, whose uuid also serves as
     * the page id. The caller chooses the title.
     */
    private fun mapStoryResponse(
        response: StoryResponse,
        title: String
    ): StoryPageUiModel {
        val userLoggedIn = accountRepository.isUserLoggedIn()
        return StoryPageUiModel(
            id = response.business.uuid,
            isSeen = ObservableBoolean(false),
            coverUrl = ObservableField(response.cover),
            stories = ArrayList(response.stories.map { storyItem ->
                StoryUiModel(
                    id = storyItem.id,
                    thumbnail = storyItem.image.medium,
                    url = storyItem.image.fullSize,
                    duration = storyItem.duration,
                    createdAt = storyItem.date * 1000,
                    isSeen = if (userLoggedIn) storyItem.isSeen else storyRepository.isStorySeen(
                        storyItem.id
                    ).blockingGet(),
                    owner = StoryOwnerUiModel(
                        id = response.business.uuid,
                        name = response.business.title,
                        avatarUrl = response.business.icon.small,
                        isCurrentUser = response.business.isOwner
                    ),
                    moreDetailUrl = storyItem.link
                )
            }),
            storyType = StoryType.BUSINESS_STORY,
            title = ObservableField(title),
            startIndex = -1
        ).apply {
            // Replaces the -1 placeholder startIndex and sets the page's seen flag from the
            // stories' seen flags.
            setStoryPageLastIndex(this)
        }
    }

    /**
     * Stores the business uuid, the creation time in milliseconds (the mappers already multiplied
     * the server seconds by 1000) and the story id.
     */
    fun saveSeenStory(businessUuid: String, story: StoryUiModel): Completable =
        storyRepository.saveSeenStory(
            SeenStory(businessUuid, story.createdAt, story.id)
        ).subscribeOn(Schedulers.io())

    /**
     * Blocks the calling thread until the repository's Single emits, and throws if it fails.
     */
    fun getLoggedInUser(): User = accountRepository.getLoggedInUser().blockingGet()

    fun isUserLoggedIn(): Boolean = accountRepository.isUserLoggedIn()

    /**
     * Compresses the whole bitmap as a JPEG at quality 100 into a byte array in memory before
     * handing it to the repository.
     */
    fun sendStory(businessUuid: String, bitmap: Bitmap): Completable {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val byteArray = stream.toByteArray()
        return storyRepository.sendStory(businessUuid, byteArray).subscribeOn(Schedulers.io())
    }

    /**
     * Returns no featured story, at most one story page under a fixed title, and the business's
     * highlights.
     */
    fun getStoriesForBusiness(businessUuid: String): Single<StoryCollection> =
        storyRepository.getStoriesForBusiness(businessUuid)
            .subscribeOn(Schedulers.io())
            .map { response: DunroApiResponse<BusinessStoryResponse> ->
                val businessStories = response.data?.story?.let { story ->
                    mapStoryResponse(
                        story,
                        "استوری\u200cها"
                    )
                }

                // Highlights with null or empty story lists are dropped, so mapHighlight always
                // gets at least one story. A null data or null highlights field gives an empty
                // list.
                val highlights = response.data?.highlights?.filter { !it.stories.isNullOrEmpty() }
                    ?.map { highlight: BusinessStoryResponse.Highlight -> mapHighlight(highlight) }
                    ?: listOf()
                // listOfNotNull turns a missing story page into an empty list instead of a list
                // holding null.
                StoryCollection(
                    null,
                    listOfNotNull(businessStories),
                    highlights
                )
            }

    /**
     * Does not use setStoryPageLastIndex. The page is seen only when the server's highlight
     * startIndex equals the last story index, playback always starts at 0, and each story's seen
     * flag comes from the server even when nobody is logged in.
     */
    private fun mapHighlight(highlight: BusinessStoryResponse.Highlight): StoryPageUiModel =
        StoryPageUiModel(
            id = highlight.id,
            storyType = StoryType.HIGHLIGHT,
            title = ObservableField(highlight.title),
            coverUrl = ObservableField(highlight.cover),
            isSeen = ObservableBoolean(highlight.startIndex == highlight.stories.lastIndex),
            stories = highlight.stories.map {
                // The owner comes from the highlight's business for every story in it.
                StoryUiModel(
                    id = it.id,
                    thumbnail = it.image.medium,
                    url = it.image.fullSize,
                    duration = it.duration,
                    createdAt = it.date * 1000,
                    isSeen = it.isSeen,
                    owner = StoryOwnerUiModel(
                        id = highlight.business.uuid,
                        name = highlight.business.title,
                        avatarUrl = highlight.business.icon.small,
                        isCurrentUser = highlight.business.isOwner,
                    ),
                    moreDetailUrl = it.link
                )
            }.toMutableList(),
            startIndex = 0
        )

    // Marks the page seen when every story was seen, otherwise starts at the first unseen story
    fun setStoryPageLastIndex(storyPage: StoryPageUiModel) {
        // all() is true for an empty list, so an empty page counts as seen and starts at 0. With
        // flags [T,F,T], not all are seen, indexOfFirst of an unseen story gives 1, and the clamp
        // keeps it at 1.
        storyPage.isSeen.set(storyPage.stories.all { it.isSeen })
        storyPage.startIndex =
            if (storyPage.isSeen.get()) 0
            else storyPage.stories.indexOfFirst { !it.isSeen }
                .let { MathUtils.clamp(it, 0, storyPage.stories.lastIndex) }
    }

    /**
     * This and the methods below only delegate to the repository, with subscription on the io
     * scheduler.
     */
    fun markStoryAsSeen(storyId: String): Completable =
        storyRepository.markStoryAsSeen(storyId).subscribeOn(Schedulers.io())

    fun removeStory(storyId: String): Completable =
        storyRepository.removeStory(storyId).subscribeOn(Schedulers.io())

    fun createHighlight(
        storyId: String,
        highlightTitle: String,
        businessUuid: String
    ): Completable =
        storyRepository.createHighlight(
            storyId,
            highlightTitle,
            businessUuid
        ).subscribeOn(Schedulers.io())

    /**
     * The argument order here is highlightId then storyId, the reverse of addStoryToHighlight.
     */
    fun removeStoryFromHighlight(
        highlightId: String,
        storyId: String,
        businessUuid: String
    ): Completable =
        storyRepository.removeStoryFromHighlight(
            highlightId,
            storyId,
            businessUuid
        ).subscribeOn(Schedulers.io())

    /**
     * The argument order here is storyId then highlightId, the reverse of
     * removeStoryFromHighlight.
     */
    fun addStoryToHighlight(
        storyId: String,
        highlightId: String,
        businessUuid: String
    ): Completable =
        storyRepository.addStoryToHighlight(
            storyId,
            highlightId,
            businessUuid
        ).subscribeOn(Schedulers.io())

    fun removeHighlight(highlightId: String, businessUuid: String): Completable =
        storyRepository.removeHighlight(highlightId, businessUuid).subscribeOn(Schedulers.io())

    /**
     * Sends the highlight's new title for the given business.
     */
    fun updateHighlight(
        highlightId: String,
        highlightTitle: String,
        businessUuid: String
    ): Completable = storyRepository.updateHighlight(
        highlightId,
        highlightTitle,
        businessUuid
    ).subscribeOn(Schedulers.io())

    fun reportStory(storyId: String): Completable =
        storyRepository.reportStory(storyId).subscribeOn(Schedulers.io())
}
