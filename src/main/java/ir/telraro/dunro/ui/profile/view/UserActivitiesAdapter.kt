/*
 * Shows a user's activity feed in a RecyclerView: edit suggestions, registered businesses,
 * reviews, rates, count rows and a trailing loading/retry row. Entries live in a nullable list,
 * where a null entry stands for the loading row. getItemViewType maps each entry to a view-type
 * id, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the entry's data
 * to its holder. The BindableAdapter callbacks change the list and then notify the RecyclerView,
 * while showLoading and hideLoading add or drop the trailing null. State is shared with
 * loadingItemViewModel, which is given this adapter and the getData callback.
 */
package ir.telraro.dunro.ui.profile.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.dataaccess.model.StandardUserActivityModel
import ir.telraro.dunro.dataaccess.model.UserActivityType
import ir.telraro.dunro.helper.LoadingItemViewModel
import ir.telraro.dunro.helper.RecyclerViewLoadMoreViewHolder
import ir.telraro.dunro.helper.observablelistadapter.BindableAdapter
import ir.telraro.dunro.ui.profile.viewmodel.UserActivitiesViewModel
import ir.telraro.dunro.ui.profile.viewmodel.UserActivityCommentItemViewModelFactory

class UserActivitiesAdapter(private val context: Context, private val viewModel: UserActivitiesViewModel, private val commentItemFactory: UserActivityCommentItemViewModelFactory, getData: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<UserActivityUiModel> {

    private val inflater by lazy { LayoutInflater.from(context) }

    /**
     * True when loadingItemViewModel reports loading, or when the last entry is the null loading
     * row (&& binds tighter than ||). It is a function, so it can refer to the fields declared
     * below it without an initialization-order problem.
     */
    private fun isLoadingOrPlaceholder() = loadingItemViewModel.isOnLoading || items.isNotEmpty() && items.last() == null
    private val loadingItemViewModel = LoadingItemViewModel(this, getData)
    /**
     * Null entries are loading rows, and only showLoading adds them.
     */
    private val items = mutableListOf<UserActivityUiModel?>()

    /**
     * These are view-type ids and must stay distinct. TYPE_COUNT is the id for count rows, not a
     * number of types. TYPE_UNKNOWN falls through to UnsupportedViewHolder.
     */
    companion object {
        const val TYPE_LOADING = 0
        const val TYPE_EDIT_SUGGESTION = 1
        const val TYPE_REGISTERED_BUSINESS = 2
        const val TYPE_REVIEW_AND_PHOTO = 3
        const val TYPE_COUNT = 4
        const val TYPE_RATE = 5
        const val TYPE_UNKNOWN = -1
    }

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int {
        // COUNT rows are checked before userActivity, so they need no activity. A non-count entry
        // with a null userActivity, or with an unmapped activity type, gets TYPE_UNKNOWN (-1).
        val item = items[position] ?: return TYPE_LOADING
        if (item.type == UserActivityUiModel.Type.COUNT) return TYPE_COUNT
        return when (item.userActivity?.type ?: return TYPE_UNKNOWN) {
            UserActivityType.EDIT_SUGGEST -> TYPE_EDIT_SUGGESTION
            UserActivityType.REGISTER_BUSINESS -> TYPE_REGISTERED_BUSINESS
            UserActivityType.REVIEW -> TYPE_REVIEW_AND_PHOTO
            UserActivityType.RATE -> TYPE_RATE
            else -> TYPE_UNKNOWN
        }
    }

    /**
     * The removed position is taken from lastIndex before removeAt runs, so the notified position
     * is that of the row being dropped.
     */
    override fun hideLoading() {
        if (isLoadingOrPlaceholder()) {
            notifyItemRemoved(items.lastIndex)
            items.removeAt(items.lastIndex)
            loadingItemViewModel.hideLoading(false)
        }
    }

    /**
     * When the entry or the field a holder needs is null, let skips the call and the holder keeps
     * whatever it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RecyclerViewLoadMoreViewHolder -> holder.onBind()
            is EditSuggestionViewHolder -> items[position]?.userActivity?.let { holder.bind(viewModel, it) }
            is RegisteredBusinessViewHolder -> items[position]?.userActivity?.let { holder.bind(viewModel, it) }
            is ReviewAndPhotoViewHolder -> items[position]?.userActivity?.let { holder.bind(it) }
            is CountViewHolder -> items[position]?.countString?.let { holder.bind(it) }
            is RateViewHolder -> items[position]?.userActivity?.let { holder.bind(it) }
            is UnsupportedViewHolder -> {}
        }
    }

    /**
     * Reviews and rates share the comment_item layout but use separate holder types. Any unmapped
     * id gets the platform's simple_list_item_1 row, and nothing is bound to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_EDIT_SUGGESTION -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.profile_useractivity_edit_item, parent, false)
                EditSuggestionViewHolder(binding)
            }
            TYPE_REGISTERED_BUSINESS -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.profile_useractivity_add_item, parent, false)
                RegisteredBusinessViewHolder(binding)
            }
            TYPE_REVIEW_AND_PHOTO -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.comment_item, parent, false)
                ReviewAndPhotoViewHolder(binding)
            }
            TYPE_COUNT -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.profile_user_activity_count_item, parent, false)
                CountViewHolder(binding)
            }
            TYPE_RATE -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.comment_item, parent, false)
                RateViewHolder(binding)
            }
            TYPE_LOADING -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.recyclreview_loading_retry_view_databinding, parent, false)
                RecyclerViewLoadMoreViewHolder(binding, loadingItemViewModel)
            }
            else -> UnsupportedViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false))
        }
    }

    /**
     * When the list is empty, positionStart is ignored and a full refresh is sent. Otherwise
     * positionStart must lie within 0..size. For example, with 5 entries, inserting 3 at 5
     * notifies positions 5 through 7.
     */
    override fun onItemsInserted(newItems: Collection<UserActivityUiModel>, positionStart: Int) {
        if (newItems.isEmpty()) return
        if (this.items.isEmpty()) {
            this.items.addAll(newItems)
            notifyDataSetChanged()
        } else {
            this.items.addAll(positionStart, newItems)
            notifyItemRangeInserted(positionStart, newItems.size)
        }
    }

    /**
     * subList(...).clear() removes the range in place. positionStart + itemCount must not exceed
     * size.
     */
    override fun onItemsRemoved(positionStart: Int, itemCount: Int) {
        items.subList(positionStart, positionStart + itemCount).clear()
        notifyItemRangeRemoved(positionStart, itemCount)
    }

    /**
     * Replacing the whole list also drops any trailing loading row.
     */
    override fun onItemsReplaced(newItems: MutableList<out UserActivityUiModel>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun showError() {
        loadingItemViewModel.showError()
    }

    /**
     * The guard keeps a second loading row from being added. For example, with 10 entries, null
     * goes to index 10 and notifyItemInserted(10) is called.
     */
    override fun showLoading() {
        if (!isLoadingOrPlaceholder()) {
            items.add(null)
            notifyItemInserted(items.lastIndex)
        }
    }

    /**
     * loadingItemViewModel is reset before the entries are cleared, so the next
     * isLoadingOrPlaceholder check starts from a fresh state.
     */
    override fun clear() {
        loadingItemViewModel.reset()
        items.clear()
        notifyDataSetChanged()
    }

    // Binding variables are set by their generated ids.
    inner class ReviewAndPhotoViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind builds a new comment item view model through the factory.
         * executePendingBindings applies it at once, so a recycled row does not briefly show the
         * previous entry.
         */
        fun bind(data: StandardUserActivityModel) {
            val commentItemViewModel = commentItemFactory.create(data)
            binding.setVariable(BR.viewModel, commentItemViewModel)
            binding.executePendingBindings()
        }

    }

    inner class RegisteredBusinessViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: UserActivitiesViewModel, data: StandardUserActivityModel) {
            // The layout receives both the shared screen view model and the activity itself.
            binding.setVariable(BR.viewModel, viewModel)
            binding.setVariable(BR.data, data)
            binding.executePendingBindings()
        }
    }

    /**
     * Binds the same way as ReviewAndPhotoViewHolder, through the comment item factory.
     */
    inner class RateViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: StandardUserActivityModel) {
            val commentItemViewModel = commentItemFactory.create(data)
            binding.setVariable(BR.viewModel, commentItemViewModel)
            binding.executePendingBindings()
        }

    }

    inner class CountViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(value: String) {
            // The count text arrives already formatted from the entry's countString.
            binding.setVariable(BR.value, value)
            binding.executePendingBindings()
        }

    }

    inner class EditSuggestionViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: UserActivitiesViewModel, data: StandardUserActivityModel) {
            binding.setVariable(BR.viewModel, viewModel)
            binding.setVariable(BR.data, data)
            // Only "open" and "accept" are matched; every other status, including unexpected ones,
            // gets the orange color.
            val statusColorId = when (data.editSuggestion.status) {
                "open" -> ContextCompat.getColor(context, R.color.primary_text_color_light)
                "accept" -> ContextCompat.getColor(context, R.color.edit_suggest_accepted)
                else -> ContextCompat.getColor(context, R.color.tertiary_orange)
            }
            binding.setVariable(BR.statusTextColor, statusColorId)
            // The label follows the same three cases as the color, so any other status shows the
            // third label.
            val status = when (data.editSuggestion.status) {
                "open" -> "در انتظار بررسی"
                "accept" -> "تایید شده"
                else -> "رد شده"
            }
            binding.setVariable(BR.statusText, status)
            binding.executePendingBindings()
        }
    }

    /**
     * Used for TYPE_UNKNOWN rows; onBindViewHolder leaves it empty.
     */
    class UnsupportedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
