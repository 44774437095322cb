/*
 * Fetches area suggestions for a query from the API service and converts the response to the
 * standard suggestion model.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.Single
import ir.telraro.dunro.dataaccess.model.StandardAreaSuggestionModel
import ir.telraro.dunro.helper.toStandard

class AreaRemoteDataSource(
    private val apiService: DunroApiService
) {

    /**
     * The conversion runs only on success; an API error passes through the Single unchanged.
     */
    fun getSuggestions(searchQuery: String): Single<StandardAreaSuggestionModel> =
        apiService.getAreaSuggestions(searchQuery)
            .map { it.toStandard() }

}
