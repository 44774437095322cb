/*
 * Holds one story page id together with a story id as an immutable value.
 */
package ir.telraro.dunro.ui.story.viewmodel

data class StoryEvent(
    val storyPageId: String,
    val storyId: String
)
