/*
 * Bundles an optional story with the view states it moves between.
 */
package ir.telraro.dunro.ui.story

data class AddToHighlightParams(
    val fromState: StoryViewState,
    val toState: StoryViewState,
    val story: StoryUiModel? = null
)
