/*
 * Wraps one user-list entry for data binding and exposes its actions as four RxJava subjects:
 * delete emits the entry's id, edit and openDetail emit the entry itself, and share emits Unit.
 * showOptions logs a tracking event, then opens a modal popup anchored on the tapped view. Each
 * popup row is built through data binding and maps by position to edit or delete. The popup closes
 * after any row click. PublishSubject does not replay, so subscribers must attach before an action
 * fires or they miss it.
 */
package ir.telraro.dunro.ui.userlists.viewmodel

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import io.reactivex.subjects.PublishSubject

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.util.dpToPx

class UserListsItemViewModel(val data: StandardUserListsItemDetailModel, val owner: Boolean) : BaseObservable() {

    var delete = PublishSubject.create<String>()
    internal fun emitDelete() = delete.onNext(data.id)

    var edit = PublishSubject.create<StandardUserListsItemDetailModel>()
    internal fun emitEdit() = edit.onNext(data)

    var share = PublishSubject.create<Unit>()
    fun onShareClicked() = (share.onNext(Unit))

    var openDetail = PublishSubject.create<StandardUserListsItemDetailModel>()
    fun openList() = (openDetail.onNext(data))

    val USER_LISTS_ITEM_COUNT_STRING: String = "%s کسب\u200cوکار"

    val USER_LISTS_ITEM_UPDATED_AT_STRING: String = "آخرین بروزرسانی: %s"

    fun showOptions(view: View) {
        sendTrack(PiwikTrackCategory.USER_PROFILE, PiwikTrackAction.USER_PROFILE_WISHLIST_LIST_OPTION, data = data.id)
        val items = arrayListOf("ویرایش", "حذف")

        val listPopupWindow = ListPopupWindow(view.context)
        listPopupWindow.anchorView = view
        // The width is a fixed 120dp, converted to pixels for the device's density, so it does not
        // size to the text.
        listPopupWindow.width = 120.dpToPx(view.context)
        listPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // A modal popup takes all touch and key input and is dismissed when the user touches
        // outside it.
        listPopupWindow.isModal = true

        listPopupWindow.setAdapter(object : ArrayAdapter<String>(view.context, R.layout.popup_item_view, items) {
            @SuppressLint("ViewHolder")
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                // A fresh binding is inflated for every row. Its title variable is set from the
                // adapter item, and pending bindings run at once so the returned view already
                // shows the text.
                val binding: ViewDataBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(view.context),
                        R.layout.popup_item_view,
                        null,
                        false
                )
                binding.setVariable(BR.title, getItem(position))
                binding.executePendingBindings()

                return binding.root
            }
        })

        listPopupWindow.setOnItemClickListener { parent, clickedView, position, id ->
            when(position){
                // Positions follow the order of items above: 0 emits edit and 1 emits delete. Any
                // other index only dismisses the popup.
                0 -> emitEdit()
                1 -> emitDelete()
            }
            listPopupWindow.dismiss()
        }
        listPopupWindow.show()
    }
}
