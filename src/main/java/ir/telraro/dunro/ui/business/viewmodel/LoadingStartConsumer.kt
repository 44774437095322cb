/*
 * Puts the UI into its loading state when a subscription starts: it disables the button, shows the
 * progress view and dismisses the dialog. Null views are skipped, and the Disposable is ignored.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.app.Dialog
import android.view.View
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class LoadingStartConsumer(
        private val button: View?,
        private val progress: View?,
        private val dialog: Dialog?
) : Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        button?.isEnabled = false
        progress?.visibility = View.VISIBLE
        dialog?.dismiss()
    }
}
