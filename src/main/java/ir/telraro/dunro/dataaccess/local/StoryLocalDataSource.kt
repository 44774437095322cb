package ir.telraro.dunro.dataaccess.local

import io.reactivex.Completable
import io.reactivex.Single
import ir.telraro.dunro.dataaccess.SeenStory
import ir.telraro.dunro.dataaccess.local.model.SeenStoryEntity

class StoryLocalDataSource(private val storyDao: StoryDao) {

    fun isStorySeen(storyId: String): Single<Boolean> = storyDao.exists(storyId)

    /**
     * storyCreatedAt takes the story's createdAt, not the current time; repeating a storyId replaces the
     * row.
     */
    fun saveSeenStory(seenStory: SeenStory): Completable =
        storyDao.insert(
            SeenStoryEntity(
                storyId = seenStory.storyId,
                businessUuid = seenStory.businessUuid,
                storyCreatedAt = seenStory.createdAt
            )
        )
}
