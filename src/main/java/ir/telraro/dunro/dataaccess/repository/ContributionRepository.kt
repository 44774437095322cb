/*
 * Implements ContributionDataSource by forwarding each call to another ContributionDataSource
 * given at construction and returning its result unchanged, with no state beyond that reference.
 */
package ir.telraro.dunro.dataaccess.repository

import ir.telraro.dunro.dataaccess.ContributionDataSource
import ir.telraro.dunro.dataaccess.model.StandardContributionActionModel
import ir.telraro.dunro.dataaccess.remote.model.contribution.request.SetRateRequest
import okhttp3.RequestBody

/**
 * The constructor takes the interface rather than a concrete remote class, so the delegate can be
 * any ContributionDataSource, whatever the field name suggests.
 */
class ContributionRepository(remote: ContributionDataSource) : ContributionDataSource {
    private val contributionRemoteSource = remote

    override fun contributionRejectItem(businessId: Int) =
        contributionRemoteSource.contributionRejectItem(businessId)

    override fun contributionSetAction(
        businessId: Int,
        action: StandardContributionActionModel.ContributionActionType
    ) =
        contributionRemoteSource.contributionSetAction(businessId, action)

    override fun contributionSetRate(businessUUid: String, request: SetRateRequest) =
        contributionRemoteSource.contributionSetRate(businessUUid, request)

    override fun getContributionList(page: Int) =
        contributionRemoteSource.getContributionList(page)

    override fun getContributionUnreadCount() = contributionRemoteSource.getContributionUnreadCount()

    /**
     * The RequestBody is built by the caller, so its content and media type are fixed before it
     * reaches this method.
     */
    override fun contributionSetComment(request: RequestBody) =
        contributionRemoteSource.contributionSetComment(request)

}
