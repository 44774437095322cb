/*
 * Implements EditSuggestionDataSource by forwarding each call to DunroApiService and turning the
 * network response models into the app's standard models. The guild list and keyword suggestions
 * each pass through Single.map with a stateless mapper held as a single shared instance, so a
 * mapper is not created per request. The edit submission is returned as the service's Completable
 * unchanged. The only state is the injected api service.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function

import ir.telraro.dunro.dataaccess.EditSuggestionDataSource
import ir.telraro.dunro.dataaccess.model.StandardGuildsListModel
import ir.telraro.dunro.dataaccess.model.StandardKeywordsSuggestionModel
import ir.telraro.dunro.dataaccess.remote.model.editsuggestion.request.SetEditSuggestionRequest
import ir.telraro.dunro.dataaccess.remote.model.editsuggestion.response.GuildsListResponse
import ir.telraro.dunro.dataaccess.remote.model.editsuggestion.response.KeywordsSuggestionResponse

class EditSuggestionRemoteDataSource constructor(private val apiService: DunroApiService) : EditSuggestionDataSource {

    override fun getGuildsList(): Single<StandardGuildsListModel> = apiService.getGuildsList().map(GuildsListMapper.instance)
    /**
     * The selected guild names go to the service as given; an empty list is passed through, not
     * filtered here.
     */
    override fun getKeywordsSuggestion(guilds: List<String>): Single<StandardKeywordsSuggestionModel> = apiService.getKeywordsSuggestion(guilds).map(KeywordsSuggestionMapper.instance)
    /**
     * No result body is mapped; subscribers learn only of completion or failure.
     */
    override fun sendEditSuggestionRequest(uuid: String, businessRequest: SetEditSuggestionRequest): Completable = apiService.sendEditSuggestionRequest(uuid, businessRequest)

    /**
     * The private constructor plus companion instance makes this a shared singleton; apply
     * delegates to the response's own toStandard conversion.
     */
    internal class GuildsListMapper private constructor() : Function<GuildsListResponse, StandardGuildsListModel> {

        companion object {
            val instance = GuildsListMapper()
        }

        override fun apply(it: GuildsListResponse) = it.toStandard()
    }

    internal class KeywordsSuggestionMapper private constructor() : Function<KeywordsSuggestionResponse, StandardKeywordsSuggestionModel> {

        companion object {
            val instance = KeywordsSuggestionMapper()
        }

        override fun apply(it: KeywordsSuggestionResponse) = it.toStandard()
    }

}
