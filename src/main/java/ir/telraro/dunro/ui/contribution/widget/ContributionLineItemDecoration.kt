/*
 * Draws a divider drawable under each list row tagged "item", over the children once they are
 * drawn. No line goes under the adapter's last item. No line goes under a row whose next attached
 * child is tagged "divider", so separators are not doubled.
 */
package ir.telraro.dunro.ui.contribution.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.R

class ContributionLineItemDecoration(val context: Context, @DrawableRes resId: Int = R.drawable.contribution_divider_line,
                                     private val paddingLeft: Int = 0, private val paddingRight: Int = 0)
    : RecyclerView.ItemDecoration() {

    private val divider = ContextCompat.getDrawable(context, resId)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The line spans the list's content area, narrowed by the extra paddings; e.g. width 1080,
        // parent padding 16 on each side and paddingLeft 24 give left 40 and right 1064.
        val left = parent.paddingLeft + paddingLeft
        val right = parent.width - parent.paddingRight - paddingRight
        // Adapter position of the final item: 4 for five items, and -1 when there is no adapter.
        var lastItem = (parent.adapter?.itemCount ?: 0) - 1

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i) ?: continue
            if (parent.getChildAdapterPosition(child) != lastItem) {
                // A missing next child means no divider follows, so the last attached child
                // still gets a line.
                if (child.tag != null && child.tag == "item") {
                    try {
                        val divider = parent.getChildAt(i + 1)
                        if (divider?.tag == "divider") {
                            continue
                        }
                    } catch (e: Exception) {

                    }
                    // When the drawable is null, no row gets a line.
                    if (this.divider != null) {
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        // The line starts below the child's bottom margin and is as tall as the
                        // drawable; e.g. bottom 300, margin 8 and height 2 span 308 to 310.
                        val top = child.bottom + params.bottomMargin
                        val bottom = top + this.divider.intrinsicHeight
                        this.divider.setBounds(left, top, right, bottom)
                        this.divider.draw(c)
                    }
                }
            }
        }
    }

}
