/*
 * Declares calls for suggesting edits to a business: fetching the guild list, fetching keyword
 * suggestions for a list of guild strings, and sending a suggestion by UUID, which only signals
 * success or error through a Completable.
 */
package ir.telraro.dunro.dataaccess

import io.reactivex.Completable
import io.reactivex.Single
import ir.telraro.dunro.dataaccess.model.StandardGuildsListModel
import ir.telraro.dunro.dataaccess.model.StandardKeywordsSuggestionModel
import ir.telraro.dunro.dataaccess.remote.model.editsuggestion.request.SetEditSuggestionRequest

interface EditSuggestionDataSource {
    fun getGuildsList(): Single<StandardGuildsListModel>
    fun getKeywordsSuggestion(guilds: List<String>): Single<StandardKeywordsSuggestionModel>
    fun sendEditSuggestionRequest(uuid: String, businessRequest: SetEditSuggestionRequest): Completable
}
