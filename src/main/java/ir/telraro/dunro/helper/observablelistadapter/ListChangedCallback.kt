package ir.telraro.dunro.helper.observablelistadapter

import androidx.databinding.ObservableList

/**
 * A callback which is called whenever the observable list this is bound to is changed.
 * This is the same as the standard OnListChangedCallback of observableList.
 *
 * @param T the type of element in observable list.
 */
class ListChangedCallback<T>(private val adapter: BindableAdapter<T>) : ObservableList.OnListChangedCallback<ObservableList<T>>() {

    override fun onChanged(sender: ObservableList<T>) {
        adapter.onItemsReplaced(sender)
    }

    /**
     * In-place changes and moves never reach the adapter.
     */
    override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
        // DO NOTTING
    }

    override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
        // Only the inserted slice is passed; start 5 with count 3 passes items 5, 6 and 7.
        adapter.onItemsInserted(sender.subList(positionStart, positionStart + itemCount), positionStart)
    }

    override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
        // DO NOTTING
    }

    override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
        // A removal that empties the list clears the adapter rather than removing a range.
        if (sender.size == 0) adapter.clear()
        else adapter.onItemsRemoved(positionStart, itemCount)
    }

    fun notifyErrorHappened() = adapter.showError()

    fun notifyLoadingAdded() = adapter.showLoading()

    fun notifyLoadingRemoved() = adapter.hideLoading()

}
