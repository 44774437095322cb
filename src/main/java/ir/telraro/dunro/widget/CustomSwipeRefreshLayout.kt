/*
 * Keeps the refresh container from taking over gestures that drift sideways. ACTION_DOWN records
 * the start x, and a later move is intercepted only while it stays within the touch slop and the
 * parent also wants it.
 */
package ir.telraro.dunro.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * [SwipeRefreshLayout] that does not intercept horizontal drags beyond the touch slop.
 */
class CustomSwipeRefreshLayout(context: Context, attrs: AttributeSet) :
    SwipeRefreshLayout(context, attrs) {

    private var downX = 0f
    private val touchSlop: Int

    init {
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
    }

    @SuppressLint("Recycle")
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val downEvent = MotionEvent.obtain(event)
                downX = downEvent.x
                downEvent.recycle()
                super.onInterceptTouchEvent(event)
            }
            // For example, with a slop of 16 px, a move 20 px from downX returns false without
            // asking the parent.
            MotionEvent.ACTION_MOVE -> Math.abs(event.x - downX) <= touchSlop && super.onInterceptTouchEvent(
                event
            )
            else -> super.onInterceptTouchEvent(event)
        }
    }
}
