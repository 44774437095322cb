/*
 * Adds one call button per entry of rows.phones, passing each list index so the button can report
 * its position; an empty list adds no buttons.
 */
package ir.telraro.dunro.ui.business.viewmodel

import ir.telraro.dunro.widget.BottomSheetButtons

internal class PhoneButtonsBuilder(
        val rows: PhoneRowsBuilder
) {
    fun configureButtons(buttons: BottomSheetButtons) {
        rows.phones.forEachIndexed { index, phone ->
            buttons.button(CallButtonAction(phone, index, this, buttons)::configureButton)
        }
    }
}
