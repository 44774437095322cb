/*
 * Wraps the contribution data source and the account data source for the contribution screens.
 * Each contribution call returns the repository's Single with subscription moved to the IO
 * scheduler and results delivered on the Android main thread, so callers can subscribe from the UI
 * and update views directly. The two account methods are synchronous and apply no scheduling.
 */
package ir.telraro.dunro.ui.contribution.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.telraro.android.user.User
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.ContributionDataSource
import ir.telraro.dunro.dataaccess.model.StandardContributionActionModel
import ir.telraro.dunro.dataaccess.model.StandardContributionModel
import ir.telraro.dunro.dataaccess.model.StandardContributionSetCommentModel
import ir.telraro.dunro.dataaccess.model.StandardContributionSetRateModel
import ir.telraro.dunro.dataaccess.model.StandardContributionUnreadCountModel
import ir.telraro.dunro.dataaccess.remote.model.contribution.request.SetRateRequest
import okhttp3.RequestBody

/**
 * Model for using contribution repository
 */
class ContributionModel(private val repository: ContributionDataSource, private val accountRepository: AccountDataSource) {

    /**
     * Nothing runs until the returned Single is subscribed. subscribeOn then moves the repository
     * work onto an IO thread, and observeOn hands the result or error back to the main thread.
     * Every contribution method below repeats the same pairing.
     */
    fun contributionRejectItem(businessId: Int): Single<Unit> {
        return repository.contributionRejectItem(businessId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun contributionSetAction(businessId: Int, action: StandardContributionActionModel.ContributionActionType):
            Single<StandardContributionActionModel> {
        return repository.contributionSetAction(businessId, action)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun contributionSetComment(request: RequestBody):
            Single<StandardContributionSetCommentModel> {
        return repository.contributionSetComment(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun contributionSetRate(businessUuid: String, request: SetRateRequest):
            Single<StandardContributionSetRateModel> {
        return repository.contributionSetRate(businessUuid, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * page is passed through unchanged. This class keeps no paging state, so the caller decides
     * which page comes next.
     */
    fun getContributionList(page: Int): Single<StandardContributionModel> {
        return repository.getContributionList(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getContributionUnreadCount(): Single<StandardContributionUnreadCountModel> {
        return repository.getContributionUnreadCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun isUserLoggedIn(): Boolean {
        return accountRepository.isUserLoggedIn()
    }

    fun getLoggedInUser(): User {
        // blockingGet waits on the calling thread until the account source emits, so a call from
        // the main thread stalls the UI for as long as that lookup takes.
        return accountRepository.getLoggedInUser().blockingGet() as User
    }
}
