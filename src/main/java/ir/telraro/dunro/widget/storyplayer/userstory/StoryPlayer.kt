/*
 * A contract for a player that shows a StoryPage in a view, with play, stop, pause, resume and
 * next or previous controls, and touch handling that also takes the pager's scroll state.
 */
package ir.telraro.dunro.widget.storyplayer.userstory

import android.view.MotionEvent
import android.view.View

interface StoryPlayer {
    val view: View
    val storyPage: StoryPage

    fun play()
    fun stop()
    fun pause()
    fun resume()
    fun playNext(userTriggered: Boolean = false)
    fun playPrevious(userTriggered: Boolean = false)
    fun handleTouchEvent(event: MotionEvent, pagerScrollState: Int): Boolean
}
