/*
 * Backs a dialog that either creates a new list folder or edits an existing one; it is in edit
 * mode when the passed item has a non-empty id. Title and description edits are written straight
 * into the passed standardUserListsItem, so the caller's object changes as the user types.
 * onDoneClicked sets requesting, sends tracking, builds a UserListsFolderRequest and calls create
 * or update on the model. On success the dialog closes and the listener gets onItemAdded or
 * onItemUpdated. On failure requesting is cleared and error is set for the snackbar. closeDialog
 * is the stream that tells the view to dismiss.
 */
package ir.telraro.dunro.ui.userlists.viewmodel

import android.text.Editable
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import io.reactivex.subjects.PublishSubject
import ir.telraro.BR
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.android.user.User
import ir.telraro.android.view.CustomSnackbar.CustomSnackbarError
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsFolderRequest
import ir.telraro.dunro.ui.userlists.model.UserListsModel
import ir.telraro.dunro.ui.userlists.view.UserListsAddEditFolderDialog

class UserListsAddEditFolderDialogViewModel(
    val listener: UserListsAddEditFolderDialog.ListUpdateListener,
    val standardUserListsItem: StandardUserListsItemDetailModel,
    val model: UserListsModel
) :
    BaseObservable() {
    /**
     * Bound to the view while a create or update call is in flight; both the success and error
     * callbacks set it back to false.
     */
    @Bindable
    var requesting: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.requesting)
        }

    @Bindable
    var error: CustomSnackbarError? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.error)
        }
    val closeDialog = PublishSubject.create<Unit>()


    private fun showError(e: Throwable) {
        error = CustomSnackbarError(
            e,
            "",
            NoOpClickListener,
            false
        )
    }


    private fun createFolder(request: UserListsFolderRequest) {
        model.createUserListsFolder(request)
            .subscribe({
                requesting = false
                // The dialog is closed before the listener is told about the new item. close()
                // also sends its own tracking event.
                close()

                listener.onItemAdded(it)
            }, {
                requesting = false
                showError(it)
            })
    }


    private fun updateFolder(request: UserListsFolderRequest) {

        model.updateUserListsFolder(standardUserListsItem.id, request)
            .subscribe({
                // Stores the update time in seconds: System.currentTimeMillis() of 1234567 ms
                // gives 1234.
                standardUserListsItem.updatedAt = System.currentTimeMillis() / 1000
                requesting = false
                close()
                listener.onItemUpdated(standardUserListsItem)
            }, {
                requesting = false
                showError(it)
            })
    }

    /**
     * Sends the back-navigation event that matches the mode, then asks the view to dismiss.
     */
    fun backPressed() {
        if (isInEditMode())
            sendTrack(PiwikTrackCategory.UPDATE_LIST, PiwikTrackAction.SINGLE_LIST_RETURN)
        else
            sendTrack(
                PiwikTrackCategory.CREATE_NEW_LIST,
                PiwikTrackAction.USER_PROFILE_CREATE_NEW_LIST_RETURN
            )
        closeDialog.onNext(Unit)
    }

    fun close() {
        if (isInEditMode())
            sendTrack(PiwikTrackCategory.UPDATE_LIST, PiwikTrackAction.SINGLE_LIST_CANCEL)
        else
            sendTrack(
                PiwikTrackCategory.CREATE_NEW_LIST,
                PiwikTrackAction.USER_PROFILE_CREATE_NEW_LIST_CANCEL
            )
        closeDialog.onNext(Unit)
    }

    /**
     * The title text is chosen by edit mode.
     */
    fun getDIALOG_TITLE(): String = if (isInEditMode()) "ویرایش نام لیست علاقه‌مندی" else "ساختن لیست علاقه‌مندی جدید"
    /**
     * Blocks on each call until the logged-in user is returned.
     */
    fun getUser(): User = model.getLoggedInUser().blockingGet()

    fun isInEditMode() = standardUserListsItem.id.isNotEmpty()
    fun onDescriptionChanged(desc: Editable) {
        standardUserListsItem.description = desc.toString()
    }

    fun onDoneClicked() {
        // Set before the tracking call and the request, so the view shows progress for the whole
        // call.
        requesting = true
        if (isInEditMode())
            sendTrack(
                PiwikTrackCategory.UPDATE_LIST,
                PiwikTrackAction.SINGLE_LIST_SUBMIT,
                getUser().id,
                url = standardUserListsItem.id
            )
        else
            sendTrack(
                PiwikTrackCategory.CREATE_NEW_LIST,
                PiwikTrackAction.USER_PROFILE_CREATE_NEW_LIST_SUBMIT
            )

        val reqBody = UserListsFolderRequest(
            standardUserListsItem.title,
            if (standardUserListsItem.description.isEmpty()) null else standardUserListsItem.description
        )
        // With an empty id the request creates a folder; otherwise it updates the folder with this
        // item's id.
        if (!isInEditMode())
            createFolder(reqBody)
        else
            updateFolder(reqBody)
    }

    fun onTitleChanged(title: Editable) {
        standardUserListsItem.title = title.toString()
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View) {}
    }
}
