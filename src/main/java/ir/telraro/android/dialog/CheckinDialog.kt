/*
 * Confirms a check-in. The business set by setBusiness fills the title and message, and the
 * positive button posts an empty JSON body to the business's checkin link. The server's answer
 * closes the dialog: a failure shows an error toast, and a success calls
 * CheckInActivity.onCheckInSuccess with the business title. setBusiness must be called before
 * showing.
 */
package ir.telraro.android.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import ir.telraro.android.activity.CheckInActivity
import ir.telraro.android.model.CommonBusinessModel
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.network.NetworkErrorWrapper
import org.json.JSONObject

/**
 * Asks whether the user is at the business; confirming checks in through the business's
 * "checkin" link and tells the check-in screen.
 */
class CheckinDialog : DialogFragment() {

    private var business: CommonBusinessModel? = null

    fun setBusiness(business: CommonBusinessModel) {
        this.business = business
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
                .setTitle(business?.title)
                .setMessage(business?.address)
                .setPositiveButton("اینجا هستم", null)
                .setNegativeButton("انصراف", null)
                .create()
        // The positive button keeps the dialog open until the server answered.
        dialog.setOnShowListener {
            // getButton only works once the dialog is shown. Replacing the listener here skips
            // AlertDialog's automatic dismiss, and disabling the button stops repeated taps from
            // posting twice.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { button ->
                button.isEnabled = false
                checkIn()
            }
        }
        return dialog
    }

    private fun checkIn() {
        val business = business ?: return
        // The host activity must be CheckInActivity, or this cast throws.
        val activity = activity as CheckInActivity
        JsonRequest.post(activity, business.links.optString("checkin"), JSONObject()).subscribe(object : JsonSubscriber {
            override fun onCompleted() {}

            override fun onError(e: Throwable) {
                Toast.makeText(activity, NetworkErrorWrapper.fromRetrofitError(e).getErrorMessageOrCreateDefaultErrorMessage(activity), Toast.LENGTH_LONG).show()
                dismiss()
            }

            override fun onNext(json: JSONObject) {
                dismiss()
                activity.onCheckInSuccess(business.title)
            }
        })
    }
}
