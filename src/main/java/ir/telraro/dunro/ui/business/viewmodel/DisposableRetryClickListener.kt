/*
 * Retry listener that starts a new business data request for the loader's uuid and adds the result
 * to the view model's disposable container.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.view.View

internal class DisposableRetryClickListener(
        private val loader: LoadErrorConsumer
) : View.OnClickListener {
    override fun onClick(v: View?) {
        loader.viewModel.disposable.add(loader.viewModel.requestBusinessData(loader.businessUuid))
    }
}
