/*
 * Holds the full list of a user's cached activities but shows only the first three as rows. Each
 * row's layout is chosen from the activity type, using the enum ordinal as the view type. update
 * diffs only the visible part of the old and new lists before replacing the backing list, and
 * removeAt keeps the capped row count in step. getActualSize and indexOfFirst work on the whole
 * list, hidden items included. Binding puts the item's viewModel into the layout's viewModel
 * variable and stores the item's tag on the row's root view.
 */
package ir.telraro.dunro.ui.profile.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.dataaccess.model.UserActivityType
import ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel
import kotlin.math.min

class ProfileActivitiesAdapter(private val context: Context) :
    RecyclerView.Adapter<ProfileActivitiesAdapter.ViewHolder>() {

    /**
     * Backing list can be longer than three; items past index 2 are kept but not shown.
     */
    private val items = ArrayList<ProfileViewModel.CachedUserActivity>()

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Size of the whole list, unlike getItemCount, which stops at three.
     */
    fun getActualSize(): Int {
        return items.size
    }

    override fun getItemCount(): Int {
        // Caps the visible rows, e.g. 5 items give 3 rows and 2 items give 2 rows.
        return min(3, items.size)
    }

    /**
     * Any type outside these four yields -1, which onCreateViewHolder rejects with
     * IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item.type) {
            UserActivityType.REVIEW -> UserActivityType.REVIEW.ordinal
            UserActivityType.RATE -> UserActivityType.RATE.ordinal
            UserActivityType.EDIT_SUGGEST -> UserActivityType.EDIT_SUGGEST.ordinal
            UserActivityType.REGISTER_BUSINESS -> UserActivityType.REGISTER_BUSINESS.ordinal
            else -> -1
        }
    }

    /**
     * Searches hidden items too, so the index fits removeAt directly; -1 means no match.
     */
    fun indexOfFirst(predicate: (ProfileViewModel.CachedUserActivity) -> Boolean): Int {
        var i = 0
        for (item in items) {
            if (predicate(item))
                return i
            i++
        }
        return -1
    }

    /**
     * Removing a shown row moves the next hidden item, if any, up into the third row.
     */
    fun removeAt(position: Int) {
        // Example: with 5 items, removing position 1 announces row 1 removed, and since 4 remain,
        // the old fourth item is announced inserted at row 2; removing at 3 or later changes no
        // visible row, so nothing is announced.
        items.removeAt(position)
        if (position < 3) {
            notifyItemRemoved(position)
            if (items.size >= 3) notifyItemInserted(2)
        }
    }

    /**
     * Only the shown rows are compared, so the changes announced match the capped item count.
     */
    fun update(newItems: List<ProfileViewModel.CachedUserActivity>) {
        // Example: going from 5 old items to 1 new compares 3 against 1, announcing two removals
        // as getItemCount drops from 3 to 1.
        val result = DiffUtil.calculateDiff(DiffCallback(items.take(3), newItems.take(3)))
        result.dispatchUpdatesTo(this)

        items.clear()
        items.addAll(newItems)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding: ViewDataBinding = when (viewType) {
            // REVIEW and RATE share one layout; EDIT_SUGGEST and REGISTER_BUSINESS share the
            // other.
            UserActivityType.REVIEW.ordinal, UserActivityType.RATE.ordinal -> DataBindingUtil.inflate(
                inflater,
                R.layout.comment_item,
                parent,
                false
            )

            UserActivityType.EDIT_SUGGEST.ordinal -> DataBindingUtil.inflate(
                inflater,
                R.layout.profile_user_activity_item,
                parent,
                false
            )

            UserActivityType.REGISTER_BUSINESS.ordinal -> DataBindingUtil.inflate(
                inflater,
                R.layout.profile_user_activity_item,
                parent,
                false
            )

            else -> throw IllegalArgumentException()
        }

        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProfileViewModel.CachedUserActivity) {
            binding.setVariable(BR.viewModel, item.viewModel)
            // Applies the binding at once, so the row holds the new item's values before it is
            // laid out.
            binding.executePendingBindings()
            binding.root.tag = item.tag
        }
    }

    private class DiffCallback(
        private val oldList: List<ProfileViewModel.CachedUserActivity>,
        private val newList: List<ProfileViewModel.CachedUserActivity>
    ) :
        DiffUtil.Callback() {
        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Contents match when the type is equal and the whole userActivity compares equal.
            return oldList[oldItemPosition].type == newList[newItemPosition].type &&
                    oldList[oldItemPosition].userActivity == newList[newItemPosition].userActivity
        }

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Identity is type plus activity id, so one id under two types counts as two distinct
            // items.
            return oldList[oldItemPosition].type == newList[newItemPosition].type &&
                    oldList[oldItemPosition].userActivity.id == newList[newItemPosition].userActivity.id
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

    }
}
