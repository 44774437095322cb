/*
 * Adds one button per entry of rows.apps, in list order, each configured by its own
 * AppListButtonAction; an empty list adds no buttons.
 */
package ir.telraro.dunro.ui.business.viewmodel

import ir.telraro.dunro.widget.BottomSheetButtons

internal class AppListButtonsBuilder(
        val rows: AppListRowsBuilder
) {
    fun configureButtons(buttons: BottomSheetButtons) {
        for (app in rows.apps) {
            buttons.button(AppListButtonAction(app, this, buttons)::configureButton)
        }
    }
}
