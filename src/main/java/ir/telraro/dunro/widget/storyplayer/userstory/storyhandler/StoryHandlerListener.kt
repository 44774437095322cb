package ir.telraro.dunro.widget.storyplayer.userstory.storyhandler

import ir.telraro.dunro.widget.storyplayer.userstory.Story

/**
 * Hears how far a story has played (percent, 0 to 100) and when it starts and finishes.
 */
interface StoryHandlerListener {

    enum class State {
        START,
        FINISH
    }

    fun onStoryProgressChanged(story: Story, percent: Float)

    fun onStoryStateChanged(story: Story, newState: State)
}
