/*
 * Snackbar retry listener that calls loadBusiness again with the text, button and progress view
 * stored in the ErrorHandlerConsumer that created it.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.view.View

internal class RetryClickListener(
        private val consumer: ErrorHandlerConsumer
) : View.OnClickListener {
    override fun onClick(v: View?) {
        consumer.viewModel.loadBusiness(
                uuid = consumer.text,
                button = consumer.button,
                progress = consumer.progress)
    }
}
