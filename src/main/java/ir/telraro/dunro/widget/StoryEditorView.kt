/*
 * Inflates the story layout over a dark grey background and loads a caller's bitmap into its image
 * view, which then responds to pan, pinch and rotate gestures. It can also capture the whole view,
 * image and background together, as a bitmap.
 */
package ir.telraro.dunro.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import ir.telraro.R
import kotlinx.android.synthetic.main.view_story_editor.view.*

class StoryEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_story_editor, this)
        background = ColorDrawable(Color.parseColor("#ff282828"))
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        image_view.setImageBitmap(bitmap)
        // A new listener is attached on each call because its constructor computes the starting
        // scale from the drawable that is current at that moment.
        image_view.setOnTouchListener(StoryImageTouchListener(context, image_view))
    }

    fun getBitmap(): Bitmap {
        buildDrawingCache()
        return drawingCache
    }
}
