/*
 * Presents one business inside a list. A bindable summary line joins the vote count with the
 * distance from the last valid location. A click emits the business uuid on openBusiness, and an
 * options popup lets the item emit the same uuid on delete. The host subscribes to both subjects
 * and performs the navigation or removal.
 */
package ir.telraro.dunro.ui.userlists.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import io.reactivex.subjects.PublishSubject
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.android.util.LocationHelper
import ir.telraro.android.util.Util
import ir.telraro.dunro.dataaccess.model.StandardCommonBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.util.dpToPx

class UserListsItemDetailItemViewModel(val context: Context,val business : StandardCommonBusinessModel, val owner : Boolean, val listId: String) : BaseObservable(){
    var delete: PublishSubject<String> = PublishSubject.create<String>()
    var openBusiness: PublishSubject<String> = PublishSubject.create<String>()
    /**
     * Because it is a bindable getter, bindings see it as distanceVotesCountString. The distance
     * part stays empty unless the last location and both business coordinates are present.
     */
    @Bindable
    fun getDistanceVotesCountString(): String {
        var location:String = ""
        if (LocationHelper.getLastValidLocation() != null
                && business.location?.lat != null
                && business.location?.lng != null) {
            val distanceValue = Util.getDistance(LocationHelper.getLastValidLocation()?.latitude!!, business.location?.lat!!, LocationHelper.getLastValidLocation()?.longitude!!, business.location?.lng!!)
            // Below 1000 the value goes into the meters string; otherwise it is divided by 1000
            // for the kilometers string. For example, 850 gives "850.0" and 2500 gives "2.5". The
            // else branch is reached only for NaN, which fails every comparison.
            location = when {
                distanceValue == 0f -> String.format(context.resources.getString(R.string.search_result_adapter_distance_meters), "0")
                distanceValue < 1000 -> String.format(context.resources.getString(R.string.search_result_adapter_distance_meters), String.format("%.1f", distanceValue))
                distanceValue >= 1000 -> String.format(context.resources.getString(R.string.search_result_adapter_distance_kilometers), String.format("%.1f", distanceValue / 1000f))
                else -> String.format(context.resources.getString(R.string.search_result_adapter_distance_meters), String.format("%.1f", distanceValue))
            }
        }
        var text = "${getVoteText(business.rate)}  |  $location"
        // Without a distance the text ends in the separator. Removing it leaves only the vote
        // text, and trim then drops any surrounding spaces.
        if (text.endsWith("  |  ")) {
            text = text.replace("  |  ", "")
        }

        return text.trim()
    }
    fun onBusinessClicked() {
        openBusiness.onNext(business.uuid)
    }

    fun showOptions(view: View) {
        sendTrack(PiwikTrackCategory.SINGLE_LIST, PiwikTrackAction.SINGLE_LIST_BUSINESS_OPTION, listId, businessId = business.uuid)

        val opts = ArrayList<String>().also {
            it.add("حذف")
        }
        // The popup is built fresh on each call and holds a single delete option at position 0. It
        // is modal and 120 dp wide.
        var popupWindow = ListPopupWindow(view.context)
        popupWindow.anchorView = view
        popupWindow.width = 120.dpToPx(view.context)
        popupWindow.height = ListPopupWindow.WRAP_CONTENT
        popupWindow.isModal = true
        popupWindow.setAdapter(object : ArrayAdapter<String>(view.context, R.layout.popup_item_view, opts) {
            @SuppressLint("ViewHolder")
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(view.context), R.layout.popup_item_view, null, false)

                binding.setVariable(BR.item, getItem(position))
                binding.executePendingBindings()
                return binding.root
            }
        })
        // Any item click dismisses the popup; only position 0 triggers a delete.
        popupWindow.setOnItemClickListener { adapterView, view, position, l ->
            when (position) {
                0 -> emitDelete()
            }
            popupWindow.dismiss()
        }

        popupWindow.show()
    }

    /**
     * A null rate gives the no-vote string; otherwise rate.count fills the vote string's
     * placeholder.
     */
    private fun getVoteText(rate: StandardRateModel?): String {
        return if (rate == null)
            context.resources.getString(R.string.search_result_adapter_no_vote)
        else
            String.format(context.resources.getString(R.string.search_result_adapter_vote), rate.count)

    }
    /**
     * Only emits the business uuid; removing the business from the list is left to whoever
     * subscribes to delete.
     */
    internal fun emitDelete() {
        delete.onNext(business.uuid)
    }
}
