/*
 * Configures one call button in a bottom sheet, showing the phone number as large centred text
 * with a tinted call icon on the right. PhoneButtonsBuilder creates one instance per phone number
 * and passes its list index. Tapping the button sends a tracking event and then asks the view
 * model to call the number.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.view.Gravity
import androidx.core.content.ContextCompat
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.widget.BottomSheetButton
import ir.telraro.dunro.widget.BottomSheetButtons

internal class CallButtonAction(
        private val phone: String,
        private val index: Int,
        private val owner: PhoneButtonsBuilder,
        @Suppress("UNUSED_PARAMETER")
        buttons: BottomSheetButtons
) {
    fun configureButton(button: BottomSheetButton.Builder) {
        with(button) {
            textSize = 20
            textGravity = Gravity.CENTER_HORIZONTAL
            text = phone
            drawableRight = ContextCompat.getDrawable(owner.rows.viewModel.activity,
                    R.drawable.ic_call_18dp)
            drawableRightTintColor =
                    ContextCompat.getColor(owner.rows.viewModel.activity,
                            R.color.primary_icon_color)
            // The index is reported one-based: the first number (index 0) is tracked with value 1,
            // and the third (index 2) with value 3.
            action = {
                sendTrack(
                        PiwikTrackCategory.BUSINESS_INFO,
                        PiwikTrackAction.BUSINESS_INFO_BUSINESS_CALL_POPUP,
                        owner.rows.viewModel.uuid,
                        value = index + 1L
                )
                owner.rows.viewModel.call(phone)
            }
        }
    }
}
