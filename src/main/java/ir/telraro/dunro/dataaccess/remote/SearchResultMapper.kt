/*
 * Converts a SearchResultResponse into a StandardSearchResultModel via toStandard. It is exposed
 * as a stateless RxJava Function object that getSearchResult passes to map on the service Single.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function

import ir.telraro.dunro.dataaccess.model.StandardSearchResultModel
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.response.SearchResultResponse
import ir.telraro.dunro.helper.toStandard

    internal object SearchResultMapper : Function<SearchResultResponse, StandardSearchResultModel> {
        override fun apply(it: SearchResultResponse): StandardSearchResultModel {
            return it.toStandard()
        }
    }
