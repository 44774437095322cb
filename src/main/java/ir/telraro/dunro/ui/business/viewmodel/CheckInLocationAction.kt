/*
 * Runs a business check-in when invoked as a no-argument function. It first sends a tracking
 * event, then either opens the location permission dialog or starts the check-in. The dialog,
 * button and progress views are handed to checkInBusiness so it can manage the loading state.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.Manifest
import android.app.Dialog
import android.view.View
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.helper.openPermissionsDialog
import ir.telraro.dunro.ui.permissionsdialog.view.PermissionsDialog

internal class CheckInLocationAction(
        private val dialog: Dialog,
        private val business: StandardBusinessModel,
        private val viewModel: BusinessViewModel,
        private val button: View?,
        private val progress: View?
) : () -> Unit {
    override fun invoke() {
        sendTrack(
                PiwikTrackCategory.BUSINESS_CHECK_IN,
                PiwikTrackAction.BUSINESS_CHECKIN_SEND_POP_UP,
                label = viewModel.uuid
        )

        // When fine location permission is still required, this call makes no check-in request; it
        // only opens the permissions dialog, with a null third argument.
        if (viewModel.activity.isPermissionRequired(Manifest.permission.ACCESS_FINE_LOCATION)) {
            openPermissionsDialog(
                    viewModel.activity.supportFragmentManager,
                    PermissionsDialog.PermissionType.LOCATION,
                    null
            )
        } else {
            viewModel.checkInBusiness(
                    uuid = business.uuid,
                    button = button,
                    dialog = dialog,
                    progress = progress
            )
        }
    }
}
