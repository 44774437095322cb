/*
 * Drives a RecyclerView dialog that shows a user's lists as one flat list of wrapped rows: an add
 * button, list entries, and a trailing loading or retry row. Callers change the rows through the
 * add and remove methods, and each one edits the backing ArrayList and sends the matching notify
 * call so adapter positions stay in step. Each wrapper's runtime type maps to a view type, which
 * picks the layout and the view holder to inflate. Entry view models and add-button holders share
 * the adapter's onError and openAddDialog subjects, so one subscriber hears from every row.
 */
package ir.telraro.dunro.ui.userlists.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.subjects.PublishSubject

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.helper.LoadingItemViewModel
import ir.telraro.dunro.helper.RecyclerViewLoadMoreViewHolder
import ir.telraro.dunro.ui.userlists.model.UserListsModel
import ir.telraro.dunro.ui.userlists.viewmodel.UserListsDialogItemViewModel

class UserListsDialogRecyclerViewAdapter(
    val getList: () -> Unit = { },
    val model: UserListsModel,
    val uuid: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // ---------------------------------------------------------------------------------------------
    //
    // Fields
    //
    // ---------------------------------------------------------------------------------------------

    private val items = ArrayList<ListItem>()
    // The same instance goes to every loading view holder, so hideLoading and showError here act
    // on whichever loading row is on screen.
    private val loadingViewModel = LoadingItemViewModel(this, getList)

    // Handed to each add-button holder when it is created, so a reassignment after that does not
    // reach holders that already exist.
    var openAddDialog: PublishSubject<Unit> = PublishSubject.create<Unit>()
    // Copied into each entry view model when the entry is added, so reassigning it later only
    // affects entries added afterwards.
    var onError: PublishSubject<Throwable> = PublishSubject.create<Throwable>()

    // ---------------------------------------------------------------------------------------------
    //
    // Methods
    //
    // ---------------------------------------------------------------------------------------------

    fun addAddButton() {
        items.add(AddButtonWrapper())
        notifyItemInserted(items.size - 1)
    }

    fun addItem(item: StandardUserListsItemDetailModel) {
        UserListsDialogItemViewModel(item, model, uuid).apply {
            this.onError = this@UserListsDialogRecyclerViewAdapter.onError
            // Index 1 places the new entry right after the row at index 0 (the add button). The
            // list must already hold at least one row, because add(1, …) on an empty list throws.
            items.add(1, UserListsItemWrapper(this))
            notifyItemInserted(1)
        }
    }

    fun addItems(newItems: List<StandardUserListsItemDetailModel>, isSelected: Boolean = false) {
        // Drops the trailing loading row first, so the new entries are appended at the true end
        // and not below the loader.
        removeLoading()
        val itemsToAdd = ArrayList<StandardUserListsItemDetailModel>()
        // Removes duplicates only against rows already in the adapter. Repeats inside newItems
        // itself are all kept: with existing id 5 and new ids [5, 7, 7], id 7 is added twice.
        newItems.forEach { newItem ->
            val exist = items
                .any { item -> item is UserListsItemWrapper && item.item.data.id == newItem.id }

            if (!exist) itemsToAdd.add(newItem)
        }
        itemsToAdd.forEach {
            UserListsDialogItemViewModel(it, model, uuid, isSelected).apply {
                this.onError = this@UserListsDialogRecyclerViewAdapter.onError
                items.add(UserListsItemWrapper(this))
            }
        }
        // All new rows were appended, so the range starts at size minus count. For example, 2 rows
        // before and 2 added gives size 4 and range (2, 2). Zero additions give an empty range.
        notifyItemRangeInserted(items.size - itemsToAdd.size, itemsToAdd.size)
    }

    fun addLoading() {
        items.add(LoadingWrapper())
        notifyItemInserted(items.size - 1)
    }

    fun getAdapterItem(): List<StandardUserListsItemDetailModel> {
        return items
            .asSequence()
            .filter { it is UserListsItemWrapper }
            .map { (it as UserListsItemWrapper).item.data }
            .toList()
    }

    // Counts only entry rows, which matches the size of getAdapterItem().
    fun getListItemCount(): Int {
        return items.asSequence()
            .filter { item -> item !is AddButtonWrapper && item !is LoadingWrapper }
            .count()
    }

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int {
        return items[position].typeValue
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserListsItemViewHolder -> holder.update(position)
            is RecyclerViewLoadMoreViewHolder -> holder.onBind()
            is UserListsAddItemViewHolder -> holder.update()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val viewHolder: RecyclerView.ViewHolder = when {

            viewType == ViewType.LOADING.value -> RecyclerViewLoadMoreViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.recyclreview_loading_retry_view_databinding,
                    parent,
                    false
                ),
                loadingViewModel
            )

            viewType == ViewType.ADD_LIST.value -> UserListsAddItemViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.user_lists_add_item_view,
                    parent,
                    false
                ),
                openAddDialog
            )

            else -> UserListsItemViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.user_lists_dialog_item_view,
                    parent,
                    false
                )
            )
        }
        return viewHolder
    }

    fun removeLoading() {
        if (items.any { it is LoadingWrapper }) {
            loadingViewModel.hideLoading()
            // Removes the last row on the premise that the loading row is last, as addLoading
            // appends it. The any check only proves that one exists somewhere.
            items.removeAt(items.size - 1)
            // After removeAt, the new size equals the old index of the removed last row.
            notifyItemRemoved(items.size)
        }
    }

    fun showError() {
        loadingViewModel.showError()
        // Refreshes the last row, where the loading row sits, so its holder rebinds in the error
        // state.
        notifyItemChanged(items.size - 1)
    }

    // ---------------------------------------------------------------------------------------------
    //
    // Classes
    //
    // ---------------------------------------------------------------------------------------------

    inner class UserListsItemViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            // The cast holds because only UserListsItemWrapper rows get the ITEM view type among
            // the shown wrappers.
            val model = (items[position] as UserListsItemWrapper).item
            // data binding variable id of the item view model
            binding.setVariable(BR.viewModel, model)
            binding.executePendingBindings()
        }
    }

    class UserListsItemWrapper(val item: UserListsDialogItemViewModel) : ListItem

    private class LoadingWrapper() : ListItem

    private class AddButtonWrapper() : ListItem

    // ---------------------------------------------------------------------------------------------
    //
    // Interface
    //
    // ---------------------------------------------------------------------------------------------

    interface ListItem {
        /**
         * Chosen by the runtime type of the implementer. Any ListItem other than the two private
         * wrappers maps to ITEM.
         */
        val typeValue: Int
            get() = when (this) {
                is LoadingWrapper -> ViewType.LOADING.value
                is AddButtonWrapper -> ViewType.ADD_LIST.value
                else -> ViewType.ITEM.value
            }
    }

    // ---------------------------------------------------------------------------------------------
    //
    // Enum
    //
    // ---------------------------------------------------------------------------------------------

    private enum class ViewType(val value: Int) {
        /**
         * onCreateViewHolder compares these values, and any value other than LOADING or ADD_LIST
         * gets an entry view holder.
         */
        ITEM(0),
        LOADING(1),
        ADD_LIST(2)
    }
}
