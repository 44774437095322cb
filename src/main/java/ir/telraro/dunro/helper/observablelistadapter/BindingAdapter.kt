package ir.telraro.dunro.helper.observablelistadapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * This is used for binding the recyclerView to the list of its items. This make the RecyclerView
 * get notified whenever the list is changed so it can update itself.
 *
 * @param list       The list of items to bind to the RecyclerView.
 * @param T          The type of RecyclerView items.
 */
@BindingAdapter("listItems")
fun <T> RecyclerView.setPropertyChangedNotifier(list: List<T>) {
    val adapter = adapter.let {
        if (it !is BindableAdapter<*>)
            throw Exception("adapter of recycler view is not of type ${BindableAdapter::class.java.simpleName}.")
        @Suppress("UNCHECKED_CAST")
        it as BindableAdapter<T>
    }

    // Every binding refills the adapter from a copy of the list, starting at position 0.
    adapter.clear()
    adapter.onItemsInserted(list.toList(), 0)

    if (list !is ObservableCollection) return
    // The callback replaces any earlier one, so a list bound again to a new adapter sends its
    // further change events to that adapter.
    @Suppress("UNCHECKED_CAST")
    list.setOnListChangedCallback(ListChangedCallback(adapter))
}
