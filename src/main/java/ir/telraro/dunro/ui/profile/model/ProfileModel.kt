/*
 * Gives the profile view model one entry point to four data sources: account calls for profiles,
 * activities, settings and relation actions, plus user lists, the unread message count and the
 * locally stored online config. Each call hands back the source's Rx type with its value
 * unchanged. What it adds is the thread switch, and for logout a bus notification once the session
 * is cleared. Two members, loggedInUser and getBusinessDashboardUrl, wait on the calling thread
 * and return plain values instead of Rx types.
 */
package ir.telraro.dunro.ui.profile.model

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.telraro.android.user.User
import ir.telraro.android.util.BusHelper
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.CommentDataSource
import ir.telraro.dunro.dataaccess.ConversationDataSource
import ir.telraro.dunro.dataaccess.DataSourceType
import ir.telraro.dunro.dataaccess.SettingDataSource
import ir.telraro.dunro.dataaccess.UserListsDataSource
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardCommentLikeModel
import ir.telraro.dunro.dataaccess.model.StandardLeaderboardModel
import ir.telraro.dunro.dataaccess.model.StandardUserAccountSettingsModel
import ir.telraro.dunro.dataaccess.model.StandardUserActivitiesCountModel
import ir.telraro.dunro.dataaccess.model.StandardUserActivityModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsModel
import ir.telraro.dunro.dataaccess.remote.model.user.UserProfileResponse

/**
 * Wraps the data sources the profile screens use. Calls subscribe on the io scheduler and deliver
 * results on the main thread, except getUserActivities, whose caller picks its own threads.
 */
class ProfileModel(
    private val accountRepository: AccountDataSource,
    private val userListsRepository: UserListsDataSource,
    private val conversationRepository: ConversationDataSource,
    private val settingRepository: SettingDataSource
) {

    /**
     * Blocks until the cached user is read.
     */
    val loggedInUser: User
        get() = accountRepository.getLoggedInUser().blockingGet()

    /**
     * Returns synchronously from the account source, unlike the Rx calls below.
     */
    fun isUserLoggedIn(): Boolean = accountRepository.isUserLoggedIn()

    /**
     * True only with a logged-in user whose id is userId.
     */
    fun isLoggedInUser(userId: Int): Boolean =
        accountRepository.isUserLoggedIn() && loggedInUser.id == userId.toString()

    /**
     * Takes no id. ProfileViewModel uses it when it was built with an id of 0 or less and no page
     * name.
     */
    fun getOwnerProfile(): Single<UserProfileResponse> =
        accountRepository.getOwnerProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Lookup by numeric id. ProfileViewModel switches to this path once a profile has loaded and
     * its id is known.
     */
    fun getUserProfileById(userId: Int): Single<UserProfileResponse> =
        accountRepository.getUserProfileById(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Gives the same response type as the id lookup, so the caller handles both paths alike.
     */
    fun getUserProfileByPageName(pageName: String): Single<UserProfileResponse> =
        accountRepository.getUserProfileByPageName(pageName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * No subscribeOn or observeOn is applied here, so ProfileViewModel.fetchLatestActivities adds
     * both. The map with !! turns the source's nullable pair into a non-null one. A null pair ends
     * the Single with an error instead of a value.
     */
    fun getUserActivities(
        userId: Int,
        lastId: String?,
        type: String?
    ): Single<Pair<List<StandardUserActivityModel>, StandardUserActivitiesCountModel>> =
        accountRepository.getUserActivities(userId, lastId, type).map { it!! }

    /**
     * The action tells the source whether to like or dislike. The returned model is whatever the
     * source answers.
     */
    fun likeDislikeActivity(
        action: CommentDataSource.LikeAction,
        activityId: String
    ): Single<StandardCommentLikeModel> =
        accountRepository.likeDislikeActivity(action, activityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getUserAccountSettings(): Single<StandardUserAccountSettingsModel> =
        accountRepository.getUserAccountSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Completes with no value once the source has stored the settings. Errors are delivered on the
     * main thread like results.
     */
    fun updateUserAccountSettings(settings: StandardUserAccountSettingsModel): Completable =
        accountRepository.updateUserAccountSettings(settings)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Once the session is cleared, the login state change goes out on the bus.
     */
    fun logout(): Completable =
        accountRepository.logoutUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { BusHelper.doLoginStateChanged() }

    /**
     * Takes no user id, so the businesses are always those of the logged-in user.
     */
    fun getUserOwnedBusinesses(): Single<List<StandardBusinessModel>> =
        accountRepository.getUserOwnedBusinesses()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The user id is passed through as given. ProfileViewModel asks for it on every loaded
     * profile.
     */
    fun getUserLeaderboard(userId: Int): Single<List<StandardLeaderboardModel>> =
        accountRepository.getUserLeaderboard(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * page is passed through unchanged. ProfileViewModel starts it at 1 and raises it after each
     * non-empty page.
     */
    fun getUserLists(userId: Int, page: Int): Single<StandardUserListsModel> =
        userListsRepository.getUserListsData(userId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getTotalUnreadMessagesCount(): Single<Int> =
        conversationRepository.getTotalUnreadMessagesCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Blocks until the locally stored config is read.
     */
    fun getBusinessDashboardUrl(): String =
        settingRepository.getOnlineConfig(DataSourceType.LOCAL)
            .blockingGet()
            .businessDashboard

    /**
     * All relation actions go through onMain. They only complete or fail and carry no result.
     */
    fun followUser(userId: Int): Completable = onMain(accountRepository.followUser(userId))

    fun unfollowUser(userId: Int): Completable = onMain(accountRepository.unfollowUser(userId))

    fun cancelFollowRequest(userId: Int): Completable =
        onMain(accountRepository.cancelFollowRequest(userId))

    fun acceptFollowRequest(userId: Int): Completable =
        onMain(accountRepository.acceptFollowRequest(userId))

    fun rejectFollowRequest(userId: Int): Completable =
        onMain(accountRepository.rejectFollowRequest(userId))

    fun blockUser(userId: Int): Completable = onMain(accountRepository.blockUser(userId))

    fun unblockUser(userId: Int): Completable = onMain(accountRepository.unblockUser(userId))

    /**
     * Applies the same io-then-main switch as the Single calls above, written once for the
     * Completable actions.
     */
    private fun onMain(completable: Completable): Completable =
        completable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
