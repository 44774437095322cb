/*
 * Plugs the personal notification feed into the base paging manager. The returned function loads
 * one page via getNotifications and converts it with mapMe. The base class calls it for every
 * page, starting at index 1 after fetchFirstPage.
 */
package ir.telraro.dunro.ui.notificationcenter.viewmodel

import android.content.Context

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel
import ir.telraro.dunro.ui.notificationcenter.mapMe
import ir.telraro.dunro.ui.notificationcenter.model.NotificationCenterModel

class MeNotificationDataManager(
    context: Context,
    compositeDisposable: CompositeDisposable,
    notificationCenterModel: NotificationCenterModel) :
    NotificationCenterDataManager(context, compositeDisposable, notificationCenterModel) {
    override fun getNotificationFetcher(): (Int) -> Single<List<NotificationCenterUiModel>> {
        return fun(pageIndex: Int): Single<List<NotificationCenterUiModel>> {
            return notificationCenterModel.getNotifications(pageIndex).map { it.mapMe() }
        }
    }


}
