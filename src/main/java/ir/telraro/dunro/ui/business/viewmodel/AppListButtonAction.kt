/*
 * Configures one bottom-sheet button that opens a directions app: the app's icon on the right, a
 * grey expand arrow on the left, and the app label after a fixed Persian phrase.
 * AppListButtonsBuilder creates one instance per app, and the owner chain leads to the view model,
 * which supplies the activity and the uuid.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.graphics.Color
import androidx.core.content.ContextCompat
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.android.util.ApplicationInfo
import ir.telraro.dunro.widget.BottomSheetButton
import ir.telraro.dunro.widget.BottomSheetButtons

internal class AppListButtonAction(
        private val app: ApplicationInfo,
        private val owner: AppListButtonsBuilder,
        @Suppress("UNUSED_PARAMETER")
        buttons: BottomSheetButtons
) {
    fun configureButton(button: BottomSheetButton.Builder) {
        with(button) {
            drawableRight = app.icon
            drawableLeft = ContextCompat.getDrawable(
                    owner.rows.viewModel.activity,
                    R.drawable.ic_expand_left_black_20dp)
            drawableLeftTintColor = Color.parseColor("#808080")
            text = "مسیریابی با ${app.label}"
            // On tap, the tracking call runs before startActivity, so the event is already sent
            // when the app's intent is launched or if the launch throws.
            action = {
                sendTrack(
                        PiwikTrackCategory.BUSINESS_INFO,
                        PiwikTrackAction.BUSINESS_INFO_DIRECTIONS_APP,
                        entityId = owner.rows.viewModel.uuid,
                        label = app.label.toString()
                )
                owner.rows.viewModel.activity.startActivity(app.intent)
            }
        }
    }
}
