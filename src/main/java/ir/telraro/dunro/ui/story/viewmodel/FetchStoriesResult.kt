/*
 * Pairs the story list items for the adapter with the collection they came from.
 */
package ir.telraro.dunro.ui.story.viewmodel

import ir.telraro.dunro.ui.story.StoryCollection
import ir.telraro.dunro.ui.story.view.StoryAdapter

data class FetchStoriesResult(
    val adapterItems: List<StoryAdapter.Item>,
    val items: StoryCollection
)
