/*
 * Stateless mapper used in the title-suggestion pipeline to wrap each query string in a
 * TitleSuggesterRequest.
 */
package ir.telraro.dunro.ui.search.model

import io.reactivex.functions.Function

import ir.telraro.dunro.dataaccess.remote.model.search.titlesuggester.request.TitleSuggesterRequest

internal object SearchTitleRequestMapper : Function<String, TitleSuggesterRequest> {
    override fun apply(it: String) = TitleSuggesterRequest(it)
}
