/*
 * Room entity for the seen_stories table; storyId is the primary key, so each story has at most
 * one row.
 */
package ir.telraro.dunro.dataaccess.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "seen_stories")
data class SeenStoryEntity(
    @PrimaryKey val storyId: String,
    val businessUuid: String,
    val storyCreatedAt: Long
)
