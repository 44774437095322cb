/*
 * Drives a dialog that lists the logged-in user's lists in a paged recycler adapter, keyed by
 * uuid, so a business can be added to them. setupAdapter must run after uuid is set and before the
 * other methods do anything, because every adapter call is null-safe and does nothing until the
 * adapter exists. It hands loadNextPage to the adapter, wires the adapter's add-dialog subject to
 * onOpenAddDialogClicked, sends adapter errors to the bindable error, and appends an add button
 * and a loading row. Close and submit both send a tracking event and emit on onCloseDialogClicked.
 */
package ir.telraro.dunro.ui.userlists.viewmodel

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.Bindable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import ir.telraro.BR
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.android.view.CustomSnackbar.CustomSnackbarError
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.ui.userlists.model.UserListsModel
import ir.telraro.dunro.ui.userlists.view.UserListsDialogRecyclerViewAdapter

class UserListsAddEditBusinessDialogViewModel(
    private val model: UserListsModel,
    compositeDisposable: CompositeDisposable
) :

    DunroViewModel(compositeDisposable) {
    @Bindable
    var error: CustomSnackbarError? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.error)
        }

    var userListsAdapter: UserListsDialogRecyclerViewAdapter? = null
    private val disposables: CompositeDisposable = compositeDisposable
    private var page: Int = 1
    /**
     * blockingGet runs while the view model is being constructed, so the constructing thread waits
     * until the logged-in user is available.
     */
    private val user = model.getLoggedInUser().blockingGet()

    // Loads the next page of lists; adds a loading row while more items remain.
    private val loadNextPage: () -> Unit = {
        disposables.add(model.getUserListsData(user.id.toInt(), page, uuid)
            .subscribe({ it ->
                userListsAdapter?.addItems(it.found, true)

                userListsAdapter?.addItems(it.items)

                // Paging continues only while the adapter count is below the reported total and
                // the last page returned items. For example, with 20 items shown and a total of
                // 45, page goes from 1 to 2 and a loading row is added. An empty page stops paging
                // even if the total claims more.
                if ((userListsAdapter?.getListItemCount() ?: 0) < it.total && it.items.isNotEmpty()) {
                    page++
                    userListsAdapter?.addLoading()
                }

            }, {

                // On failure page is not advanced, so the next call asks for the same page again.
                it.printStackTrace()
                userListsAdapter?.showError()
            })
        )
    }
    /**
     * loadNextPage reads uuid each time it runs, but the adapter gets the value uuid has when
     * setupAdapter is called.
     */
    var uuid: String = ""
    val onOpenAddDialogClicked = PublishSubject.create<Unit>()
    val onCloseDialogClicked = PublishSubject.create<Unit>()

    @Bindable
    var title = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }

    /**
     * Wraps the throwable with an empty message and a click listener that does nothing, and
     * assigns it to error so the binding is notified.
     */
    private fun showError(e: Throwable) {
        error = CustomSnackbarError(
            e,
            "",
            NoOpClickListener,
            false
        )
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View) {}
    }

    fun addItemToList(item: StandardUserListsItemDetailModel) {

        userListsAdapter?.addItem(item)
    }

    fun getAdapterItems(): List<StandardUserListsItemDetailModel>? {
        return userListsAdapter?.getAdapterItem()
    }

    fun onClose() {
        sendTrack(
            PiwikTrackCategory.ADD_BUSINESS_TO_WISHLIST, PiwikTrackAction.ADD_BUSINESS_TO_WISHLIST_CANCEL,
            url = uuid
        )
        onCloseDialogClicked.onNext(Unit)
    }

    fun submitAndClose() {
        sendTrack(
            PiwikTrackCategory.ADD_BUSINESS_TO_WISHLIST, PiwikTrackAction.ADD_BUSINESS_TO_WISHLIST_SUBMIT_AND_RETURN,
            url = uuid
        )
        onCloseDialogClicked.onNext(Unit)
    }

    @SuppressLint("CheckResult")
    fun setupAdapter() {
        // The adapter is built with the current uuid and the paging lambda.
        userListsAdapter = UserListsDialogRecyclerViewAdapter(loadNextPage, model, uuid)
        userListsAdapter?.openAddDialog = onOpenAddDialogClicked
        // Errors reported by the adapter become snackbar errors through showError.
        userListsAdapter?.onError
            ?.subscribe {
                showError(it)
            }

        userListsAdapter?.addAddButton()

        // The first loading row is appended after the add button.
        userListsAdapter?.addLoading()

    }
}
