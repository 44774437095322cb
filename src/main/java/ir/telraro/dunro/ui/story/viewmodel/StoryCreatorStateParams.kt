/*
 * Records one screen state change, from the old state to the new one.
 */
package ir.telraro.dunro.ui.story.viewmodel

data class StoryCreatorStateParams(
    val fromState : StoryCreatorViewModel.State,
    val toState : StoryCreatorViewModel.State
)
