/*
 * A frame layout that inflates an image, a progress bar and a retry button, and switches between
 * three states where exactly one of them is visible. Callers set the bitmap and the retry
 * listener, then call showLoading, showImage or showRetry to pick the state.
 */
package ir.telraro.dunro.widget.storyplayer.userstory

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ir.telraro.R
import kotlinx.android.synthetic.main.view_progress_image.view.*

class ProgressImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating with this view as the root attaches the layout's children here, so the
        // synthetic view lookups in the methods below resolve against them.
        inflate(context, R.layout.view_progress_image, this)
    }

    // This only sets the bitmap, which stays hidden until showImage is called.
    fun setImageBitmap(bitmap: Bitmap?) {
        img_progress_image_view.setImageBitmap(bitmap)
    }

    fun setRetryClickListener(listener: OnClickListener) {
        btn_progress_image_view_retry.setOnClickListener(listener)
    }

    fun showImage() {
        btn_progress_image_view_retry.visibility = View.GONE
        img_progress_image_view.visibility = View.VISIBLE
        pb_progress_image_view.visibility = View.GONE
    }

    fun showLoading() {
        btn_progress_image_view_retry.visibility = View.GONE
        img_progress_image_view.visibility = View.GONE
        pb_progress_image_view.visibility = View.VISIBLE
    }

    fun showRetry() {
        btn_progress_image_view_retry.visibility = View.VISIBLE
        img_progress_image_view.visibility = View.GONE
        pb_progress_image_view.visibility = View.GONE
    }

}
