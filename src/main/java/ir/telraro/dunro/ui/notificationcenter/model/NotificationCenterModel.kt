/*
 * Wraps the account data source's two paged notification queries, personal and friends, and
 * returns each Single unchanged except that its work is subscribed on the RxJava IO scheduler.
 */
package ir.telraro.dunro.ui.notificationcenter.model

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.remote.model.notificationcenter.NotificationCenterFriendsResponse
import ir.telraro.dunro.dataaccess.remote.model.notificationcenter.NotificationCenterResponse

class NotificationCenterModel(private val accountRepository: AccountDataSource) {
    fun getNotifications(pageIndex: Int): Single<List<NotificationCenterResponse>> {
        // subscribeOn only moves where the upstream call runs; callers still choose where results
        // are observed.
        return accountRepository.getNotifications(pageIndex).subscribeOn(Schedulers.io())
    }

    fun getFriendsNotifications(pageIndex: Int): Single<List<NotificationCenterFriendsResponse>> {
        return accountRepository.getFriendsNotifications(pageIndex).subscribeOn(Schedulers.io())
    }

}
