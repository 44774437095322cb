/*
 * A RecyclerView adapter that shows a user's lists as a mix of three row kinds: list rows, a
 * trailing loading row and an add-list button row. Callers fill it with addItems, addItem,
 * addLoading and addAddButton. Each list row gets a view model that holds the adapter's shared
 * PublishSubjects, so taps in any row come out as events on the adapter. When the loading row is
 * bound and idle, it starts a fetch on loadingViewModel, which is built with getList; addItems
 * then drops the trailing row before appending the results.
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
import ir.telraro.dunro.ui.userlists.viewmodel.UserListsItemViewModel

class ProfileUserListsAdapter(val getList: () -> Unit = {}, val isOwner: Boolean)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = arrayListOf<ListItem>()
    // A single instance is shared by every loading holder, so its loading and error state outlasts
    // rebinding and recycling.
    private val loadingViewModel = LoadingItemViewModel(this, getList)

    // createItemViewModel copies these subject references into each row's view model, so
    // reassigning a subject later leaves rows already created on the old one.
    var openAddDialog: PublishSubject<Unit> = PublishSubject.create<Unit>()
    var share: PublishSubject<Unit> = PublishSubject.create<Unit>()
    var delete: PublishSubject<String> = PublishSubject.create<String>()
    var openEditDialog: PublishSubject<StandardUserListsItemDetailModel> = PublishSubject.create<StandardUserListsItemDetailModel>()
    var openDetail: PublishSubject<StandardUserListsItemDetailModel> = PublishSubject.create<StandardUserListsItemDetailModel>()

    override fun getItemViewType(position: Int): Int {
        return items[position].typeValue
    }

    // Counts only real list rows: for example, [add, list, list, loading] gives 2.
    val listItemCount: Int
        get() = items.filter { it !is AddListItem && it !is LoadingListItem }.size

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserListsItemViewHolder -> holder.update(position)
            is UserListsLoadingViewHolder -> holder.onBind(listItemCount == 0)
            is UserListsAddItemViewHolder -> holder.update()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        if (viewType == ViewType.LOADING.value) {
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.profile_user_lists_loading_item, parent, false)
            holder = UserListsLoadingViewHolder(binding, loadingViewModel)
        } else if (viewType == ViewType.ADD_LIST.value){
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.user_lists_add_item_view, parent, false)
            holder = UserListsAddItemViewHolder(binding, openAddDialog)
        } else {
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.profile_user_lists_item, parent, false)
            holder = UserListsItemViewHolder(binding)
        }
        return holder
    }

    inner class UserListsItemViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            // The cast relies on ITEM view types coming only from UserListsItemWrapper entries.
            val item = (items[position] as UserListsItemWrapper).viewModel
            // data binding variable id of the item view model
            binding.setVariable(BR.viewModel, item)
            binding.executePendingBindings()
        }
    }

    class UserListsLoadingViewHolder(val binding: ViewDataBinding, val viewModel: LoadingItemViewModel): RecyclerView.ViewHolder(binding.root) {
        fun onBind(showSkeleton: Boolean) {
            // data binding variable ids of the view model and the skeleton flag
            binding.setVariable(BR.viewModel, viewModel)
            binding.setVariable(BR.showSkeleton, showSkeleton)
            binding.executePendingBindings()

            // A fetch starts only when the view model is neither loading nor in error, so
            // rebinding the same row does not fire another request.
            if (!viewModel.isOnLoading && !viewModel.isOnError) {
                viewModel.showLoading()
                viewModel.getData()
            }
        }
    }

    fun addItems(newItems: List<StandardUserListsItemDetailModel>) {
        // removeLoading drops whatever row is last, so the loading row must be at the end when
        // this is called.
        removeLoading()
        newItems.forEach {
            items.add(UserListsItemWrapper(createItemViewModel(it)))
        }
        // The new rows sit at the end. For example, with 3 rows before and 2 added, itemCount is 5
        // and the range is from 3, count 2.
        notifyItemRangeInserted(itemCount - newItems.size, newItems.size)
    }


    fun addItem(item: StandardUserListsItemDetailModel) {
        // This inserts just after the first row, so at least one row must already exist or the
        // insert throws.
        items.add(1, UserListsItemWrapper(createItemViewModel(item)))
        notifyItemInserted(1)
    }

    fun addItem(index: Int, item: StandardUserListsItemDetailModel) {
        items.add(index, UserListsItemWrapper(createItemViewModel(item)))
        notifyItemInserted(index)
    }

    fun addLoading() {
        items.add(LoadingListItem())
        notifyItemInserted(itemCount - 1)
    }

    fun removeLoading() {
        if (items.isEmpty()) return
        loadingViewModel.hideLoading()
        // After the removal, itemCount is one smaller and equals the old last index. For example,
        // with 4 rows, index 3 is removed and notifyItemRemoved(3) is reported.
        items.removeAt(itemCount - 1)
        notifyItemRemoved(itemCount)
    }

    fun showError() {
        loadingViewModel.showError()
    }

    fun addAddButton() {
        items.add(AddListItem())
        notifyItemInserted(items.size - 1)
    }

    fun updateItem(item: StandardUserListsItemDetailModel) {
        // Only the first row with a matching id is replaced, and an unknown id does nothing. A
        // fresh view model is built so the row gets the current subjects and isOwner.
        if (items.any { (it as? UserListsItemWrapper)?.viewModel?.data?.id == item.id }) {
            val itemIndex = items.indexOfFirst { (it as? UserListsItemWrapper)?.viewModel?.data?.id == item.id }
            items.removeAt(itemIndex)
            items.add(itemIndex, UserListsItemWrapper(createItemViewModel(item)))
            notifyItemChanged(itemIndex)
        }
    }

    fun removeItem(id: String) {
        // Removes the first row whose list id matches, and ignores unknown ids.
        if (items.any { (it as? UserListsItemWrapper)?.viewModel?.data?.id == id }) {
            val itemIndex = items.indexOfFirst { (it as? UserListsItemWrapper)?.viewModel?.data?.id == id }
            items.removeAt(itemIndex)
            notifyItemRemoved(itemIndex)
        }
    }

    // Connects each row's actions to the adapter-level subjects that outside observers subscribe
    // to.
    private fun createItemViewModel(model: StandardUserListsItemDetailModel): UserListsItemViewModel {
        return UserListsItemViewModel(model, isOwner).also {
            it.openDetail = this.openDetail
            it.delete = this.delete
            it.share = this.share
            it.edit = this.openEditDialog
        }
    }

    private interface ListItem {
        /**
         * The view type is chosen by the entry's class: any entry that is not loading or add
         * counts as a list row.
         */
        val typeValue: Int get() {
            return when(this) {
                is LoadingListItem -> ViewType.LOADING.value
                is AddListItem -> ViewType.ADD_LIST.value
                else -> ViewType.ITEM.value
            }
        }
    }
    private class UserListsItemWrapper(val viewModel: UserListsItemViewModel): ListItem
    private class LoadingListItem : ListItem
    private class AddListItem : ListItem

    // These values are the viewType ints given to onCreateViewHolder, and any value other than
    // LOADING or ADD_LIST inflates the list row layout.
    private enum class ViewType(val value: Int) {
        ITEM(0), LOADING(1), ADD_LIST(2)
    }
}
