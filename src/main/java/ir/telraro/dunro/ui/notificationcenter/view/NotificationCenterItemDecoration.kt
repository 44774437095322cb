/*
 * Draws dividers over the notification list's visible rows. Each row gets a thin line under it,
 * inset on both sides, except the adapter's last item and rows whose tag equals doNotAddTag. When
 * a row and the next visible row both carry Long tags on different days, a taller full-width
 * separator is drawn instead. The next row's top margin is then set to that separator's height, so
 * this draw pass also changes layout.
 */
package ir.telraro.dunro.ui.notificationcenter.view

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.R
import ir.telraro.dunro.util.dpToPx
import kotlin.math.abs

class NotificationCenterItemDecoration(private val context: Context, private val doNotAddTag: String) : RecyclerView.ItemDecoration() {
    private val divider = ContextCompat.getDrawable(context, R.drawable.line)
    private val horizontalInset = 16.dpToPx(context)
    private val dividerHeight = 1.dpToPx(context)
    private val daySeparatorHeight = 10.dpToPx(context)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            return
        }

        // Despite its name, this is the adapter's item count, used only to skip a divider under
        // the last item.
        val childCount = parent.adapter?.itemCount ?: 0

        for (index in 0 until parent.childCount) {
            var top: Int
            var bottom: Int
            var left = parent.paddingLeft + horizontalInset
            var right = parent.width - parent.paddingRight - horizontalInset

            // The last adapter item gets no divider, because nothing follows it.
            if (parent.getChildAdapterPosition(parent.getChildAt(index)) == childCount - 1) {
                continue
            }

            val child: View = parent.getChildAt(index) ?: break

            if (child.tag == doNotAddTag) {
                continue
            }

            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider begins at the child's bottom edge plus its bottom margin and is
            // dividerHeight tall.
            top = child.bottom + params.bottomMargin
            bottom = child.bottom + params.bottomMargin + dividerHeight

            // Items tagged with times on different days get a full-width, taller separator
            if (child.tag is Long) {
                // getChildAt(index + 1) is the next child in view order, or null for the last
                // visible child, which then keeps the thin divider.
                parent.getChildAt(index + 1)?.let { nextChildView ->
                    if (nextChildView.tag is Long) {
                        val contentTime = child.tag as Long
                        val timeInDay = 24 * 3600L
                        // Both tags are divided by 86400 with integer division and the day numbers
                        // compared, e.g. 86399 and 86400 give days 0 and 1, so true; 90000 and
                        // 100000 both give day 1, so false.
                        val dayChanges = abs(contentTime / timeInDay - (nextChildView.tag as Long) / timeInDay) > 0
                        if (dayChanges) {
                            top = child.bottom + params.bottomMargin
                            bottom = child.bottom + params.bottomMargin + daySeparatorHeight
                            left = parent.paddingLeft
                            right = parent.width - parent.paddingRight
                        }
                        (nextChildView.layoutParams as RecyclerView.LayoutParams).apply {
                            // The next row's top margin is the separator height, so the separator
                            // does not overlap that row, and none on the same day. The row is laid
                            // out again only when its margin changes.
                            val margin = if (dayChanges) daySeparatorHeight else 0
                            if (topMargin != margin) {
                                setMargins(leftMargin, margin, rightMargin, bottomMargin)
                                // Assigning layoutParams back asks the row to be laid out again
                                // with the new top margin.
                                nextChildView.layoutParams = this
                            }
                        }
                    }
                }
            }

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
