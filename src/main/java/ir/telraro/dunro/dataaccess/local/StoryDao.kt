/*
 * Records which stories have been seen and answers whether a given story id is stored.
 */
package ir.telraro.dunro.dataaccess.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single
import ir.telraro.dunro.dataaccess.local.model.SeenStoryEntity

@Dao
interface StoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(seenStory: SeenStoryEntity): Completable

    /**
     * EXISTS yields 0 or 1, so the Single always emits true or false and never completes empty.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM seen_stories WHERE storyId = :storyId)")
    fun exists(storyId: String): Single<Boolean>
}
