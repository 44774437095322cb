package ir.telraro.android.mainpage.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Makes a horizontal list of cards move like a pager: when a scroll settles, the card that shows
 * most is scrolled fully into view.
 */
open class PagerScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        val target = (first..last).maxByOrNull { position ->
            manager.findViewByPosition(position)?.let { Math.min(it.right, recyclerView.width) - Math.max(it.left, 0) } ?: 0
        } ?: return
        if (manager.findFirstCompletelyVisibleItemPosition() != target) {
            recyclerView.smoothScrollToPosition(target)
        }
    }

    /** Set while a list scroll is driven by code, so a subclass's own reactions stand aside. */
    var dontInterfear = false

    /** The last horizontal scroll direction a subclass recorded. */
    var isGoingRight = false
}
