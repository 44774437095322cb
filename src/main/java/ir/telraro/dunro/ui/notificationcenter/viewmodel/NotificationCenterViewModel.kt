/*
 * Serves one notification center page of the given type. Paging and the item list are delegated to
 * the data manager through NotificationCenterPageManager. Each page load that succeeds signals
 * that notifications were seen, and load errors become snackbars. Row taps call the public
 * methods. Each of these first sends a tracking event carrying the row position, then either emits
 * an intent through navigationSource, emits on one of this class's subjects, or runs an account
 * call through userAction. Follow, unfollow and request answers change the row only after the call
 * succeeds, then broadcast the new state through BusHelper.
 */
package ir.telraro.dunro.ui.notificationcenter.viewmodel

import android.content.Context
import android.view.View
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.activity.WebViewActivity
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.sendTrack
import ir.telraro.android.util.BusHelper
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.DataSourceType
import ir.telraro.dunro.dataaccess.SettingDataSource
import ir.telraro.dunro.dataaccess.model.StandardDestinationModel
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.helper.DestinationHandler
import ir.telraro.dunro.ui.business.view.BusinessCommentRepliesActivity
import ir.telraro.dunro.ui.notificationcenter.NotificationCenterUiModel
import ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterFragment
import ir.telraro.dunro.ui.profile.ProfileStatus
import ir.telraro.dunro.ui.profile.view.ProfileActivity
import ir.telraro.dunro.ui.profile.viewmodel.RelationType

/**
 * View model of one notification center page ("me" or "friends"). Paging is the data manager's;
 * this class answers the taps of the rows.
 */
