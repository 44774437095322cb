/*
 * Exposes a list's header actions. Each action forwards the user's intent through a subject
 * supplied by the host, which does the actual work.
 */
package ir.telraro.dunro.ui.userlists.viewmodel

import androidx.databinding.BaseObservable
import io.reactivex.subjects.PublishSubject
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel

class UserListsHeaderViewModel(val data: StandardUserListsItemDetailModel, val owner: Boolean, private val addBusinessToList : PublishSubject<Unit>, private val followList : PublishSubject<StandardUserListsItemDetailModel>) : BaseObservable() {


    public val USER_LISTS_ITEM_COUNT_STRING = "%s کسب\u200cوکار"
    public val USER_LISTS_ITEM_UPDATED_AT_STRING = "آخرین بروزرسانی: %s"

    /**
     * Records a tracking event with the list id as businessId, then emits Unit to the host.
     */
    public fun addBusinessToList(){
        sendTrack(PiwikTrackCategory.SINGLE_LIST, PiwikTrackAction.SINGLE_LIST_ADD_BUSINESS_TO_LIST, businessId = data.id)
        addBusinessToList.onNext(Unit)

    }

    /**
     * Forwards the whole list model to the host without tracking.
     */
    fun followList() {
        followList.onNext(data)
    }


}
