/*
 * Error callback for business requests that first restores the views: it hides the progress view
 * and re-enables the button. It then reports API errors through a snackbar or the mobile
 * verification dialog.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.view.View
import io.reactivex.functions.Consumer
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.helper.DunroApiException
import ir.telraro.dunro.helper.openProperMobileVerifyDialog

internal class ErrorHandlerConsumer(
        val viewModel: BusinessViewModel,
        val progress: View?,
        val button: View?,
        val text: String
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        progress?.visibility = View.GONE
        button?.isEnabled = true
        (t as? DunroApiException)?.also {
            // Code 499 opens the mobile verification dialog and returns early, so no snackbar is
            // set and no stack trace is printed.
            if (it.code == 499) {
                openProperMobileVerifyDialog(viewModel.activity.supportFragmentManager)
                return
            }
            // Code 422 shows the server text, or the generic message when that text is null, with
            // no retry button. Any other API code shows the generic message with a retry that
            // reuses this consumer's fields. Errors that are not API errors only restore the
            // views.
            viewModel.snackBarParams = CustomSnackbar.SnackBarParams(
                    message = if (it.code == 422 && it.text != null) it.text else "خطا در برقراری ارتباط",
                    buttonText = if (it.code == 422) "" else "تلاش مجدد",
                    listener = if (it.code != 422) RetryClickListener(this) else null,
                    type = CustomSnackbar.SnackbarType.RED
            )
        }
        t.printStackTrace()
    }
}
