/*
 * Callbacks a story list raises for taps and long presses on stories and highlights and for the
 * add-story and add-highlight actions.
 */
package ir.telraro.dunro.ui.story.view

import ir.telraro.dunro.ui.story.StoryPageUiModel
import ir.telraro.dunro.ui.story.StoryUiModel

interface StoryItemListener {
    fun onAddHighlightClick(story: StoryUiModel)
    fun onAddToHighlightClick(
        storyPage: StoryPageUiModel,
        story: StoryUiModel
    )

    fun onAddStoryClick()
    fun onStoryClick(storyPage: StoryPageUiModel)
    fun onHighlightClick(storyPage: StoryPageUiModel)
    fun onHighlightLongClick(storyPage: StoryPageUiModel)
}
