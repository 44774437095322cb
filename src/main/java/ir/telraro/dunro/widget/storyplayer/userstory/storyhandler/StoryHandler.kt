package ir.telraro.dunro.widget.storyplayer.userstory.storyhandler

import ir.telraro.dunro.widget.storyplayer.userstory.Story

/**
 * Plays one story: start plays it from the beginning, pause and resume hold and continue it, stop
 * ends it, and moveToBeginning rewinds it so the next play starts over.
 */
abstract class StoryHandler(
    val story: Story,
    protected val listener: StoryHandlerListener
) {
    abstract fun start()

    abstract fun pause()

    abstract fun resume()

    abstract fun stop()

    abstract fun moveToBeginning()
}
