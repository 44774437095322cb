/*
 * On click, reloads the consumer's business menu and adds that subscription to the view model's
 * disposables.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.view.View

class LoadMenuRetryClickListener(private val consumer: LoadMenuErrorConsumer) : View.OnClickListener {
    override fun onClick(view: View?) {
        consumer.viewModel.disposable.add(consumer.viewModel.loadMenu(consumer.businessUuid))
    }
}
