/*
 * Holds the app list and the view model for a directions sheet, and registers
 * AppListButtonsBuilder as the item source of one row container.
 */
package ir.telraro.dunro.ui.business.viewmodel

import ir.telraro.android.util.ApplicationInfo
import ir.telraro.dunro.widget.BottomSheetRowContainer

internal class AppListRowsBuilder(
        val apps: List<ApplicationInfo>,
        val viewModel: BusinessViewModel
) {
    fun configureRows(rows: BottomSheetRowContainer.Builder) {
        rows.items(AppListButtonsBuilder(this)::configureButtons)
    }
}
