/*
 * Holds an optional featured story page plus two page lists.
 */
package ir.telraro.dunro.ui.story

data class StoryCollection(
    val featuredStory: StoryPageUiModel? = null,
    val businessStories: List<StoryPageUiModel> = emptyList(),
    val highlights: List<StoryPageUiModel> = emptyList()
) {

    fun isEmpty(): Boolean {
        // True only when all three parts are absent or empty.
        return featuredStory == null && businessStories.isEmpty() && highlights.isEmpty()
    }

    fun isNotEmpty(): Boolean {
        return !isEmpty()
    }
}
