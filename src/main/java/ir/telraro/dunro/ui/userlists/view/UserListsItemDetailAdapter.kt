/*
 * Backs a RecyclerView with one flat list of rows: an optional header, business rows and a
 * trailing loading row, each wrapped in a ListItem whose type picks the layout and view holder.
 * The caller drives the list through the add, remove, loading and error methods, each pairing a
 * list change with the matching notify call. Each bind builds a fresh view model from the row's
 * model, the current owner flag and the adapter's PublishSubjects, so clicks in any row reach
 * whoever subscribes to those subjects.
 */
package ir.telraro.dunro.ui.userlists.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.subjects.PublishSubject

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.dataaccess.model.StandardCommonBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.helper.LoadingItemViewModel
import ir.telraro.dunro.helper.RecyclerViewLoadMoreViewHolder
import ir.telraro.dunro.ui.userlists.viewmodel.UserListsHeaderViewModel
import ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemDetailItemViewModel

class UserListsItemDetailAdapter(
        val context: Context,
        val getList: () -> Unit = {},
        val listId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = arrayListOf<ListItem>()

    // One loading view model is shared by every loading row holder, so showError and removeLoading
    // act on whichever loading row is on screen.
    private val loadingViewModel = LoadingItemViewModel(this, getList)

    // Read only at bind time; rows already bound keep the old value until rebound, for example
    // through updateHeader.
    var owner: Boolean = false

    // The subject references are copied into each view model on bind, so swapping one of these
    // vars leaves rows bound earlier emitting into the old subject.
    var delete: PublishSubject<String> = PublishSubject.create()

    var openBusiness: PublishSubject<String> = PublishSubject.create()

    var addBusinessToList: PublishSubject<Unit> = PublishSubject.create()

    var followList: PublishSubject<StandardUserListsItemDetailModel> = PublishSubject.create()

    fun addHeaderIfPossible(header: StandardUserListsItemDetailModel) {
        // At most one header is kept; later calls are ignored even if the model differs.
        if (!items.any { it is HeaderItem }) {
            items.add(HeaderItem(header))
            notifyItemInserted(0)
        }
    }

    fun addItem(business: StandardCommonBusinessModel) {
        items.add(BusinessItem(business))
        notifyItemInserted(items.lastIndex)
    }

    fun removeItem(uuid: String) {
        // An absent uuid is a no-op; with duplicate uuids only the first match is removed.
        if (items.any { it is BusinessItem && it.item.uuid == uuid }) {
            val index = items.indexOfFirst { it is BusinessItem && it.item.uuid == uuid }
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun addItems(newItems: List<StandardCommonBusinessModel>) {
        newItems.forEach {
            items.add(BusinessItem(it))
        }
        // The start is computed after appending: 5 rows plus 3 new gives size 8, so the range
        // starts at 5 with count 3; an empty list notifies a zero range.
        notifyItemRangeInserted(items.size - newItems.size, newItems.size)
    }

    fun showError() {
        loadingViewModel.showError()
        // Assumes the loading row is last, as addLoading leaves it.
        notifyItemChanged(items.size - 1)
    }

    fun clear() {
        this.items.clear()
        notifyDataSetChanged()
    }

    fun addLoading() {
        items.add(LoadingItem())
        notifyItemInserted(items.size - 1)
    }

    fun removeLoading() {
        loadingViewModel.hideLoading()
        // Removes whatever is last, so it relies on a preceding addLoading; on an empty list
        // removeAt throws.
        items.removeAt(items.size - 1)
        // After removal the size equals the old last index: 4 rows, remove index 3, size becomes
        // 3, notify 3.
        notifyItemRemoved(items.size)
    }

    fun replace(diffResult: DiffUtil.DiffResult) {
        // Only dispatches notifications; items itself is not changed here.
        diffResult.dispatchUpdatesTo(this)
    }

    fun updateHeader() {
        if (items.any { it is HeaderItem }) {
            val index = items.indexOfFirst { it is HeaderItem }
            // Rebinding rebuilds the header view model, picking up the current owner flag.
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getTypeValue()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RecyclerViewLoadMoreViewHolder -> {
                holder.onBind()
            }
            is UserListsItemDetailItemViewHolder -> {
                holder.update(position)
            }
            is UserListsItemDetailHeaderViewHolder -> {
                holder.update(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when {
            // Any view type other than header or loading falls through to the business row layout.
            viewType == ViewType.HEADER.value -> {
                val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.user_lists_item_detail_header_view, parent, false)
                UserListsItemDetailHeaderViewHolder(binding)
            }
            viewType == ViewType.LOADING.value -> {
                val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.recyclreview_loading_retry_view_databinding, parent, false)
                RecyclerViewLoadMoreViewHolder(binding, loadingViewModel)
            }
            else -> {
                val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.user_lists_item_detail_item_view, parent, false)
                UserListsItemDetailItemViewHolder(binding)
            }
        }
    }

    private enum class ViewType(val value: Int) {
        ITEM(0), LOADING(1), HEADER(2)
    }

    inner class UserListsItemDetailItemViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            // The cast holds because getItemViewType routes only BusinessItem rows to this holder.
            val item = (items[position] as BusinessItem).item

            val viewModel = UserListsItemDetailItemViewModel(context, item, owner, listId)
            viewModel.openBusiness = openBusiness
            viewModel.delete = delete

            // binding variable id of the item view model
            binding.setVariable(BR.viewModel, viewModel)
            binding.executePendingBindings()
        }
    }

    inner class UserListsItemDetailHeaderViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val item = (items[position] as HeaderItem).item
            val viewModel = UserListsHeaderViewModel(item, owner, addBusinessToList, followList)
            binding.setVariable(BR.viewModel, viewModel)
            binding.executePendingBindings()
        }
    }

    private interface ListItem {
        /**
         * BusinessItem has no branch of its own and falls to the else case.
         */
        fun getTypeValue(): Int = when (this) {
            is LoadingItem -> ViewType.LOADING.value
            is HeaderItem -> ViewType.HEADER.value
            else -> ViewType.ITEM.value
        }
    }

    private class BusinessItem(val item: StandardCommonBusinessModel) : ListItem
    private class HeaderItem(val item: StandardUserListsItemDetailModel) : ListItem
    private class LoadingItem : ListItem
}
