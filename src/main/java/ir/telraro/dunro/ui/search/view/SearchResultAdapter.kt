/*
 * Shows search results in a RecyclerView, where a null entry in the list stands for a trailing
 * loading row. Result rows are added with add, addAll or replaceAll and emptied with clear, while
 * addProgressItem and hideProgressItem insert or remove the single null entry. getItemViewType
 * maps null to type 1 (progress layout) and other entries to type 0 (a data-bound result row), and
 * onCreateViewHolder switches on the same numbers. Binding a result row three from the end calls
 * onEnd, but only while no progress row is present.
 */
package ir.telraro.dunro.ui.search.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.ui.search.viewmodel.SearchResultItemViewModel

/**
 * onEnd defaults to a no-op, so an adapter built without it never requests more results.
 */
class SearchResultAdapter(private val onEnd: () -> Unit = {}) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    class SearchResultViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Pending bindings are executed at once, so the row shows this model when it is drawn, not
         * on a later frame.
         */
        fun bind(model: SearchResultItemViewModel) {
            binding.setVariable(BR.viewModel, model)
            binding.executePendingBindings()
        }

    }

    class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Only addProgressItem inserts null, and it refuses a second one, so the list holds at most
    // one progress entry.
    private val items = mutableListOf<SearchResultItemViewModel?>()
    // Recomputed by scanning the whole list on every read.
    private val hasProgressItem
        get() = items.any { it == null }

    fun add(item: SearchResultItemViewModel) {
        items.add(item)
        notifyItemInserted(items.lastIndex)
    }

    fun addAll(newItems: List<SearchResultItemViewModel>) {
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    fun addProgressItem() {
        if (hasProgressItem) {
            return
        }

        items.add(null)
        notifyItemInserted(items.lastIndex)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    // Returns the first match, or null when no result has that uuid; the progress entry never
    // matches.
    fun getItem(uuid: String) = items.firstOrNull { it?.business?.uuid == uuid }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int =
            if (items[position] == null) {
                1
            } else {
                0
            }

    fun hideProgressItem() {
        if (hasProgressItem.not()) {
            return
        }

        // The index is looked up rather than assumed to be last, because add or addAll may have
        // appended rows after the progress entry.
        val itemIndex = items.indexOfFirst { it == null }
        items.removeAt(itemIndex)
        notifyItemRemoved(itemIndex)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            if (holder is SearchResultViewHolder) {
                val model = items[position]
                model?.let { holder.bind(it) }

                // With 20 rows and no progress row, binding position 17 calls onEnd. While a
                // progress row is shown this is skipped. Binding position 17 again later calls
                // onEnd again.
                if (position == itemCount - 3 && hasProgressItem.not()) {
                    onEnd()
                }
                Unit
            } else {
                holder is ProgressViewHolder
                Unit
            }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Any view type other than 0 gets the progress layout.
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.search_result_item, parent, false)
                SearchResultViewHolder(binding)
            }

            else -> {
                val view = layoutInflater.inflate(R.layout.progress_item, parent, false)
                ProgressViewHolder(view)
            }
        }
    }

    // The parameter shadows the field, so this.items is the adapter's own list.
    fun replaceAll(items: List<SearchResultItemViewModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

}
