/*
 * Contract for business data: full details, related and nearby listings, search, menus,
 * conversations, favorites, check-ins, reservations and discounts. Nearby listings come back paged
 * through StandardPagedResponse. The last-seen list is an Observable, so it can emit more than
 * once, while every other query is a one-shot Single and every write is a Completable.
 */
package ir.telraro.dunro.dataaccess

import io.reactivex.Completable
import io.reactivex.Observable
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

interface BusinessDataSource {

    fun getFullBusiness(uuid: String): Single<StandardBusinessModel>

    fun getRelatedBusiness(uuid: String): Single<List<StandardBusinessModel>>

    /**
     * Page numbers are passed through as given; the guild variant narrows the same nearby listing
     * to one guild id.
     */
    fun getNearMeBusinesses(page: Int): Single<StandardPagedResponse<StandardBusinessModel>>

    fun getNearMeBusinessesByGuild(
        page: Int,
        guildId: Int
    ): Single<StandardPagedResponse<StandardBusinessModel>>

    /**
     * Pairs with saveLastSeen; subscribers may receive an updated list after a save.
     */
    fun getLastSeen(): Observable<List<StandardBusinessModel>>

    fun saveLastSeen(business: StandardBusinessModel): Completable

    fun getSearchResult(request: SearchResultRequest): Single<StandardSearchResultModel>

    fun getPreSearch(): Single<StandardPreSearchModel>

    fun getBusinessMenu(uuid: String): Single<StandardBusinessMenuModel>

    fun getBusinessMenuItem(id: Int): Single<StandardBusinessMenuItemModel>

    fun favoriteBusiness(uuid: String): Completable

    fun getNearestBusiness(uuid: String): Single<StandardNearestBusinessModel>

    fun getBusinessConversation(uuid: String): Single<StandardConversationModel>

    fun businessCheckIn(uuid: String): Completable

    /**
     * Sends the reservation details for the business identified by its uuid and reports only
     * success or failure.
     */
    fun sendBusinessReservation(
        businessUuid: String,
        firstName: String,
        lastName: String,
        mobile: String
    ): Completable

    fun deleteBusinessMedia(id: Int): Completable

    fun getTitleSuggestions(request: TitleSuggesterRequest): Single<StandardTitleSuggesterModel>

    /**
     * Returns a list of strings for the given mobile and id.
     */
    fun sendDiscount(mobile: String, id: String): Single<List<String>>
}
