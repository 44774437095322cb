/*
 * Start index and story type for the viewer; defaults are 0 and business stories.
 */
package ir.telraro.dunro.ui.story.view

import ir.telraro.dunro.widget.storyplayer.userstory.StoryType

data class StoryViewerParams(
        val startFromIndex: Int = 0,
        val storyType: StoryType = StoryType.BUSINESS_STORY
)
