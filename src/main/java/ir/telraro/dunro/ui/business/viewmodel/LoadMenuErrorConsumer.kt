/*
 * Handles a failed menu load. It clears the menu progress flag and shows a snackbar error whose
 * retry listener keeps this consumer for the reload.
 */
package ir.telraro.dunro.ui.business.viewmodel

import io.reactivex.functions.Consumer
import ir.telraro.android.view.CustomSnackbar

class LoadMenuErrorConsumer(
        val viewModel: BusinessViewModel,
        val businessUuid: String
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.loadMenuProgress = false
        viewModel.showError = true
        t.printStackTrace()
        viewModel.error = CustomSnackbar.CustomSnackbarError(t, listener = LoadMenuRetryClickListener(this))
    }
}