class NotificationCenterViewModel(
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val dataManager: NotificationCenterDataManager,
    private val accountRepository: AccountDataSource,
    private val destinationHandler: DestinationHandler,
    private val settingRepository: SettingDataSource,
    val type: NotificationCenterFragment.Type
) : DunroViewModel(compositeDisposable), NotificationCenterPageManager by dataManager {

    /**
     * Emits once for every page load that succeeds.
     */
    val onNotificationsSeenSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Carries no data; the view does the dialing.
     */
    val openDialerSubject: PublishSubject<Unit> = PublishSubject.create()
    val showImageSubject: PublishSubject<StandardMediaModel> = PublishSubject.create()

    /**
     * Read from dataManager on every access.
     */
    val notificationItems: List<NotificationCenterUiModel>
        get() = dataManager.items

    /**
     * Opens the destination of a link inside a notification title.
     */
    val notificationTitleAction: (StandardDestinationModel, Int) -> Unit = { destination, _ ->
        openDestination(destination)
    }

    init {
        // A loaded page means its notifications were seen.
        compositeDisposable.add(dataManager.onSuccess.subscribe { onNotificationsSeenSubject.onNext(Unit) })
        // Load errors are shown as snackbars.
        compositeDisposable.add(dataManager.onError.subscribe { snackbarSource.onNext(it) })
    }

    private fun openDestination(destination: StandardDestinationModel) {
        // A destination for which the handler gives no intent is silently ignored.
        destinationHandler.getIntent(destination)?.let {
            navigationSource.onNext(NavigationModel(it))
        }
    }

    /**
     * The category is always NOTIFICATION_TAB and the label is the page type. For example,
     * openProfile(42, 3) sends NOTIFICATION_TAB_USER with value 3 and entity "42".
     */
    private fun track(action: PiwikTrackAction, position: Int, entityId: String? = null) {
        sendTrack(PiwikTrackCategory.NOTIFICATION_TAB, action, type.name, position.toLong(), entityId)
    }

    fun openProfile(userId: Int, position: Int) {
        track(PiwikTrackAction.NOTIFICATION_TAB_USER, position, userId.toString())
        navigationSource.onNext(NavigationModel(ProfileActivity.createIntent(context, userId)))
    }

    /**
     * type is "comment" for the comment itself and "media" for its picture; both open the comment.
     */
    fun openComment(commentId: String, type: String, position: Int) {
        // Any type other than "media" is tracked as a comment tap.
        track(
            if (type == "media") PiwikTrackAction.NOTIFICATION_TAB_MEDIA else PiwikTrackAction.NOTIFICATION_TAB_COMMENT,
            position,
            commentId
        )
        navigationSource.onNext(NavigationModel(BusinessCommentRepliesActivity.createIntent(context, commentId)))
    }

    fun openImage(image: StandardMediaModel, position: Int) {
        // The image is shown through showImageSubject rather than by navigation.
        track(PiwikTrackAction.NOTIFICATION_TAB_ANNOUNCEMENT_PICTURE, position, image.id.toString())
        showImageSubject.onNext(image)
    }

    fun openAnnouncement(data: NotificationCenterUiModel.AnnouncementUiModel, position: Int) {
        track(PiwikTrackAction.NOTIFICATION_TAB_ANNOUNCEMENT, position)
        // An announcement without a destination is only tracked.
        data.destination?.let { openDestination(it) }
    }

    fun openPeriodicReport(data: NotificationCenterUiModel.PeriodicReportUiModel, position: Int) {
        // Only the "business" type counts as a weekly report; every other type is tracked as a
        // performance report.
        track(
            if (data.type == "business") PiwikTrackAction.NOTIFICATION_TAB_BUSINESS_WEEKLY_REPORT
            else PiwikTrackAction.NOTIFICATION_TAB_PERFORMANCE_REPORT,
            position
        )
        data.destination?.let { openDestination(it) }
    }

    fun openBusinessManagementDashboard(uuid: String, position: Int) {
        track(PiwikTrackAction.NOTIFICATION_TAB_MANAGEMENT, position, uuid)
        // Reads the local config with blockingGet on the calling thread. With uuid "abc", the URL
        // is the dashboard base followed by "/business/abc/edit".
        val dashboardUrl = settingRepository.getOnlineConfig(DataSourceType.LOCAL).blockingGet().businessDashboard
        navigationSource.onNext(
            NavigationModel(WebViewActivity.createIntent(context, "$dashboardUrl/business/$uuid/edit"))
        )
    }

    /**
     * Extending the premium plan goes through a call to support.
     */
    fun buyPremium(data: NotificationCenterUiModel.PremiumExpiringUiModel, position: Int) {
        track(PiwikTrackAction.NOTIFICATION_TAB_EXTENDED, position, data.business.uuid)
        // The business uuid is tracked, and the view opens the dialer.
        openDialerSubject.onNext(Unit)
    }

    fun updateApp() {
        // Unlike the row actions, this sends no page type or position.
        sendTrack(PiwikTrackCategory.NOTIFICATION_TAB, PiwikTrackAction.NOTIFICATION_TAB_UPDATE)
        val storeUrl = settingRepository.getOnlineConfig(DataSourceType.LOCAL).blockingGet().appStoreUrl
        navigationSource.onNext(NavigationModel(WebViewActivity.createIntent(context, storeUrl)))
    }

    /**
     * Runs the call on the io scheduler and delivers the result on the main thread. isLoading is
     * true from subscribe until success, error or disposal, and onSuccess runs only when the call
     * completes.
     */
    private fun userAction(
        action: Completable,
        isLoading: androidx.databinding.ObservableBoolean,
        onSuccess: () -> Unit
    ) {
        // Each call is held by compositeDisposable and is disposed together with it.
        compositeDisposable.add(
            action
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoading.set(true) }
                .doFinally { isLoading.set(false) }
                .subscribe({ onSuccess() }, { e ->
                    e.printStackTrace()
                    // The snackbar's retry listener subscribes to the same Completable again, with
                    // the same loading flag and success action.
                    snackbarSource.onNext(
                        CustomSnackbar.CustomSnackbarError(
                            e,
                            listener = View.OnClickListener { userAction(action, isLoading, onSuccess) }
                        ).toSnackbarParams(context)
                    )
                })
        )
    }

    fun acceptFollowRequest(
        parent: NotificationCenterUiModel.FollowRequestsUiModel,
        data: NotificationCenterUiModel.FollowRequestUiModel,
        position: Int
    ) {
        // On success the request leaves the list, and FOLLOWING is broadcast for this user with
        // relation OTHER_TO_ME.
        track(PiwikTrackAction.NOTIFICATION_TAB_FRIENDSHIP_REQUEST_ACCEPT, position, data.id.toString())
        userAction(accountRepository.acceptFollowRequest(data.id), data.isLoading) {
            removeFollowRequest(parent, data)
            BusHelper.followStateChanged(data.id, FollowersFollowees.FollowStatus.FOLLOWING, RelationType.OTHER_TO_ME)
        }
    }

    fun rejectFollowRequest(
        parent: NotificationCenterUiModel.FollowRequestsUiModel,
        data: NotificationCenterUiModel.FollowRequestUiModel,
        position: Int
    ) {
        // A rejected request also leaves the list, and UNFOLLOW is broadcast with relation
        // OTHER_TO_ME.
        track(PiwikTrackAction.NOTIFICATION_TAB_FRIENDSHIP_REQUEST_DECLINE, position, data.id.toString())
        userAction(accountRepository.rejectFollowRequest(data.id), data.isLoading) {
            removeFollowRequest(parent, data)
            BusHelper.followStateChanged(data.id, FollowersFollowees.FollowStatus.UNFOLLOW, RelationType.OTHER_TO_ME)
        }
    }

    /**
     * An answered request leaves the pager; the last one takes the whole row with it.
     */
    private fun removeFollowRequest(
        parent: NotificationCenterUiModel.FollowRequestsUiModel,
        data: NotificationCenterUiModel.FollowRequestUiModel
    ) {
        // The count is kept at zero or above: a count of 1 drops to 0, and a count of 0 stays at
        // 0.
        parent.items.remove(data)
        parent.count.set(Math.max(0, parent.count.get() - 1))
        if (parent.items.isEmpty()) {
            // The row is found by identity with this exact parent; if it is already gone, the
            // index is -1 and nothing is removed.
            val index = dataManager.items.indexOfFirst { it?.followRequests === parent }
            if (index > -1) dataManager.removeItem(index)
        }
    }

    fun followUser(data: NotificationCenterUiModel.NewFollowerUiModel, position: Int) {
        track(PiwikTrackAction.NOTIFICATION_TAB_FOLLOW, position, data.user.id.toString())
        // followStatus changes only after the server call succeeds, so a failure leaves the button
        // as it was.
        userAction(accountRepository.followUser(data.user.id), data.isLoading) {
            data.followStatus.set(ProfileStatus.FOLLOWING)
            BusHelper.followStateChanged(data.user.id, FollowersFollowees.FollowStatus.FOLLOWING)
        }
    }

    fun unfollowUser(data: NotificationCenterUiModel.NewFollowerUiModel, position: Int) {
        track(PiwikTrackAction.NOTIFICATION_TAB_UNFOLLOW, position, data.user.id.toString())
        userAction(accountRepository.unfollowUser(data.user.id), data.isLoading) {
            data.followStatus.set(ProfileStatus.UNFOLLOW)
            BusHelper.followStateChanged(data.user.id, FollowersFollowees.FollowStatus.UNFOLLOW)
        }
    }

    /**
     * Cancelling a request uses the same tracking action and end state as unfollowing.
     */
    fun cancelFollowRequest(data: NotificationCenterUiModel.NewFollowerUiModel, position: Int) {
        track(PiwikTrackAction.NOTIFICATION_TAB_UNFOLLOW, position, data.user.id.toString())
        userAction(accountRepository.cancelFollowRequest(data.user.id), data.isLoading) {
            data.followStatus.set(ProfileStatus.UNFOLLOW)
            BusHelper.followStateChanged(data.user.id, FollowersFollowees.FollowStatus.UNFOLLOW)
        }
    }
}
