/*
 * An immutable record of a story's owner: id, name and avatar URL.
 */
package ir.telraro.dunro.widget.storyplayer.userstory

data class StoryOwner(
    val id: String,
    val name: String,
    val avatarUrl: String
)
