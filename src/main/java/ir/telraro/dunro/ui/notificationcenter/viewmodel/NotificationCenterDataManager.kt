/*
 * Keeps a paged, observable list of notification rows and loads further pages on demand through
 * the fetcher each subclass supplies. fetchFirstPage only resets state and shows the loading row.
 * onEndOfPageReached then requests the next page, guarded by the loading and noMoreData flags.
 * Results are handled on the main thread and announced through onSuccess or onError.
 */
package ir.telraro.dunro.ui.notificationcenter.viewmodel

import android.content.Context
import android.view.View

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.helper.observablelistadapter.ObservableCollection
import ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel
import ir.telraro.dunro.ui.notificationcenter.model.NotificationCenterModel

abstract class NotificationCenterDataManager(
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    protected val notificationCenterModel: NotificationCenterModel) : NotificationCenterPageManager {

    /**
     * Holds the last page requested. It is reset to 0, so the first page fetched is 1.
     */
    private var pageIndex: Int = 0

    private val itemsCollection = ObservableCollection<NotificationCenterUiModel>()
    val items: List<NotificationCenterUiModel>
        get() = itemsCollection
    /**
     * Emitted once per successful page, before the new items are added.
     */
    val onSuccess = PublishSubject.create<Unit>()!!
    val onError = PublishSubject.create<CustomSnackbar.SnackBarParams>()!!

    private var loading = false
    private var noMoreData = false

    private var pageRequest: Disposable? = null

    abstract protected fun getNotificationFetcher(): (Int) -> Single<List<NotificationCenterUiModel>>

    fun addItem(index: Int, newItem: NotificationCenterUiModel) {
        itemsCollection.add(index, newItem)
    }

    private fun fetchPage(page: Int) {

        // loading stays true from subscription until after the main-thread callback finishes,
        // which blocks overlapping requests.
        compositeDisposable.add(
            getNotificationFetcher()(page).doOnSubscribe { loading = true }.observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading = false }.subscribe(
                    fun(notificationsList: List<NotificationCenterUiModel>) {
                        onSuccess.onNext(Unit)
                        itemsCollection.removeLoading()
                        itemsCollection.addAll(notificationsList)
                        // An empty page ends paging: no loading row is re-added, and further
                        // end-of-page calls are ignored.
                        if (!notificationsList.isEmpty()) {
                            itemsCollection.addLoading()
                        } else {
                            noMoreData = true
                        }
                    }, fun(e: Throwable) {
                        e.printStackTrace()
                        itemsCollection.removeLoading()
                        // The retry listener refetches the same page number, because pageIndex was
                        // already advanced.
                        onError.onNext(CustomSnackbar.CustomSnackbarError(e = e, listener = View.OnClickListener {
                            this.fetchPage(page)
                        }, isLocked = true, interact = true).toSnackbarParams(context))
                    }).also { pageRequest = it }
        )
    }

    override fun fetchFirstPage() {
        // Removing the request from the CompositeDisposable also disposes it, so a stale page
        // cannot append to the cleared list.
        pageRequest?.let { compositeDisposable.remove(it) }
        pageRequest = null
        itemsCollection.clear()
        pageIndex = 0
        noMoreData = false
        itemsCollection.addLoading()
    }

    override fun onEndOfPageReached() {
        if (!loading && !noMoreData) {
            pageIndex++
            fetchPage(pageIndex)
        }
    }

    fun removeItem(index: Int) {
        itemsCollection.removeAt(index)

    }
}
