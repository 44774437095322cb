/*
 * An enum with two constants, FROM_START and FROM_END, for how a story finishes.
 */
package ir.telraro.dunro.widget.storyplayer

enum class StoryFinishDirection {
    FROM_START,
    FROM_END
}
