/*
 * Holds the phone numbers and the view model for a call sheet, and registers PhoneButtonsBuilder
 * as the item source of a row container.
 */
package ir.telraro.dunro.ui.business.viewmodel

import ir.telraro.dunro.widget.BottomSheetRowContainer

internal class PhoneRowsBuilder(
        val phones: List<String>,
        val viewModel: BusinessViewModel
) {
    fun configureRows(rows: BottomSheetRowContainer.Builder) {
        rows.items(PhoneButtonsBuilder(this)::configureButtons)
    }
}
