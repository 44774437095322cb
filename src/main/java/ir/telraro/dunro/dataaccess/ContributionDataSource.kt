/*
 * Declares the asynchronous contract for contribution features: a paged list, per-business actions
 * and rejection, an unread count, comments and rates. Each call returns an RxJava Single, which
 * delivers either one result or one error to its subscriber.
 */
package ir.telraro.dunro.dataaccess

import io.reactivex.Single
import ir.telraro.dunro.dataaccess.model.StandardContributionActionModel
import ir.telraro.dunro.dataaccess.model.StandardContributionModel
import ir.telraro.dunro.dataaccess.model.StandardContributionSetCommentModel
import ir.telraro.dunro.dataaccess.model.StandardContributionSetRateModel
import ir.telraro.dunro.dataaccess.model.StandardContributionUnreadCountModel
import ir.telraro.dunro.dataaccess.remote.model.contribution.request.SetRateRequest
import okhttp3.RequestBody

interface ContributionDataSource {
    fun getContributionList(page: Int): Single<StandardContributionModel>

    /**
     * The action is one of the ContributionActionType values nested inside the returned model, so
     * callers and the result share that enum.
     */
    fun contributionSetAction(businessId: Int, action: StandardContributionActionModel.ContributionActionType): Single<StandardContributionActionModel>

    fun contributionRejectItem(businessId: Int): Single<Unit>

    fun getContributionUnreadCount() : Single<StandardContributionUnreadCountModel>

    /**
     * Takes an already built OkHttp RequestBody, so the caller decides its content and media type.
     */
    fun contributionSetComment(request: RequestBody) : Single<StandardContributionSetCommentModel>

    fun contributionSetRate(businessUUid: String, request: SetRateRequest) : Single<StandardContributionSetRateModel>
}
