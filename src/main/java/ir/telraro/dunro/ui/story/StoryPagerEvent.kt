/*
 * Two pager events, resume and pause, with no attached data.
 */
package ir.telraro.dunro.ui.story

enum class StoryPagerEvent {
    RESUME, PAUSE
}
