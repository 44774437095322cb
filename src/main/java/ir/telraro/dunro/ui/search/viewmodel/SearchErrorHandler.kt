/*
 * Handles a failed search-result fetch. It marks the result fragments refreshable only when the
 * failed request asked for regular page 1, and logs the stack trace. It then publishes a
 * dismissable snackbar error whose click re-sends the same request through fetchSearchResult.
 */
package ir.telraro.dunro.ui.search.viewmodel

import android.view.View
import io.reactivex.functions.Consumer
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.SearchResultRequest

internal class SearchErrorHandler(
        private val viewModel: SearchViewModel,
        private val request: SearchResultRequest
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.setResultsFragmentsAsRefreshable(request.regularPage == 1)
        t.printStackTrace()
        viewModel.error = (
                CustomSnackbar.CustomSnackbarError(t,
                        listener = View.OnClickListener {
                            viewModel.fetchSearchResult(request)
                        }, isLocked = false)
        )
    }
}
