/*
 * Four named modes for stories, declared with no fields or behaviour.
 */
package ir.telraro.dunro.ui.story

enum class StoryMode {
    DEFAULT, BUSINESS, CATEGORY, FEED
}
