/*
 * Backs a paged, swipe-refreshable conversation list with bindable error and refresh state. Pages
 * of ITEMS_PER_PAGE are fetched, merged into the adapter's rows by conversation id through a
 * shared mapper, sorted newest-first by updatedAt and pushed to the adapter with a computed diff.
 * The first load runs from init, further pages through the callback given to the adapter, and
 * onResume refetches the first page. Every subscription is added to the shared
 * CompositeDisposable.
 */
package ir.telraro.dunro.ui.conversation.viewmodel

import android.content.Context
import android.view.View

import androidx.databinding.Bindable
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import ir.telraro.BR
import ir.telraro.android.user.User
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardConversationModel
import ir.telraro.dunro.helper.pushnotificationhandler.PushNotification
import ir.telraro.dunro.ui.conversation.model.ConversationModel
import ir.telraro.dunro.ui.conversation.view.ConversationActivity
import ir.telraro.dunro.ui.conversation.view.ConversationAdapter

class ConversationListViewModel(private val context: Context, private val conversationModel: ConversationModel, private val compositeDisposable: CompositeDisposable) : DunroViewModel(compositeDisposable) {
    companion object {
        const val ITEMS_PER_PAGE: Int = 10
    }

    @Bindable
    var error: CustomSnackbar.CustomSnackbarError? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.error)
        }

    /**
     * this is to indicate if the refresher is active or not
     */
    @Bindable
    var refreshingInProgress: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.refreshingInProgress)
        }

    /**
     * Merges a fetched page into the adapter's rows: existing rows whose id is in the response are
     * dropped and rebuilt from it, so no id appears twice. Rows 1, 2, 3 and a response of 2, 4
     * give 1, 3, 2, 4 before the updatedAt sort.
     */
    private val mapper = io.reactivex.functions.Function<List<StandardConversationModel>, ConversationAdapter.UpdateParams> { response ->
        val newData = conversationAdapter.getItems().filterNotNull().filter { listItem -> response.none { listItem.conversation.id == it.id } }.toMutableList()
        newData.addAll(response.map { ConversationItemViewModel(context, navigationSource, it) })
        newData.sortByDescending { it.conversation.updatedAt }
        ConversationAdapter.UpdateParams(newData, conversationAdapter.calcDiff(newData))
    }

    /**
     * The adapter receives loadConversations as its callback for requesting the next page.
     */
    val conversationAdapter = ConversationAdapter(context) { loadConversations() }

    /**
     * Kept separately so the refresh listener can cancel a page request still in flight.
     */
    private var loadDisposable: Disposable? = null

    val onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        // Emptying the list and re-adding the progress row starts loading again from offset 0; a
        // page still loading for the old list is dropped.
        loadDisposable?.dispose()
        conversationAdapter.clear()
        refreshingInProgress = false
        conversationAdapter.addProgressItem()
    }

    init {
        // doFinally in loadConversations clears this when the first load ends, whether it succeeds
        // or fails.
        refreshingInProgress = true
        loadConversations()
    }

    private fun loadConversations() {
        // The offset is one less than the non-null item count, floored at zero: 11 items request
        // offset 10, and an empty adapter requests 0 rather than -1.
        loadDisposable = conversationModel.getConversations(ITEMS_PER_PAGE, (conversationAdapter.getNonNullItemCount() - 1).let { if (it < 0) 0 else it })
                .map(mapper)
                .doFinally { refreshingInProgress = false }
                .subscribe({
                    conversationAdapter.hideProgressItem()
                    conversationAdapter.update(it)
                    if (isEndOfList().not()) {
                        conversationAdapter.addProgressItem()
                    }
                }, {
                    conversationAdapter.hideProgressItem()
                    it.printStackTrace()
                    // The snackbar action re-adds the progress row so loading can be retried.
                    error = CustomSnackbar.CustomSnackbarError(it, listener = View.OnClickListener {
                        conversationAdapter.addProgressItem()
                    })
                })
        // The non-null assertion holds because loadDisposable was assigned just above.
        compositeDisposable.add(loadDisposable!!)
    }

    /**
     * With pages of 10, 20 items means another page may exist, while 23 or 0 items means the list
     * is finished.
     */
    private fun isEndOfList() = ((conversationAdapter.getNonNullItemCount()) % ITEMS_PER_PAGE != 0) || conversationAdapter.getNonNullItemCount() == 0

    fun close() {
        actionSource.onNext(DunroViewModel.Action.FINISH)
    }

    val user: User
        get() = conversationModel.getLoggedInUser()

    fun onConversationUpdated(conversation: StandardConversationModel) {
        val newData = conversationAdapter.getItems().filterNotNull().toMutableList()
        // Replacing by id keeps one row per conversation; an unknown id just adds a new row.
        val conversationIdx = newData.indexOfFirst { it.conversation.id == conversation.id }
        if (conversationIdx > -1) {
            newData.removeAt(conversationIdx)
        }
        newData.add(ConversationItemViewModel(context, navigationSource, conversation))
        if (newData.count() > 1)
            newData.sortByDescending { it.conversation.updatedAt }
        // No diff is computed here, unlike the paged loads that go through the mapper.
        conversationAdapter.update(newData)
    }

    fun onConversationResult() {

    }

    fun onNewConversationReceived(conversation: StandardConversationModel) {
        if (conversationModel.isUserLoggedIn().not()) {
            actionSource.onNext(DunroViewModel.Action.FINISH)
            return
        }
        navigationSource.onNext(DunroViewModel.NavigationModel(ConversationActivity.createIntent(context, conversation), 9187))
    }

    fun onNewMessageReceived(pushNotification: PushNotification<StandardConversationModel>) {
        // Throws if the notification carries no data.
        onConversationUpdated(pushNotification.data!!)
    }

    fun onResume() {
        // Skips the refresh when the adapter's first item is null, leaving that state to the paged
        // loading path.
        if (conversationAdapter.getItemAt(0) == null) {
            return
        }
        // Refetches offset 0 and merges through the mapper, so rows beyond the first page are kept
        // while first-page conversations are refreshed or added; refreshingInProgress is not
        // touched here.
        compositeDisposable.add(
                conversationModel.getConversations(ITEMS_PER_PAGE, 0)
                        .map(mapper)
                        .subscribe({
                            conversationAdapter.update(it)
                        }, {
                            it.printStackTrace()
                            error = CustomSnackbar.CustomSnackbarError(it, listener = View.OnClickListener {
                                conversationAdapter.addProgressItem()
                            })
                        })
        )
    }
}
