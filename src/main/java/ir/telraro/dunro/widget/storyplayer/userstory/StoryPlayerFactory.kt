/*
 * Builds a story player by creating a fresh StoryPlayerView and handing it, with the listener,
 * page and configuration, to StoryPlayerImpl.
 */
package ir.telraro.dunro.widget.storyplayer.userstory

import android.content.Context

object StoryPlayerFactory {

    fun create(
        context: Context,
        storyPage: StoryPage,
        storyPlayerListener: StoryPlayerListener,
        configuration: StoryPlayerConfiguration
    ): StoryPlayer {
        // Each call makes a new view, so two players never share one.
        val view = StoryPlayerView(context)
        return StoryPlayerImpl(view, storyPlayerListener, storyPage, configuration)
    }
}
