/*
 * Backs the detail screen of a single user list: it loads the list by `id`, fills a
 * `UserListsItemDetailAdapter`, and works out whether the logged-in user owns the list. It also
 * adds or removes bookmarked businesses and edits or deletes the list through a popup menu and
 * confirmation dialogs. The loaded `item` is kept in step with the adapter by hand: each success
 * handler changes the local bookmark list and count and then tells the adapter. `id` must be set
 * before `setupAdapter`. Calls that read `item` must wait until a load has succeeded or
 * `updateItem` has run. Navigation and dialog requests reach the view through `PublishSubject`s
 * and the base class's sources.
 */
package ir.telraro.dunro.ui.userlists.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.sendTrack
import ir.telraro.android.user.User
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardCommonBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsBookmarkRequest
import ir.telraro.dunro.ui.userlists.model.UserListsModel
import ir.telraro.dunro.ui.userlists.view.UserListsItemDetailAdapter
import ir.telraro.dunro.util.dpToPx
import ir.telraro.dunro.widget.LineItemDecoration

class UserListsItemDetailViewModel(private val context: Context,
                                   private val model: UserListsModel,
                                   private val compositeDisposable: CompositeDisposable) : DunroViewModel(compositeDisposable) {

    /**
     * Used by every request and passed to the adapter, so it must be assigned before
     * `setupAdapter` runs.
     */
    var id: String = ""
    /**
     * Assigned only when a load succeeds or `updateItem` runs; reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var item: StandardUserListsItemDetailModel
    /**
     * Becomes true only after the server confirms the list was deleted, just before `finish`, so
     * it tells a deletion apart from a plain back press.
     */
    var shouldDelete = false

    @get:Bindable
    var loading = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loading)
        }

    /**
     * True when the loaded list's user id equals the logged-in user's id; it is copied into the
     * adapter after each load.
     */
    @get:Bindable
    var owner = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.owner)
        }

    /**
     * Each assignment replaces the current snackbar error and notifies the binding.
     */
    @get:Bindable
    var error: CustomSnackbar.CustomSnackbarError? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.error)
        }

    @get:Bindable
    var userListsItemDetailAdapter: UserListsItemDetailAdapter? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.userListsItemDetailAdapter)
        }

    /**
     * Blocks the calling thread until the model's logged-in-user source emits, then casts the
     * result to `User`; it is read on every load to compute `owner`.
     */
    val user: User
        get() = model.getLoggedInUser().blockingGet() as User
    /**
     * Picks between the empty view and the list; NONE is the starting value and is set again after
     * a delete attempt ends.
     */
    val state = ObservableField<State>(State.NONE)
    /**
     * These subjects are handed to the adapter inside `setupAdapter`. If one is replaced after
     * that call, the adapter keeps emitting into the old instance.
     */
    var openBusiness: PublishSubject<String> = PublishSubject.create()
    var addBusinessToList: PublishSubject<Unit> = PublishSubject.create()
    var followList: PublishSubject<StandardUserListsItemDetailModel> = PublishSubject.create()
    var openEditDialog: PublishSubject<StandardUserListsItemDetailModel> = PublishSubject.create()

    // Reloads the list details when the adapter asks for it
    private val reloadAction: () -> Unit = {
        compositeDisposable.add(model.getUserListsItemDetail(id).subscribe({
            // This path differs from `setupAdapter`. It does not toggle `loading` or change
            // `state`, and it removes the adapter's loading row before adding the header and
            // items.
            item = it
            owner = it.user?.id == user.id
            title = it.title
            userListsItemDetailAdapter?.owner = owner
            userListsItemDetailAdapter?.removeLoading()
            userListsItemDetailAdapter?.addHeaderIfPossible(it)
            userListsItemDetailAdapter?.addItems(it.bookmark)
        }, {
            // A failed reload is shown only inside the adapter; the `error` snackbar is not
            // touched.
            userListsItemDetailAdapter?.showError()
        }))
    }
    val itemDecoration = LineItemDecoration(context, 0, 20.dpToPx(context), 20.dpToPx(context), true)

    @get:Bindable
    var title = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }

    enum class State {
        EMPTY, LIST, NONE
    }

    fun addBusinessToList() {
        addBusinessToList.onNext(Unit)
    }

    fun share() {
    }

    fun finish() {
        actionSource.onNext(DunroViewModel.Action.ON_BACK_PRESSED)
    }

    /**
     * `doFinally` runs on success and on failure, so `loading` and `state` are always reset. Only
     * on success are `shouldDelete` set and the screen closed.
     */
    private fun deleteList() {
        sendTrack(PiwikTrackCategory.SINGLE_LIST, PiwikTrackAction.SINGLE_LIST_OPTION_DELETE, contentName = id)
        compositeDisposable.add(model.deleteUserListsFolder(id)
                .doOnSubscribe {
                    loading = true
                }
                .doFinally {
                    loading = false
                    state.set(State.NONE)
                }
                .subscribe({
                    shouldDelete = true
                    finish()
                }, {
                    showError(it)
                }))
    }

    private fun confirmDeleteList() {
        // Deletion runs only from the dialog's OK button; dismissing the dialog does nothing.
        dialogSource.onNext(DialogStylizer.Params(
                "حذف لیست علاقه\u200cمندی",
                "آیا مطمئنید؟",
                false,
                okButtonText = "بله، حذف",
                okButtonAction = {
                    deleteList()
                }
        ))
    }

    private fun openEditList() {
        sendTrack(PiwikTrackCategory.SINGLE_LIST, PiwikTrackAction.SINGLE_LIST_OPTION_EDIT, contentName = id)
        openEditDialog.onNext(item)
    }

    fun onAddBusinessResult(business: StandardBusinessModel) {
        // Skips businesses already in the list, matched by uuid. For example, with bookmarks a and
        // b, adding b returns without sending a request.
        if (item.bookmark.any { it.uuid == business.uuid }) return
        val request = UserListsBookmarkRequest(business.uuid)
        compositeDisposable.add(model.createUserListsBookmark(item.id, request)
                .doOnSubscribe {
                    loading = true
                }
                .doFinally {
                    loading = false
                }
                .subscribe({
                    // Copies the picked business into the common model type that the bookmark list
                    // and adapter hold.
                    val businessModel = StandardCommonBusinessModel(
                            address = business.address,
                            rate = business.rate,
                            title = business.title,
                            uuid = business.uuid,
                            logoUrl = business.logoUrl,
                            location = business.location
                    )

                    // The header is added before the item, so a list that was empty gets its
                    // header above the first row. The local list and count then grow by one, and
                    // `state` becomes LIST because the list now has at least one entry.
                    userListsItemDetailAdapter?.addHeaderIfPossible(item)
                    userListsItemDetailAdapter?.addItem(businessModel)
                    item.bookmark.add(businessModel)
                    item.count = item.count + 1
                    state.set(State.LIST)
                }, {
                    // The snackbar action retries with the same business; the duplicate check runs
                    // again on the retry.
                    showError(it) { onAddBusinessResult(business) }
                }))
    }

    @SuppressLint("CheckResult")
    fun setupAdapter() {
        userListsItemDetailAdapter = UserListsItemDetailAdapter(context, reloadAction, id)
        // `delete` emits a business uuid; the delete is tracked and then confirmed by a dialog
        // before any request is made.
        userListsItemDetailAdapter?.delete?.subscribe {
            sendTrack(PiwikTrackCategory.SINGLE_LIST, PiwikTrackAction.SINGLE_LIST_BUSINESS_OPTION_DELETE, subContentName = id, contentName = it)
            confirmDeleteBusiness(it)
        }
        userListsItemDetailAdapter?.openBusiness = openBusiness
        userListsItemDetailAdapter?.addBusinessToList = addBusinessToList
        userListsItemDetailAdapter?.followList = followList
        compositeDisposable.add(model.getUserListsItemDetail(id)
                .doOnSubscribe {
                    loading = true
                }
                .doFinally {
                    loading = false
                }
                .subscribe({
                    item = it
                    owner = it.user?.id == user.id
                    title = it.title
                    userListsItemDetailAdapter?.owner = owner
                    // An empty list only switches to EMPTY and adds nothing to the adapter. A
                    // non-empty list adds the header first and then every bookmark.
                    if (it.bookmark.isEmpty()) {
                        state.set(State.EMPTY)
                    } else {
                        state.set(State.LIST)
                        userListsItemDetailAdapter?.addHeaderIfPossible(it)
                        userListsItemDetailAdapter?.addItems(it.bookmark)
                    }
                }, {
                    // The retry action reruns the whole setup, not just the request.
                    error = CustomSnackbar.CustomSnackbarError(
                            it,
                            "تلاش مجدد",
                            View.OnClickListener { setupAdapter() },
                            true
                    )
                }))
    }

    /**
     * The popup rows follow the order of `list`, and the click handler maps position 0 to edit and
     * 1 to delete. Reordering the list means changing the `when` too.
     */
    fun showOptions(view: View) {
        sendTrack(PiwikTrackCategory.SINGLE_LIST, PiwikTrackAction.SINGLE_LIST_OPTION, contentName = id)
        val list = mutableListOf<String>()
        list.add("ویرایش")
        list.add("حذف")

        val popup = ListPopupWindow(view.context)
        popup.anchorView = view
        popup.width = 120.dpToPx(view.context)
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.isModal = true
        popup.setAdapter(object : ArrayAdapter<String>(view.context, R.layout.popup_item_view, list) {
            @SuppressLint("ViewHolder")
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                // Each row is inflated and bound on every call without reusing `convertView`; the
                // row layout's `title` variable receives the string.
                val binding: ViewDataBinding? = DataBindingUtil.inflate(LayoutInflater.from(view.context), R.layout.popup_item_view, null, false)
                binding?.setVariable(BR.title, getItem(position))
                binding?.executePendingBindings()
                return binding?.root!!
            }
        })
        popup.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0 -> openEditList()
                1 -> confirmDeleteList()
            }
            popup.dismiss()
        }
        popup.show()
    }

    /**
     * Replaces the stored list, for example with the result of the edit dialog, rebinds the title
     * and asks the adapter to refresh its header.
     */
    fun updateItem(item: StandardUserListsItemDetailModel) {
        this.item = item
        title = item.title
        userListsItemDetailAdapter?.updateHeader()
    }

    /**
     * On success the count drops by one and the entry is removed locally if present, then from the
     * adapter. For example, with bookmarks a and b, deleting a leaves b and the state unchanged;
     * deleting b then empties the list and sets EMPTY.
     */
    private fun deleteBusiness(uuid: String) {
        compositeDisposable.add(model.deleteUserListsBookmark(id, uuid).subscribe({
            item.count = item.count - 1
            if (item.bookmark.any { it.uuid == uuid }) item.bookmark.removeAt(item.bookmark.indexOfFirst { it.uuid == uuid })
            userListsItemDetailAdapter?.removeItem(uuid)
            userListsItemDetailAdapter?.updateHeader()
            if (item.bookmark.isEmpty()) state.set(State.EMPTY)
        }, {
            showError(it)
        }))
    }

    private fun confirmDeleteBusiness(uuid: String) {
        dialogSource.onNext(DialogStylizer.Params(
                "حذف کسب و کار",
                "آیا مطمئنید؟",
                false,
                okButtonText = "بله، حذف",
                okButtonAction = {
                    deleteBusiness(uuid)
                }))
    }

    /**
     * The action label is empty and the default action does nothing. So the delete calls get a
     * snackbar with no retry, while `onAddBusinessResult` passes its own retry.
     */
    private fun showError(t: Throwable, action: () -> Unit = {}) {
        error = CustomSnackbar.CustomSnackbarError(
                t,
                "",
                View.OnClickListener { action.invoke() },
                false
        )
    }
}
