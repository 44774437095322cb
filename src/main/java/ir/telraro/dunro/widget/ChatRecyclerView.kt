/*
 * A RecyclerView that registers one layout-change listener when it is built. When its bottom
 * shrinks, the listener waits 100 ms before jumping to position 0, and it does nothing while the
 * adapter is null or empty.
 */
package ir.telraro.dunro.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class ChatRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    init {
        // Scroll back to the first item when the view's bottom edge moves up
        addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if ((adapter?.itemCount ?: 0) > 0 && bottom < oldBottom)
                postDelayed(
                    {
                        scrollToPosition(0)
                    },
                    100
                )
        }
    }
}
