/*
 * StoryViewPager replaces ViewPager's private scroller by reflection with one whose scroll length
 * ignores the duration each call requests. setScrollDuration adjusts that length for later
 * scrolls. If the reflective swap fails, the default scroller stays, and setScrollDuration changes
 * only the unused scroller.
 */
package ir.telraro.dunro.widget.storyplayer

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller

import androidx.viewpager.widget.ViewPager

import ir.telraro.dunro.widget.rtlviewpager.RtlViewPager

class StoryViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): RtlViewPager(context, attrs) {

    /**
     * This is declared before init, so the delegate exists when init first reads it.
     */
    private val scroller by lazy { FixedSpeedScroller(context, DecelerateInterpolator()) }

    init {
        try {
            // This throws if ViewPager has no accessible field of this name, and the exception is
            // swallowed below.
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(this, scroller)
        } catch (e: Exception) {
            // the default scroller stays in place
        }
    }

    fun setScrollDuration(duration: Int) {
        scroller.setDuration(duration)
    }

    private class FixedSpeedScroller @JvmOverloads constructor(
        context: Context, interpolator: Interpolator? = null,
        flywheel: Boolean = context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.HONEYCOMB
    ) : Scroller(context, interpolator, flywheel) {
        /**
         * Applies in milliseconds until setDuration is called.
         */
        private var scrollDuration = 500
        fun setDuration(duration: Int) {
            scrollDuration = duration
        }

        /**
         * The requested duration is dropped, so every scroll ViewPager starts, smooth or snapping,
         * takes scrollDuration.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, scrollDuration)
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            super.startScroll(startX, startY, dx, dy, scrollDuration)
        }
    }
}
