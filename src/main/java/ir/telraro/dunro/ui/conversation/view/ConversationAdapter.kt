/*
 * Backs a RecyclerView of conversation rows plus an optional trailing loading row, stored as a
 * null entry in one mutable list. Each null entry is bound by LoadingViewHolder and each non-null
 * entry by ConversationViewHolder through data binding. New data arrives either through
 * update(newItems), which diffs and applies in one step, or through calcDiff followed by
 * update(UpdateParams). The endNotified flag is shared with LoadingViewHolder, so that onEnd fires
 * once per shown progress row; clear and hideProgressItem reset it.
 */
package ir.telraro.dunro.ui.conversation.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DiffUtil.DiffResult
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.ui.conversation.viewmodel.ConversationItemViewModel

class ConversationAdapter(
        private val context: Context,
        private val onEnd: (() -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater by lazy { LayoutInflater.from(context) }
    /**
     * A null entry stands for the loading row; addProgressItem only ever appends it at the end.
     */
    private val items = mutableListOf<ConversationItemViewModel?>()
    private var endNotified = false

    fun add(position: Int, viewModel: ConversationItemViewModel) {
        items.add(position, viewModel)
        notifyItemInserted(position)
    }

    fun addProgressItem() {
        items.add(null)
        // After the append, lastIndex is the new row's position, e.g. 4 items grow to 5 and the
        // insert is reported at 4.
        notifyItemInserted(items.lastIndex)
    }

    /**
     * Diffs against the current items with the loading row removed. The result is meant to be
     * passed to update(UpdateParams) while the list still holds those items.
     */
    fun calcDiff(newItems: List<ConversationItemViewModel>): DiffResult {
        return DiffUtil.calculateDiff(DiffCallback(items.filterNotNull().toList(), newItems))
    }

    fun clear() {
        endNotified = false
        items.clear()
        notifyDataSetChanged()
    }

    fun getItem(conversationId: String): ConversationItemViewModel? {
        return items.find { it?.conversation?.id == conversationId }
    }

    fun getItemAt(position: Int): ConversationItemViewModel? {
        // Positions past the end yield null, the same as the loading row, so callers cannot tell
        // the two apart.
        return if (position > items.lastIndex) {
            null
        } else {
            items[position]
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] == null) {
            ItemViewType.LOADING.code
        } else {
            ItemViewType.CONVERSATION.code
        }
    }

    fun getItems(): List<ConversationItemViewModel?> {
        return items
    }

    fun getNonNullItemCount(): Int {
        return items.filterNotNull().size
    }

    fun hideProgressItem() {
        // Only removes a trailing null. After removing it, lastIndex + 1 is its old position: with
        // 6 entries, lastIndex drops from 5 to 4 and the removal is reported at 5.
        if (items.isNotEmpty() && items.last() == null) {
            endNotified = false
            items.removeAt(items.lastIndex)
            notifyItemRemoved(items.lastIndex + 1)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ConversationViewHolder -> {
                // Indexes the list with nulls removed. This matches the adapter position while the
                // only null is the trailing loading row.
                val filteredItems= items.filterNotNull()
                if(filteredItems.isNotEmpty()) {
                    (holder).bind(filteredItems[position])
                }
            }
            is LoadingViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the conversation code gets the loading layout.
        return if (viewType == ItemViewType.CONVERSATION.code) {
            ConversationViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.conversation_item, parent, false)
            )
        } else {
            LoadingViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.loading_item, parent, false)
            )
        }
    }

    fun replace(viewModel: ConversationItemViewModel) {
        // Matches on conversation id, so the new view model keeps the old row's position. If no
        // row matches, nothing happens.
        val pos = items.indexOfFirst { it?.conversation?.id == viewModel.conversation.id }
        if (pos >= 0) {
            items.removeAt(pos)
            items.add(pos, viewModel)
            notifyItemChanged(pos)
        }
    }

    fun update(newItems: List<ConversationItemViewModel>) {
        // The diff must be taken from the old items before they are cleared. Hiding the progress
        // row first reports its removal, so the dispatched changes apply to a list without it.
        val diff = DiffUtil.calculateDiff(DiffCallback(items.filterNotNull().toList(), newItems))
        hideProgressItem()
        items.clear()
        items.addAll(newItems)
        diff.dispatchUpdatesTo(this)
    }

    fun update(params: UpdateParams) {
        // The diff result is assumed to describe the change from the current non-null items to
        // params.newItems, as calcDiff produces.
        hideProgressItem()
        items.clear()
        items.addAll(params.newItems)
        params.diffResult.dispatchUpdatesTo(this)
    }

    private enum class ItemViewType(val code: Int) {
        CONVERSATION(0),
        LOADING(1)
    }

    data class UpdateParams(
            val newItems: List<ConversationItemViewModel>,
            val diffResult: DiffResult
    )

    private inner class LoadingViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Fires onEnd once per shown progress row, however often it is rebound, until
            // hideProgressItem or clear clears the flag.
            if (!endNotified) {
                onEnd?.invoke()
                endNotified = true
            }
        }
    }

    private class DiffCallback(
            private val oldList: List<ConversationItemViewModel>,
            private val newList: List<ConversationItemViewModel>
    ) : DiffUtil.Callback() {

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Same id but unequal conversations, compared by the conversation's equals, makes
            // DiffUtil report a change and rebind that row.
            return oldList[oldItemPosition].conversation == newList[newItemPosition].conversation
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].conversation.id == newList[newItemPosition].conversation.id
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }
    }

    private inner class ConversationViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ConversationItemViewModel) {
            binding.setVariable(BR.viewModel, item)
            // Applies the new view model at once instead of on the next frame, so a recycled row
            // never shows the previous conversation.
            binding.executePendingBindings()
        }
    }
}
