/*
 * Three view states: story player, highlight chooser and highlight creator.
 */
package ir.telraro.dunro.ui.story

enum class StoryViewState {

    STORY_PLAYER, HIGHLIGHT_CHOOSER, HIGHLIGHT_CREATOR

}
