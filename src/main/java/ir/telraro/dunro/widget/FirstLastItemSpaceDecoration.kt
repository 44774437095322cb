package ir.telraro.dunro.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds space before the item shown first and after the item shown last: above and below them in a
 * vertical list, left and right of them otherwise. A reversed layout shows the last adapter item
 * first.
 */
class FirstLastItemSpaceDecoration(
    private val space: Int,
    private val vertical: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lastPosition = state.itemCount - 1
        val reversed = (parent.layoutManager as? LinearLayoutManager)?.reverseLayout == true
        val shownFirst = if (reversed) position == lastPosition else position == 0
        val shownLast = if (reversed) position == 0 else position == lastPosition
        if (vertical) {
            if (shownFirst) outRect.top = space
            if (shownLast) outRect.bottom = space
        } else {
            if (shownFirst) outRect.left = space
            if (shownLast) outRect.right = space
        }
    }
}
