/*
 * Handles a failed load on the business screen. It resets the comment count and the progress flag.
 * Unless the server answered 404, it shows a snackbar error whose retry listener wraps this
 * consumer.
 */
package ir.telraro.dunro.ui.business.viewmodel

import io.reactivex.functions.Consumer
import ir.telraro.android.network.NetworkErrorWrapper
import ir.telraro.android.view.CustomSnackbar

class LoadErrorConsumer(
        val viewModel: BusinessViewModel,
        val businessUuid: String
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.commentsCount = 0;
        viewModel.inProgress = false;
        val apiError = NetworkErrorWrapper.fromRetrofitError(t)
        // A 404 only resets state and shows no error.
        if (apiError.statusCode != 404) {
            viewModel.showError = true
            t.printStackTrace()
            viewModel.error = CustomSnackbar.CustomSnackbarError(t, listener = DisposableRetryClickListener(this))
        }
    }
}
