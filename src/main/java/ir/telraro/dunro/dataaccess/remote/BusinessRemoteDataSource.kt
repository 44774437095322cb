/*
 * Forwards each business, search and reservation request to DunroApiService and converts the reply
 * into the app's Standard models before handing it to callers. Single results are converted with
 * map and one of the singleton mapper objects. Check-in goes through flatMapCompletable, so HTTP
 * failures become DunroApiException errors. Media deletion, favoriting and reservation return the
 * service's Completable untouched. The class holds no state besides the injected service, so its
 * methods do not depend on each other or on call order.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.Completable
import io.reactivex.Single

import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardConversationModel
import ir.telraro.dunro.dataaccess.model.StandardNearestBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardPagedResponse
import ir.telraro.dunro.dataaccess.model.StandardPreSearchModel
import ir.telraro.dunro.dataaccess.model.StandardSearchResultModel
import ir.telraro.dunro.dataaccess.model.StandardTitleSuggesterModel
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.SearchResultRequest
import ir.telraro.dunro.dataaccess.remote.model.search.titlesuggester.request.TitleSuggesterRequest
import ir.telraro.dunro.dataaccess.remote.model.user.SendDiscountRequest

import okhttp3.MediaType
import okhttp3.RequestBody

class BusinessRemoteDataSource (
    private val apiService: DunroApiService
){
    /**
     * Unlike deleteBusinessMedia and favoriteBusiness, this method checks the service reply.
     * CompletableResponseMapper completes on a successful status and otherwise emits a
     * DunroApiException that carries the code and any readable server message.
     */
    fun businessCheckIn(uuid: String): Completable {
        return apiService.businessCheckIn(uuid)
            .flatMapCompletable(CompletableResponseMapper)
    }

    fun getNearestBusiness(uuid: String): Single<StandardNearestBusinessModel> {
        return apiService.getNearestBusiness(uuid)
            .map(NearestBusinessMapper)
    }

    /**
     * Fails when the response carries neither data nor a conversation, since ConversationMapper
     * then gives null.
     */
    fun getBusinessConversation(uuid: String): Single<StandardConversationModel> {
        return apiService.getConversation(uuid)
            .map(ConversationMapper)
    }

    /**
     * The Completable is returned exactly as the service gives it. This class adds no status check
     * or error mapping here, and favoriteBusiness below works the same way.
     */
    fun deleteBusinessMedia(id: Int): Completable {
        return apiService.deleteBusinessMedia(id)
    }

    fun favoriteBusiness(uuid: String): Completable {
        return apiService.favoriteBusiness(uuid)
    }

    fun getBusinessMenu(uuid: String): Single<StandardBusinessMenuModel> {
        return apiService.getBusinessMenu(uuid)
            .map(BusinessMenuMapper)
    }

    fun getBusinessMenuItem(id: Int): Single<StandardBusinessMenuItemModel> {
        return apiService.getBusinessMenuItem(id)
            .map(BusinessMenuItemMapper)
    }

    fun getRelatedBusiness(uuid: String): Single<List<StandardBusinessModel>> {
        return apiService.getRelatedBusiness(uuid)
            .map(RelatedBusinessesMapper)
    }

    fun getFullBusiness(uuid: String): Single<StandardBusinessModel> {
        return apiService.getFullBusiness(uuid)
            .map(BusinessMapper)
    }

    fun getNearMeBusinesses(page: Int): Single<StandardPagedResponse<StandardBusinessModel>> {
        return apiService.getNearMeBusinesses(page)
            .map(NearMeBusinessesMapper)
    }

    fun getNearMeBusinessesByGuild(page: Int, guildId: Int): Single<StandardPagedResponse<StandardBusinessModel>> {
        // The service takes guildId before page, so the two Int arguments are swapped here.
        // Exchanging them would still compile but would ask for the wrong page or guild.
        return apiService.getNearMeBusinessesByGuild(guildId, page)
            .map(NearMeBusinessesByGuildMapper)
    }

    fun getPreSearch(): Single<StandardPreSearchModel> {
        return apiService.getPreSearch()
            .map(PreSearchMapper)
    }

    fun getTitleSuggestions(request: TitleSuggesterRequest): Single<StandardTitleSuggesterModel> {
        return apiService.getTitleSuggester(request)
            .map(TitleSuggesterMapper)
    }

    fun sendDiscount(request: SendDiscountRequest, id: String) : Single<List<String>> {
        // The service takes the id first and the request second. SendDiscountMapper then hands
        // back the response's data list without converting it.
        return apiService.sendDiscount(id, request)
            .map(SendDiscountMapper)
    }

    fun sendBusinessReservation(
        businessUuid: String,
        firstName: String,
        lastName: String,
        mobile: String
    ): Completable {
        // Each field is sent as its own text/plain part keyed by name. The mobile argument goes
        // out under the key phoneNumber rather than mobile.
        val bodyMap = mapOf(
            "businessUuid" to RequestBody.create(MediaType.parse("text/plain"), businessUuid),
            "firstName" to RequestBody.create(MediaType.parse("text/plain"), firstName),
            "lastName" to RequestBody.create(MediaType.parse("text/plain"), lastName),
            "phoneNumber" to RequestBody.create(MediaType.parse("text/plain"), mobile)
        )
        return apiService.sendBusinessReservation(bodyMap)
    }

    fun getSearchResult(
        request: SearchResultRequest
    ): Single<StandardSearchResultModel> {
        return apiService.getSearchResult(request)
            .map(SearchResultMapper)
    }

}
