/*
 * Backs a check-in dialog for one business. It exposes the activity, business and dialog to the
 * bound layout and runs the supplied check-in action when asked. Closing records a cancel event
 * before dismissing the dialog. It also copies text to the clipboard and builds a distance label
 * from the device's last valid location.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.app.Dialog

import androidx.databinding.BaseObservable

import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.android.util.LocationHelper
import ir.telraro.android.util.Util
import ir.telraro.android.util.copyToClipboard
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel

class BusinessCheckInDialogViewModel(private val activity: BaseActivity, private val data: StandardBusinessModel, private val dialog: Dialog, private val checkInAct: () -> Unit) : BaseObservable() {

    fun getActivity() = activity

    fun getData() = data

    fun getDialog() = dialog

    fun checkIn() {
        checkInAct()
    }

    fun close() {
        sendTrack(PiwikTrackCategory.BUSINESS_CHECK_IN, PiwikTrackAction.BUSINESS_CHECKIN_CANCEL_POP_UP, data.uuid)
        dialog.dismiss()
    }

    fun copy(text: String, tag: String) {
        copyToClipboard(activity,text, tag)
    }

    fun getDistanceString(): String {
        val myLocation = LocationHelper.getLastValidLocation()
        val businessLocation = data.location

        // Both the last valid device location and the business location must be present; if either
        // is missing, the label is the empty string.
        if (myLocation != null && businessLocation != null) {
            // Util.getDistance takes both latitudes first and then both longitudes, so the
            // arguments alternate between the two locations; a fixed suffix is appended to the
            // formatted distance.
            return Util.createDistanceString(activity, Util.getDistance(myLocation.latitude, businessLocation.lat, myLocation.longitude, businessLocation.lng)) + "ی من"
        }
        return ""
    }

}
