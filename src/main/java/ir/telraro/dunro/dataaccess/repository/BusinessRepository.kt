/*
 * Serves business data by delegating each call to one of two sources. The local source handles
 * only the recently seen business list, for both saving and reading it. The remote source handles
 * everything else: details, menus, conversations, check-in, favourites, media deletion, nearby
 * listings, search, reservations and discounts. Nothing is transformed or cached here. Each Rx
 * stream is returned as its source produced it, except in sendDiscount, which builds a request
 * body first.
 */
package ir.telraro.dunro.dataaccess.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ir.telraro.dunro.dataaccess.BusinessDataSource
import ir.telraro.dunro.dataaccess.local.BusinessLocalDataSource
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuItemModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessMenuModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardConversationModel
import ir.telraro.dunro.dataaccess.model.StandardNearestBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardPagedResponse
import ir.telraro.dunro.dataaccess.model.StandardPreSearchModel
import ir.telraro.dunro.dataaccess.model.StandardSearchResultModel
import ir.telraro.dunro.dataaccess.model.StandardTitleSuggesterModel
import ir.telraro.dunro.dataaccess.remote.BusinessRemoteDataSource
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.SearchResultRequest
import ir.telraro.dunro.dataaccess.remote.model.search.titlesuggester.request.TitleSuggesterRequest
import ir.telraro.dunro.dataaccess.remote.model.user.SendDiscountRequest

/**
 * Holds no state beyond the two sources passed in, so every call's result depends only on them.
 */
class BusinessRepository constructor(
    private val remote: BusinessRemoteDataSource,
    private val local: BusinessLocalDataSource
) : BusinessDataSource {

    override fun getFullBusiness(uuid: String): Single<StandardBusinessModel> {
        return remote.getFullBusiness(uuid)
    }

    override fun getNearestBusiness(uuid: String): Single<StandardNearestBusinessModel> {
        return remote.getNearestBusiness(uuid)
    }

    override fun getRelatedBusiness(uuid: String): Single<List<StandardBusinessModel>> {
        return remote.getRelatedBusiness(uuid)
    }

    override fun getBusinessMenu(uuid: String): Single<StandardBusinessMenuModel> {
        return remote.getBusinessMenu(uuid)
    }

    override fun getBusinessMenuItem(id: Int): Single<StandardBusinessMenuItemModel> {
        return remote.getBusinessMenuItem(id)
    }

    override fun getBusinessConversation(uuid: String): Single<StandardConversationModel> {
        return remote.getBusinessConversation(uuid)
    }

    override fun businessCheckIn(uuid: String): Completable {
        return remote.businessCheckIn(uuid)
    }

    override fun favoriteBusiness(uuid: String): Completable {
        return remote.favoriteBusiness(uuid)
    }

    override fun deleteBusinessMedia(id: Int): Completable {
        return remote.deleteBusinessMedia(id)
    }

    /**
     * Written only to local storage, which is the same source getLastSeen reads, so the list never
     * involves a server call.
     */
    override fun saveLastSeen(business: StandardBusinessModel): Completable {
        return local.saveLastSeen(business)
    }

    override fun getLastSeen(): Observable<List<StandardBusinessModel>> {
        return local.getLastSeen()
    }

    /**
     * page is forwarded as is; the repository keeps no paging position, so the caller tracks which
     * page comes next.
     */
    override fun getNearMeBusinesses(page: Int): Single<StandardPagedResponse<StandardBusinessModel>> =
        remote.getNearMeBusinesses(page)


    /**
     * Same paging as getNearMeBusinesses, further narrowed by guildId.
     */
    override fun getNearMeBusinessesByGuild(page: Int, guildId: Int): Single<StandardPagedResponse<StandardBusinessModel>> =
        remote.getNearMeBusinessesByGuild(page, guildId)

    /**
     * The caller builds the search request object, and it is passed through without changes.
     */
    override fun getSearchResult(request: SearchResultRequest): Single<StandardSearchResultModel> =
        remote.getSearchResult(request)

    override fun getPreSearch(): Single<StandardPreSearchModel> = remote.getPreSearch()

    override fun getTitleSuggestions(request: TitleSuggesterRequest): Single<StandardTitleSuggesterModel> =
        remote.getTitleSuggestions(request)

    /**
     * The reservation details go as separate arguments, and completion is the only result.
     */
    override fun sendBusinessReservation(businessUuid: String, firstName: String, lastName: String, mobile: String): Completable =
            remote.sendBusinessReservation(businessUuid, firstName, lastName, mobile)

    /**
     * Only the mobile number is wrapped in SendDiscountRequest. id travels as a separate argument
     * to the remote call, and the list of strings it returns is passed through untouched.
     */
    override fun sendDiscount(mobile: String, id: String): Single<List<String>> =
            remote.sendDiscount(SendDiscountRequest(mobile), id)

}
