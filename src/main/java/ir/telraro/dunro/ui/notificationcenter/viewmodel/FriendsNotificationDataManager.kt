/*
 * Supplies the base paging manager with a page loader for friends' notifications. Each call
 * fetches the given page index from NotificationCenterModel and maps the result through
 * mapFriends. Loading state, the item list and error reporting all come from
 * NotificationCenterDataManager.
 */
package ir.telraro.dunro.ui.notificationcenter.viewmodel

import android.content.Context

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel
import ir.telraro.dunro.ui.notificationcenter.mapFriends
import ir.telraro.dunro.ui.notificationcenter.model.NotificationCenterModel

class FriendsNotificationDataManager(
    context: Context,
    compositeDisposable: CompositeDisposable,
    notificationCenterModel: NotificationCenterModel) :
    NotificationCenterDataManager(context, compositeDisposable, notificationCenterModel) {
    override fun getNotificationFetcher(): (Int) -> Single<List<NotificationCenterUiModel>> {
        return fun(pageIndex: Int): Single<List<NotificationCenterUiModel>> {
            return notificationCenterModel.getFriendsNotifications(pageIndex).map { it.mapFriends() }
        }
    }
}
