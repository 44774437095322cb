/*
 * Combines a remote and a local story source. Seen-state lookups and saving SeenStory records go
 * to the local source. Fetching, sending, reporting and removing stories, and creating, updating
 * and changing highlights, go to the remote source. Each method returns the chosen source's result
 * unchanged, and the class keeps no state of its own.
 */
package ir.telraro.dunro.dataaccess.repository

import ir.telraro.dunro.dataaccess.SeenStory
import ir.telraro.dunro.dataaccess.StoryDataSource
import ir.telraro.dunro.dataaccess.local.StoryLocalDataSource
import ir.telraro.dunro.dataaccess.remote.StoryRemoteDataSource

class StoryRepository(
    remote: StoryRemoteDataSource,
    local: StoryLocalDataSource
) : StoryDataSource {

    private val storyRemoteSource = remote
    private val storyLocalSource = local

    override fun addStoryToHighlight(
        storyId: String,
        highlightId: String,
        businessUuid: String
    ) = storyRemoteSource.addStoryToHighlight(storyId, highlightId, businessUuid)

    override fun createHighlight(
        storyId: String,
        highlightTitle: String,
        businessUuid: String
    ) = storyRemoteSource.createHighlight(storyId, highlightTitle, businessUuid)

    /**
     * Each filter may be null and is forwarded unchanged to the remote source.
     */
    override fun getStories(cityId: Int?, neighbourhoodId: Int?, categoryId: Int?) =
        storyRemoteSource.getStories(cityId, neighbourhoodId, categoryId)

    override fun getStoriesForBusiness(businessUuid: String) =
        storyRemoteSource.getStoriesForBusiness(businessUuid)

    /**
     * Answered by the local source alone; the remote source is not consulted.
     */
    override fun isStorySeen(storyId: String) = storyLocalSource.isStorySeen(storyId)

    /**
     * Sends only to the remote source and writes nothing locally, so a caller that needs
     * isStorySeen to report the story must also call saveSeenStory.
     */
    override fun markStoryAsSeen(storyId: String) = storyRemoteSource.markStoryAsSeen(storyId)

    override fun removeHighlight(highlightId: String, businessUuid: String) =
        storyRemoteSource.removeHighlight(highlightId, businessUuid)

    override fun removeStory(storyId: String) = storyRemoteSource.removeStory(storyId)

    override fun removeStoryFromHighlight(
        highlightId: String,
        storyId: String,
        businessUuid: String
    ) =
        storyRemoteSource.removeStoryFromHighlight(highlightId, storyId, businessUuid)

    override fun reportStory(storyId: String) = storyRemoteSource.reportStory(storyId)

    override fun saveSeenStory(seenStory: SeenStory) = storyLocalSource.saveSeenStory(seenStory)

    /**
     * The story content is passed to the remote source as raw bytes, unchanged.
     */
    override fun sendStory(businessUuid: String, story: ByteArray) =
        storyRemoteSource.sendStory(businessUuid, story)

    override fun updateHighlight(
        highlightId: String,
        highlightTitle: String,
        businessUuid: String
    ) = storyRemoteSource.updateHighlight(highlightId, highlightTitle, businessUuid)

}
