package ir.telraro.dunro.widget.storyplayer.userstory.storyhandler

import ir.telraro.dunro.widget.storyplayer.userstory.ProgressImageView
import ir.telraro.dunro.widget.storyplayer.userstory.Story

object StoryHandlerFactory {

    fun create(
        story: Story,
        progressImageView: ProgressImageView,
        listener: StoryHandlerListener
    ): StoryHandler = when (story.type) {
        Story.Type.IMAGE -> ImageStoryHandler(story, progressImageView, listener)
    }
}
