package ir.telraro.dunro.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts horizontalSpace between neighbouring items side by side and verticalSpace between items one
 * above the other. Each item takes half of each space on both of its sides, so the outer edges of
 * the list get half a space.
 */
class SpaceItemDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val halfHorizontal = horizontalSpace / 2
        val halfVertical = verticalSpace / 2
        outRect.set(halfHorizontal, halfVertical, horizontalSpace - halfHorizontal, verticalSpace - halfVertical)
    }
}
