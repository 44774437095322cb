/*
 * Contract for account operations: the stored login state, profiles, user activities, social
 * actions, notifications, and the mobile and email login flows. Results use RxJava types: Single
 * emits one value or an error, Completable signals only completion or failure, and isUserLoggedIn
 * answers synchronously.
 */
package ir.telraro.dunro.dataaccess

import io.reactivex.Completable
import io.reactivex.Single

import ir.telraro.android.user.User
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardCommentLikeModel
import ir.telraro.dunro.dataaccess.model.StandardLeaderboardModel
import ir.telraro.dunro.dataaccess.model.StandardUserAccountSettingsModel
import ir.telraro.dunro.dataaccess.model.StandardUserActivitiesCountModel
import ir.telraro.dunro.dataaccess.model.StandardUserActivityModel
import ir.telraro.dunro.dataaccess.remote.model.account.LoginKey
import ir.telraro.dunro.dataaccess.remote.model.notificationcenter.NotificationCenterFriendsResponse
import ir.telraro.dunro.dataaccess.remote.model.notificationcenter.NotificationCenterResponse
import ir.telraro.dunro.dataaccess.remote.model.user.UserProfileResponse

import org.json.JSONException
import org.json.JSONObject

interface AccountDataSource {

    fun isUserLoggedIn(): Boolean

    /**
     * Implementations may throw JSONException when the given JSON does not fit the expected user
     * shape.
     */
    @Throws(JSONException::class)
    fun saveUser(json: JSONObject)

    /**
     * Callers such as LoginBaseActivity may block on this with blockingGet, so it should emit
     * promptly.
     */
    fun getLoggedInUser(): Single<User>

    fun syncUserProfile(): Single<JSONObject>

    /**
     * The default data source type is REMOTE when callers pass none.
     */
    fun logoutUser(daPolicy: DataSourceType = DataSourceType.REMOTE): Completable

    fun validationMobile(mobile: String): Completable

    fun getOwnerProfile(): Single<UserProfileResponse>

    fun getUserProfileById(userId: Int): Single<UserProfileResponse>

    fun getUserProfileByPageName(pageName: String): Single<UserProfileResponse>

    /**
     * lastId and type default to null. The result pairs the activity list with its counts.
     */
    fun getUserActivities(
        userId: Int,
        lastId: String? = null,
        type: String? = null
    ): Single<Pair<List<StandardUserActivityModel>, StandardUserActivitiesCountModel>>

    fun updateUserAccountSettings(settings: StandardUserAccountSettingsModel): Completable

    fun getUserAccountSettings(): Single<StandardUserAccountSettingsModel>

    fun getUserLeaderboard(userId: Int): Single<List<StandardLeaderboardModel>>

    /**
     * Uses the same LikeAction values as comment likes.
     */
    fun likeDislikeActivity(
        action: CommentDataSource.LikeAction,
        activityId: String
    ): Single<StandardCommentLikeModel>

    fun getUserOwnedBusinesses(): Single<List<StandardBusinessModel>>

    /**
     * Both notification lists are paged by an integer page number.
     */
    fun getNotifications(page: Int): Single<List<NotificationCenterResponse>>

    fun getFriendsNotifications(page: Int): Single<List<NotificationCenterFriendsResponse>>

    fun getNotificationCenterUnreadMessageCount(): Single<Int>

    /**
     * Each of these social actions takes a numeric user id and reports only success or failure.
     */
    fun blockUser(userId: Int): Completable
    fun unblockUser(userId: Int): Completable
    fun followUser(userId: Int): Completable
    fun unfollowUser(userId: Int): Completable
    fun cancelFollowRequest(userId: Int): Completable
    fun acceptFollowRequest(userId: Int): Completable
    fun rejectFollowRequest(userId: Int): Completable

    fun isMobileRegistered(mobile: String): Single<Boolean>
    /**
     * The login and register calls return a LoginKey, while verify and forgetPassword only
     * complete or fail.
     */
    fun login(mobile: String, code: String): Single<LoginKey>
    fun loginWithEmail(
        email: String,
        password: String,
        deviceId: String
    ): Single<LoginKey>

    fun forgetPassword(email: String): Completable
    fun verify(mobile: String, code: String): Completable
    fun register(mobile: String, code: String): Single<LoginKey>

}
