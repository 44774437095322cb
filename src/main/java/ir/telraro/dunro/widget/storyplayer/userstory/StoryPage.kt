/*
 * An immutable page that groups a list of stories under an id, a title, a StoryType and a start
 * index.
 */
package ir.telraro.dunro.widget.storyplayer.userstory

data class StoryPage(
    val id: String,
    val title: String,
    val type: StoryType,
    val startIndex: Int,
    val stories: List<Story>
)
