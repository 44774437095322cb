/*
 * Keeps a flat, ordered list of rows for a RecyclerView of contributions: an intro row, a header
 * row, and then one group per date made of a date row, that date's contribution rows and a closing
 * divider, with an optional loading or empty-list row at the end. Pages arrive through addItems,
 * which joins entries to an existing date group when the date repeats. Each row type maps to a
 * view type, and that view type picks the layout and view holder. Lookups, updates and removals
 * find contribution rows by their data id. Removals are animated only briefly, because the item
 * animator stays off otherwise.
 */
package ir.telraro.dunro.ui.contribution.view

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import ir.telraro.R
import ir.telraro.dunro.dataaccess.model.StandardContributionActionModel
import ir.telraro.dunro.dataaccess.model.StandardContributionItemModel
import ir.telraro.dunro.dataaccess.model.StandardContributionListModel
import ir.telraro.dunro.helper.LoadingItemViewModel
import ir.telraro.dunro.helper.RecyclerViewLoadMoreViewHolder
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionDateViewModel
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionItemViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

/**
 * getList is passed to the loading row's view model, which is what can request another page when
 * retrying.
 */
class ContributionAdapter(
    private val context: Context,
    private val userId: Int,
    val getList: () -> Unit = {}
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    // Set in onAttachedToRecyclerView; removeItemAt uses it to switch the item animator on and
    // off.
    private var recyclerView: RecyclerView? = null

    private val loadingViewModel = LoadingItemViewModel(this, getList)
    var itemsClickEvents: ContributionItemViewModel.ClickEvents? = null
    // Row order is the display order, so every notify call must use the index where the list was
    // actually changed.
    private val items = arrayListOf<ListItem>()
    var introMoreClicked: PublishSubject<String> = PublishSubject.create()

    // Resolved through Koin with introMoreClicked as its parameter, so the intro row can push its
    // "more" clicks into that subject.
    val introViewModel: ContributionIntroViewModel by inject { parametersOf(introMoreClicked) }

    private fun addHeaderIfAbsent() {
        if (items.any { it is HeaderItem }.not()) {
            items.add(HeaderItem())
            // The header is appended, so it lands right after the intro only when addIntroIfAbsent
            // has already run on an empty list, as addItems does.
            notifyItemInserted(items.lastIndex)
        }
    }

    private fun addIntroIfAbsent() {
        if (items.any { it is IntroItem }.not()) {
            items.add(IntroItem(introViewModel))
            notifyItemInserted(items.lastIndex)
        }
    }

    // For each page entry, a date that already has a date row reopens a group by dropping the last
    // divider; an unseen date starts a new group. For example, if the list ends "date D, item,
    // divider D" and the next page starts with date D, that divider is removed and the new items
    // follow the old ones before a fresh divider.
    fun addItems(list: List<StandardContributionListModel>) {
        val createItem = { item: StandardContributionItemModel, timestamp: Long ->
            ContributionItemWrapper(
                ContributionItemViewModel(
                    context, item,
                    ContributionItemViewModel.ContributionItemViewModelParams(itemsClickEvents, userId)
                ), timestamp
            )
        }
        // Intro goes first and header second; both are skipped on later pages.
        addIntroIfAbsent()
        addHeaderIfAbsent()
        for (listItem in list) {
            if (items.any { it is ContributionDateWrapper && it.dateViewModel.date == listItem.date }) {
                // Takes the last divider anywhere in the list, not the one tagged with this date,
                // so the merge lines up only when the repeated date is the newest group.
                val indexOfDividerToRemove = items.indexOfLast { it is DividerItem }
                if (indexOfDividerToRemove != -1) {
                    items.removeAt(indexOfDividerToRemove)
                    notifyItemRemoved(indexOfDividerToRemove)
                }
            } else {
                addDateItem(listItem.date)
            }
            listItem.items.forEachIndexed { index, item ->
                if (index == listItem.items.lastIndex) {
                    items.add(createItem(item, listItem.date))
                    notifyItemInserted(items.lastIndex)
                } else {
                    items.add(createItem(item, listItem.date))
                    notifyItemInserted(items.lastIndex)
                }
            }
            // Every processed entry closes with a divider, so its index becomes the new end of the
            // group.
            addDividerItem(listItem.date)
        }
    }

    fun addLoading() {
        items.add(
            LoadingItem()
        )
        // The loading row is appended last; removeLoading and showError rely on it still being the
        // final row.
        notifyItemInserted(items.size - 1)
    }

    fun findItem(id: String): StandardContributionItemModel? {
        val item =
            items.indexOfFirst { it is ContributionItemWrapper && it.viewModel.data.id == id }
        if (item != -1) {
            return (items[item] as ContributionItemWrapper).viewModel.data
        }
        return null
    }

    // Looks for an item still awaiting a rate or comment step: first among the rows after the
    // given item, and otherwise from the top of the list down to just before it. It returns null
    // when the id is absent or no other such item exists. The given item itself is never returned.
    fun findNextStrongItemAfterIfPossible(id: String): StandardContributionItemModel? {
        val index = items.indexOfFirst { it is ContributionItemWrapper && it.viewModel.data.id == id }
        if (index != -1) {
            val listBeforeItem = items.filterIndexed { i, _ -> i < index }
            val listAfterItem = items.filterIndexed { i, _ -> i > index }
            val nextItemAfterCurrent =
                listAfterItem.firstOrNull { it.isStrongAction() }
                    ?: listBeforeItem.firstOrNull { it.isStrongAction() }
            nextItemAfterCurrent?.let {
                return (it as? ContributionItemWrapper)?.viewModel?.data
            }
        }
        return null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].typeValue
    }

    fun isAnyIncompleteStrongAction(): Boolean {
        return items.any { it.isStrongAction() }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Animations are off by default; only removeItemAt turns them on for a moment.
        recyclerView.itemAnimator = null
        this.recyclerView = recyclerView
    }

    // The row is cast to the type its view holder expects, which holds because the view type comes
    // from the same row through typeValue.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        when (holder) {
            is ContributionIntroViewHolder -> holder.bind((items[index] as IntroItem).introViewModel)
            is ContributionHeaderViewHolder -> holder.bind()
            is ContributionDateViewHolder -> holder.bind((items[index] as ContributionDateWrapper).dateViewModel)
            is ContributionDividerViewHolder -> holder.bind()
            is ContributionItemViewHolder -> holder.bind((items[index] as ContributionItemWrapper).viewModel)
            is ContributionEmptyListViewHolder -> holder.bind()
            is RecyclerViewLoadMoreViewHolder -> {
                holder.onBind()
            }
        }
    }

    // The numbers only need to be distinct; getItemViewType and onCreateViewHolder both go through
    // this enum.
    private enum class ViewType(val value: Int) {
        ITEM(1), LOADING(2), HEADER(3), INTRO(4), DIVIDER(5), DATE(6), EMPTY_LIST(7)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewType.LOADING.value -> {
                val dataBinding: ViewDataBinding = DataBindingUtil.inflate(
                    inflater, R.layout.recyclreview_loading_retry_view_databinding, parent, false
                )
                // Root tags name the row kind; the empty-list and intro roots get none.
                dataBinding.root.tag = "loading"
                RecyclerViewLoadMoreViewHolder(dataBinding, loadingViewModel)
            }
            ViewType.HEADER.value -> {
                val dataBinding: ViewDataBinding = DataBindingUtil.inflate(
                    inflater, R.layout.contribution_header_section, parent, false
                )
                dataBinding.root.tag = "header"
                ContributionHeaderViewHolder(dataBinding)
            }
            ViewType.DATE.value -> {
                val dataBinding: ViewDataBinding = DataBindingUtil.inflate(
                    inflater, R.layout.contribution_date_section, parent, false
                )
                dataBinding.root.tag = "date"
                ContributionDateViewHolder(dataBinding)
            }
            ViewType.DIVIDER.value -> {
                val dataBinding: ViewDataBinding = DataBindingUtil.inflate(
                    inflater, R.layout.contribution_divider_section, parent, false
                )
                dataBinding.root.tag = "divider"
                ContributionDividerViewHolder(dataBinding)
            }
            ViewType.ITEM.value -> {
                val dataBinding: ViewDataBinding = DataBindingUtil.inflate(
                    inflater, R.layout.contribution_item_section, parent, false
                )
                dataBinding.root.tag = "item"
                ContributionItemViewHolder(dataBinding)
            }
            ViewType.EMPTY_LIST.value -> {
                val dataBinding: ViewDataBinding = DataBindingUtil.inflate(
                    inflater, R.layout.contribution_empty_list_section, parent, false
                )
                ContributionEmptyListViewHolder(dataBinding)
            }
            else -> {
                val dataBinding: ViewDataBinding = DataBindingUtil.inflate(
                    inflater, R.layout.contribution_intro_section, parent, false
                )
                ContributionIntroViewHolder(dataBinding)
            }

        }
    }

    // The row's loading state is cleared before removal. If the item is alone on its date, the
    // whole date group (date row, item and divider) goes; otherwise only its row goes.
    fun removeItem(item: StandardContributionItemModel) {
        items.indexOfFirst {
            it is ContributionItemWrapper && it.viewModel.data.id == item.id
        }.let {
            if (it != -1) {
                (items[it] as ContributionItemWrapper).viewModel.setLoadingStatus(false)
                if (isOnlyItemOnItsDate(item.id)) {
                    val timestamp = findTimestampOfItem(item.id)
                    removeDateItems(timestamp)
                } else {
                    removeItemAt(it)
                }
            }
        }
    }

    fun removeLastDividerIfPossible() {
        // Assumes a non-empty list; indexing lastIndex on an empty list throws.
        if (items[items.lastIndex] is DividerItem) {
            items.removeAt(items.lastIndex)
            // After removal, items.size equals the old last index, which is the removed position.
            notifyItemRemoved(items.size)
        }
    }

    fun removeLoading() {
        loadingViewModel.hideLoading()
        // Removes whatever row is last, assuming it is the loading row added by addLoading.
        items.removeAt(items.size - 1)
        notifyItemRemoved(items.size)
    }

    fun showError() {
        loadingViewModel.showError()
        notifyItemChanged(items.size - 1)
    }

    // Replaces the action in place and rebinds that row, which also changes how isStrongAction
    // treats the item.
    fun updateItem(id: String, action: StandardContributionActionModel) {
        val index =
            items.indexOfFirst { it is ContributionItemWrapper && it.viewModel.data.id == id }
        if (index != -1) {
            val item = (items[index] as ContributionItemWrapper).viewModel
            item.setLoadingStatus(false)
            item.data.action = action
            notifyItemChanged(index)
        }
    }

    private fun addDateItem(timestamp: Long) {
        items.add(
            ContributionDateWrapper(
                ContributionDateViewModel(context, timestamp),
                timestamp
            )
        )
        notifyItemInserted(items.lastIndex)
    }

    private fun addDividerItem(timestamp: Long) {
        items.add(DividerItem(timestamp))
        notifyItemInserted(items.lastIndex)
    }

    // The filter takes a snapshot of the matching rows first. Each pass then removes the first row
    // still carrying that timestamp, so a group of date, item and divider is cleared in three
    // passes, each with its own removal notice. A null timestamp removes nothing.
    private fun removeDateItems(timestamp: Long?) {
        timestamp?.let { timestampValue ->
            items.filterIsInstance<DatedItem>().filter { it.timestamp == timestampValue }
                .forEach { item ->
                    val indexOfTargetDate =
                        items.indexOfFirst { it is DatedItem && it.timestamp == item.timestamp }
                    removeItemAt(indexOfTargetDate)
                }
        }
    }

    private fun findTimestampOfItem(id: String): Long? {
        // Callers must pass an id that is present: with no match, the null is cast to a non-null
        // type and throws instead of returning null.
        return (items.firstOrNull { it is ContributionItemWrapper && it.viewModel.data.id == id } as ContributionItemWrapper).timestamp
    }

    private fun removeItemAt(index: Int) {
        // Turns the animator on just for this removal, then turns it off again after 500 ms, so
        // later inserts and changes show without animation.
        recyclerView?.itemAnimator = DefaultItemAnimator() //DefaultItemAnimator() for animation
        items.removeAt(index)
        notifyItemRemoved(index)
        Handler().postDelayed({
            recyclerView?.itemAnimator = null
        }, 500)
    }

    private fun isOnlyItemOnItsDate(id: String): Boolean {
        val timestamp = findTimestampOfItem(id) ?: return false
        // Counts contribution rows that share the item's timestamp; a count of 1 means only the
        // item itself is left.
        return items.count { it is ContributionItemWrapper && it.timestamp == timestamp } <= 1
    }

    // An item is a strong action while its next step is still a rating or a comment
    private fun ListItem.isStrongAction(): Boolean {
        if (this is ContributionItemWrapper) {
            return when (viewModel.data.action.next) {
                StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_RATE.type,
                StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_COMMENT.type -> true
                else -> false
            }
        }
        return false
    }

    // Every row that matches no other case counts as ITEM, which in practice means
    // ContributionItemWrapper.
    private val ListItem.typeValue: Int
        get() = when (this) {
            is LoadingItem -> ViewType.LOADING.value
            is ContributionDateWrapper -> ViewType.DATE.value
            is IntroItem -> ViewType.INTRO.value
            is HeaderItem -> ViewType.HEADER.value
            is DividerItem -> ViewType.DIVIDER.value
            is EmptyListItem -> ViewType.EMPTY_LIST.value
            else -> ViewType.ITEM.value
        }

    private class ContributionDateWrapper(
        val dateViewModel: ContributionDateViewModel, timestamp: Long
    ) : DatedItem(timestamp)

    private class DividerItem(timestamp: Long) : DatedItem(timestamp)

    // Date rows, dividers and contribution rows share this base so a whole date group can be found
    // and removed by timestamp.
    private open class DatedItem(val timestamp: Long) : ListItem

    private class ContributionItemWrapper(
        val viewModel: ContributionItemViewModel,
        timestamp: Long
    ) :
        DatedItem(timestamp)

    private class IntroItem(val introViewModel: ContributionIntroViewModel) : ListItem

    private class LoadingItem : ListItem

    private class HeaderItem : ListItem

    private class EmptyListItem : ListItem

    private interface ListItem

    // Acts only when no contribution rows remain. It appends the empty-list row, drops the header,
    // and refreshes everything, since removing the header shifts positions.
    fun addEmptyListTextAndRemoveHeaderIfPossible() {
        if (items.none { it is ContributionItemWrapper }) {
            items.add(EmptyListItem())
            if (items.any { it is HeaderItem }) {
                items.removeAt(items.indexOfFirst { it is HeaderItem })
            }
            notifyDataSetChanged()
        }
    }
}
