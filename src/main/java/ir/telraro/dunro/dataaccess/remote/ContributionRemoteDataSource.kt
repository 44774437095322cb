/*
 * Implements the contribution data source over the remote API: each method forwards its arguments
 * to the injected API service and returns the resulting Single. Plain integer and enum values are
 * wrapped as text/plain request bodies in a map keyed by field name. Comment and rate requests
 * instead pass through bodies or objects built by the caller. Every response except the reject
 * call's is turned into its standard model by a private RxJava mapper whose shared instance
 * delegates to toStandard. No state is kept beyond the API service, so the methods can be called
 * in any order.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.Single
import io.reactivex.functions.Function

import ir.telraro.dunro.dataaccess.ContributionDataSource
import ir.telraro.dunro.dataaccess.model.StandardContributionActionModel
import ir.telraro.dunro.dataaccess.model.StandardContributionModel
import ir.telraro.dunro.dataaccess.model.StandardContributionSetCommentModel
import ir.telraro.dunro.dataaccess.model.StandardContributionSetRateModel
import ir.telraro.dunro.dataaccess.model.StandardContributionUnreadCountModel
import ir.telraro.dunro.dataaccess.remote.model.contribution.request.SetRateRequest
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionActionSetResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionListResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionSetCommentResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionSetRateResponse
import ir.telraro.dunro.dataaccess.remote.model.contribution.response.ContributionUnreadCountResponse
import ir.telraro.dunro.helper.toStandard

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Holds only the API service given at construction, so one instance can serve every caller.
 */
class ContributionRemoteDataSource(private val apiService: DunroApiService) : ContributionDataSource {
    override fun contributionRejectItem(businessId: Int): Single<Unit> {
        // The business id is sent as its decimal string; for example, 42 becomes the text value
        // "42" under the businessId key.
        val data = mapOf(
                "businessId" to RequestBody.create(MediaType.parse("text/plain"), businessId.toString())
        )

        // Returned unmapped, because the service's Single<Unit> already matches the interface
        // type, so no mapper is needed.
        return apiService
                .contributionRejectItem(data)
    }

    override fun contributionSetAction(businessId: Int, action: StandardContributionActionModel.ContributionActionType): Single<StandardContributionActionModel> {
        // Builds two text fields: the id as a decimal string and the action's type string, so both
        // travel in the same request.
        val data = mapOf(
                "businessId" to RequestBody.create(MediaType.parse("text/plain"), businessId.toString()),
                "action" to RequestBody.create(MediaType.parse("text/plain"), action.type)
        )
        return apiService
                .contributionSetAction(data)
                .map(ContributionActionMapper.instance)
    }

    /**
     * The body is built by the caller and forwarded untouched, so its content type and fields are
     * the caller's responsibility.
     */
    override fun contributionSetComment(request: RequestBody): Single<StandardContributionSetCommentModel> {
        return apiService
                .contributionSetComment(request)
                .map(ContributionCommentMapper.instance)
    }

    /**
     * The business UUID and the typed rate request go to the service as separate arguments; no
     * field map is built here.
     */
    override fun contributionSetRate(businessUUid: String, request: SetRateRequest): Single<StandardContributionSetRateModel> {
        return apiService
                .contributionSetRate(businessUUid, request)
                .map(ContributionRateMapper.instance)
    }

    /**
     * The page number is forwarded as given; no range check is made here.
     */
    override fun getContributionList(page: Int): Single<StandardContributionModel> {
        return apiService
                .getContributionList(page)
                .map(ContributionListMapper.instance)
    }

    override fun getContributionUnreadCount(): Single<StandardContributionUnreadCountModel> {
        return apiService
                .getContributionUnreadCount()
                .map(ContributionUnreadCountMapper.instance)
    }

    /**
     * Each mapper is a stateless RxJava Function, and its companion instance lets every call reuse
     * one object rather than create a new mapper per response.
     */
    private class ContributionActionMapper : Function<ContributionActionSetResponse, StandardContributionActionModel> {
        companion object {
            val instance = ContributionActionMapper()
        }

        /**
         * Delegates to the toStandard extension; Kotlin picks which overload runs from the
         * receiver's static type.
         */
        override fun apply(it: ContributionActionSetResponse): StandardContributionActionModel {
            return it.toStandard()
        }
    }

    private class ContributionCommentMapper : Function<ContributionSetCommentResponse, StandardContributionSetCommentModel> {
        companion object {
            val instance = ContributionCommentMapper()
        }

        override fun apply(it: ContributionSetCommentResponse): StandardContributionSetCommentModel {
            return it.toStandard()
        }
    }

    private class ContributionRateMapper : Function<ContributionSetRateResponse, StandardContributionSetRateModel> {
        companion object {
            val instance = ContributionRateMapper()
        }

        override fun apply(it: ContributionSetRateResponse): StandardContributionSetRateModel {
            return it.toStandard()
        }
    }

    /**
     * Follows the same pattern for the paged list response returned by getContributionList.
     */
    private class ContributionListMapper : Function<ContributionListResponse, StandardContributionModel> {
        companion object {
            val instance = ContributionListMapper()
        }

        override fun apply(it: ContributionListResponse): StandardContributionModel {
            return it.toStandard()
        }
    }

    /**
     * Used by getContributionUnreadCount; like the other mappers, it keeps no state between calls.
     */
    private class ContributionUnreadCountMapper : Function<ContributionUnreadCountResponse, StandardContributionUnreadCountModel> {
        companion object {
            val instance = ContributionUnreadCountMapper()
        }

        override fun apply(it: ContributionUnreadCountResponse): StandardContributionUnreadCountModel {
            return it.toStandard()
        }
    }
}
