/*
 * Turns multi-touch gestures on an ImageView into a matrix transform. Three detectors update
 * shared scale, rotation and translation state, and each touch event rebuilds the image matrix
 * from that state. The constructor sets an initial scale that makes the drawable cover the full
 * screen, so the drawable must already be set when the listener is created.
 */
package ir.telraro.dunro.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.os.Build
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import ir.telraro.dunro.widget.gestures.MoveGestureDetector
import ir.telraro.dunro.widget.gestures.RotateGestureDetector
import kotlin.math.max
import kotlin.math.min

class StoryImageTouchListener(context: Context, private val imageView: ImageView) :
    View.OnTouchListener {

    private var rotation = 0f
    /**
     * Overwritten in init by the cover-screen scale. After that, pinch gestures keep it between
     * 0.1 and 5.0.
     */
    private var scale = 0.65f
    private var translationX = 0f
    private var translationY = 0f

    private val matrix = Matrix()
    /**
     * Computed lazily on the first touch, from the drawable's bounds rather than its intrinsic
     * size.
     */
    private val imageWidth by lazy { imageView.drawable.bounds.width() }
    private val imageHeight by lazy { imageView.drawable.bounds.height() }

    private val scaleDetector by lazy { ScaleGestureDetector(context, ScaleListener()) }
    private val rotateDetector by lazy { RotateGestureDetector(context, RotateListener()) }
    private val moveDetector by lazy { MoveGestureDetector(context, MoveListener()) }

    init {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        // getRealMetrics, available from API 17, includes the system bars. Older versions fall
        // back to the app-area metrics.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(displayMetrics)
        } else {
            display.getMetrics(displayMetrics)
        }
        // Taking the larger ratio makes the image cover the screen. For example, a 1080x1920
        // screen and a 540x1280 drawable give max(2.0, 1.5) = 2.0, so the height overflows rather
        // than leaving bars.
        scale = max(
            displayMetrics.widthPixels.toFloat() / imageView.drawable.intrinsicWidth,
            displayMetrics.heightPixels.toFloat() / imageView.drawable.intrinsicHeight
        )
        matrix.postScale(scale, scale)
        imageView.imageMatrix = matrix
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Every detector sees every event, so one two-finger gesture can scale, rotate and move
        // the image within the same event.
        scaleDetector.onTouchEvent(event)
        rotateDetector.onTouchEvent(event)
        moveDetector.onTouchEvent(event)

        // The pivot is the centre of the scaled image before translation. Rotating about it and
        // then translating keeps the image turning about its own centre wherever it has been
        // moved.
        val px = imageWidth * scale / 2
        val py = imageHeight * scale / 2

        // Rebuilding from reset each time keeps the previous event's transform from compounding
        // into this one.
        matrix.reset()
        matrix.postScale(scale, scale)
        matrix.postRotate(rotation, px, py)
        matrix.postTranslate(translationX, translationY)
        imageView.imageMatrix = matrix
        return true
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale *= detector.scaleFactor
            // Don't let the object get too small or too large.
            scale = max(0.1f, min(scale, 5.0f))
            return true
        }
    }

    private inner class RotateListener : RotateGestureDetector.SimpleOnRotateGestureListener() {
        override fun onRotate(detector: RotateGestureDetector): Boolean {
            rotation -= detector.rotationDegreesDelta
            return true
        }
    }

    private inner class MoveListener : MoveGestureDetector.SimpleOnMoveGestureListener() {
        override fun onMove(detector: MoveGestureDetector): Boolean {
            val d = detector.focusDelta
            translationX += d.x
            translationY += d.y
            return true
        }
    }
}
