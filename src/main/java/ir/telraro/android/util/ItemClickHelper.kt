/*
 * Gives every row view of one RecyclerView the same click listener as the row attaches, and turns
 * a tap into a callback carrying the row's current adapter position. The RecyclerView is fixed
 * when addTo or attach builds the helper; setOnItemClickListener may come later, and taps before
 * it are dropped.
 */
package ir.telraro.android.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Taps on the rows of a RecyclerView, reported with the row's adapter position.
 */
class ItemClickHelper private constructor(private val recyclerView: RecyclerView) {

    interface OnItemClickListener {
        fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View)
    }

    private var listener: OnItemClickListener? = null

    /**
     * One listener shared by all rows; the position is looked up at tap time, so a recycled row
     * reports the position it holds now.
     */
    private val clickListener = View.OnClickListener { v ->
        val position = recyclerView.getChildAdapterPosition(v)
        // NO_POSITION means the view is no longer bound to an adapter item, so such a tap is
        // ignored.
        if (position != RecyclerView.NO_POSITION) listener?.onItemClicked(recyclerView, position, v)
    }

    init {
        // Each attach, including a recycled row attaching again, sets the listener; detaching
        // leaves it in place.
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener(clickListener)
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        })
    }

    /**
     * Replaces any earlier listener and returns this helper for chaining.
     */
    fun setOnItemClickListener(listener: OnItemClickListener): ItemClickHelper {
        this.listener = listener
        return this
    }

    companion object {
        @JvmStatic
        fun addTo(recyclerView: RecyclerView): ItemClickHelper = ItemClickHelper(recyclerView)

        @JvmStatic
        fun attach(recyclerView: RecyclerView): ItemClickHelper = addTo(recyclerView)
    }
}
