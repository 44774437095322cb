/*
 * Callbacks a story player reports to: one when a story in a page starts, and one when the page
 * ends in some direction.
 */
package ir.telraro.dunro.widget.storyplayer.userstory

import ir.telraro.dunro.widget.storyplayer.StoryFinishDirection

interface StoryPlayerListener {
    fun onStoryStart(storyPage: StoryPage, story: Story)

    fun onStoryPageEnd(finishDirection: StoryFinishDirection)

}
