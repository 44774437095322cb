package ir.telraro.dunro.widget.gestures

import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent

/**
 * Reports drags: focusDelta is how far the focal point (the mean of all pointers that stay down)
 * moved since the last reported event. Adding or lifting a finger starts a new segment, so the
 * focal point does not jump.
 */
class MoveGestureDetector(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val listener: OnMoveGestureListener
) {

    interface OnMoveGestureListener {
        fun onMove(detector: MoveGestureDetector): Boolean
        fun onMoveBegin(detector: MoveGestureDetector): Boolean
        fun onMoveEnd(detector: MoveGestureDetector)
    }

    open class SimpleOnMoveGestureListener : OnMoveGestureListener {
        override fun onMove(detector: MoveGestureDetector): Boolean = false
        override fun onMoveBegin(detector: MoveGestureDetector): Boolean = true
        override fun onMoveEnd(detector: MoveGestureDetector) {}
    }

    private var inProgress = false
    private var previousFocus = PointF()
    private var currentFocus = PointF()

    val focusDelta: PointF
        get() = PointF(currentFocus.x - previousFocus.x, currentFocus.y - previousFocus.y)

    val focusX: Float
        get() = currentFocus.x

    val focusY: Float
        get() = currentFocus.y

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                previousFocus = focusOf(event, -1)
                currentFocus = PointF(previousFocus.x, previousFocus.y)
                inProgress = listener.onMoveBegin(this)
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                // The pointer set changed: restart the segment from the new focal point.
                val skip = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.actionIndex else -1
                previousFocus = focusOf(event, skip)
                currentFocus = PointF(previousFocus.x, previousFocus.y)
            }
            MotionEvent.ACTION_MOVE -> {
                if (inProgress) {
                    currentFocus = focusOf(event, -1)
                    // A listener that did not consume the delta lets it build up until it does.
                    if (listener.onMove(this)) {
                        previousFocus = PointF(currentFocus.x, currentFocus.y)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (inProgress) {
                    listener.onMoveEnd(this)
                }
                inProgress = false
            }
        }
        return true
    }

    private fun focusOf(event: MotionEvent, skipIndex: Int): PointF {
        var sumX = 0f
        var sumY = 0f
        var count = 0
        for (i in 0 until event.pointerCount) {
            if (i == skipIndex) continue
            sumX += event.getX(i)
            sumY += event.getY(i)
            count++
        }
        return if (count == 0) PointF() else PointF(sumX / count, sumY / count)
    }
}
