/*
 * Drives one list row in a dialog where a business is added to or removed from the user's lists.
 * checkedStateChanged picks a create or delete bookmark request from the current checked state.
 * Its callbacks flip checked, clear requesting, adjust the list count and update the list's
 * bookmark entries. Views observe requesting, checked and businessCount through data binding, and
 * failures are pushed to onError for the host to handle.
 */
package ir.telraro.dunro.ui.userlists.viewmodel

import android.annotation.SuppressLint
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import io.reactivex.subjects.PublishSubject
import ir.telraro.BR
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.model.StandardCommonBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsBookmarkRequest
import ir.telraro.dunro.ui.userlists.model.UserListsModel

class UserListsDialogItemViewModel(val data : StandardUserListsItemDetailModel, val model : UserListsModel,val uuid:String, val isSelected : Boolean = false) : BaseObservable(){
    @Bindable
    var requesting = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.requesting)
        }
    @Bindable
    var checked = isSelected
        set(value) {
            field = value
            notifyPropertyChanged(BR.checked)
        }
    var onError: PublishSubject<Throwable> = PublishSubject.create<Throwable>()
    val USER_LISTS_ITEM_COUNT_STRING = "%s کسب\u200cوکار"
    val USER_LISTS_ITEM_UPDATED_AT_STRING = "آخرین بروزرسانی: %s"

    /**
     * Has no backing field: reads and writes go straight to data.count, so the change lands in the
     * shared list model.
     */
    var businessCount: Int
        @Bindable get() = data.count
        set(value) {
            notifyPropertyChanged(BR.businessCount)
            data.count = value
        }

    /**
     * The Disposable from each subscribe is dropped, so a request started here cannot be cancelled
     * from this class.
     */
    @SuppressLint("CheckResult")
    public fun checkedStateChanged() {
        requesting = true
        // checked keeps the pre-toggle state until a request succeeds. False means add and is
        // tracked with value 1; true means remove and is tracked with -1.
        if (!checked) {
            sendTrack(
                    PiwikTrackCategory.ADD_BUSINESS_TO_WISHLIST,
                    PiwikTrackAction.ADD_BUSINESS_TO_WISHLIST_TO_EXISTED_LIST,
                    uuid,
                    1,
                    data.id
            )
            model.createUserListsBookmark(data.id, UserListsBookmarkRequest(uuid))
                    .subscribe({
                        checked = !checked
                        requesting = false
                        businessCount += 1
                        data.bookmark.add(StandardCommonBusinessModel(uuid = uuid))
                    }, {
                        // The self-assignment keeps the value but still runs the setter, so bound
                        // views are told to re-read checked.
                        checked = checked
                        requesting = false
                        onError.onNext(it)
                    })
        } else {
            sendTrack(PiwikTrackCategory.ADD_BUSINESS_TO_WISHLIST, PiwikTrackAction.ADD_BUSINESS_TO_WISHLIST_TO_EXISTED_LIST, uuid, -1, data.id)
            model.deleteUserListsBookmark(data.id, uuid)
                    .subscribe({
                        checked = !checked
                        requesting = false
                        businessCount -= 1
                        // The any check stops indexOfFirst from returning -1, which removeAt would
                        // reject; only the first matching entry is removed.
                        if (data.bookmark.any { it.uuid.equals(uuid) }) {
                            data.bookmark.removeAt(data.bookmark.indexOfFirst { it.uuid.equals(uuid) })
                        }
                    }, {
                        checked = checked
                        requesting = false
                        onError.onNext(it)
                    })
        }
    }
}
