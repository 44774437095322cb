/*
 * Three kinds of story: featured, business and highlight.
 */
package ir.telraro.dunro.widget.storyplayer.userstory

enum class StoryType {
    FEATURED_STORY,
    BUSINESS_STORY,
    HIGHLIGHT
}
