package ir.telraro.dunro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.R

/**
 * This class is responsible to put lines between two neighbour items in RecyclerView
 */
class LineItemDecoration(
    context: Context,
    @DrawableRes resId: Int = R.drawable.line,
    private val paddingLeft: Int = 0,
    private val paddingRight: Int = 0,
    private val ignoreFirstItem: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * When this is null (resId 0), the decoration draws nothing.
     */
    private var drawable: Drawable? = if (resId != 0) ContextCompat.getDrawable(context, resId) else null

    /**
     * Each line starts at the child's bottom plus its bottom margin and is as tall as the
     * drawable's intrinsic height.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + paddingLeft
        val right = parent.width - parent.paddingRight - paddingRight
        val lineCount = parent.adapter?.itemCount ?: 0

        // Each attached child is matched to its adapter position. Skipping lineCount - 1 leaves no line after the last item.
        // Drawing stops at the first index with no attached child.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i) ?: return
            val position = parent.getChildAdapterPosition(child)
            if (position == lineCount - 1) continue
            if (ignoreFirstItem && position == 0) continue
            drawable?.let {
                val params = child.layoutParams as RecyclerView.LayoutParams

                val top = child.bottom + params.bottomMargin
                val bottom = top + it.intrinsicHeight
                it.setBounds(left, top, right, bottom)
                it.draw(c)
            }
        }
    }
}
