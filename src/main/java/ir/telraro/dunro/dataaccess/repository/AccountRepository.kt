/*
 * Implements AccountDataSource by splitting account work across three stores: a remote source for
 * server calls, a cache for the signed-in user, and a token store. Most methods forward straight
 * to the remote source and return its Rx stream untouched. The three sign-in flows (mobile code
 * login, email login and registration) pass the returned LoginKey's refresh and access tokens to
 * the token store before re-emitting the key. A profile sync writes the fetched JSON into the
 * cache. Logout can end the server session first, and then clears the cached user.
 */
package ir.telraro.dunro.dataaccess.repository

import io.reactivex.Completable
import io.reactivex.Single
import ir.telraro.android.user.User
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.CommentDataSource
import ir.telraro.dunro.dataaccess.DataSourceType
import ir.telraro.dunro.dataaccess.TokenDataSource
import ir.telraro.dunro.dataaccess.cache.AccountCacheDataSource
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardCommentLikeModel
import ir.telraro.dunro.dataaccess.model.StandardLeaderboardModel
import ir.telraro.dunro.dataaccess.model.StandardTokenModel
import ir.telraro.dunro.dataaccess.model.StandardUserAccountSettingsModel
import ir.telraro.dunro.dataaccess.model.StandardUserActivitiesCountModel
import ir.telraro.dunro.dataaccess.model.StandardUserActivityModel
import ir.telraro.dunro.dataaccess.remote.AccountRemoteDataSource
import ir.telraro.dunro.dataaccess.remote.model.account.LoginKey
import ir.telraro.dunro.dataaccess.remote.model.notificationcenter.NotificationCenterFriendsResponse
import ir.telraro.dunro.dataaccess.remote.model.notificationcenter.NotificationCenterResponse
import ir.telraro.dunro.dataaccess.remote.model.user.UserProfileResponse
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no state of its own, and the token store is used only by the three sign-in methods.
 */
class AccountRepository constructor(
    private val remote: AccountRemoteDataSource,
    private val cache: AccountCacheDataSource,
    private val token: TokenDataSource
) : AccountDataSource {

    /**
     * Answered from the cache alone, so it returns whatever user the cache currently holds, for
     * example one written by saveUser or syncUserProfile.
     */
    override fun getLoggedInUser(): Single<User> {
        return cache.getLoggedInUser()
    }

    override fun isMobileRegistered(mobile: String): Single<Boolean> {
        return remote.isMobileRegistered(mobile)
    }

    override fun validationMobile(mobile: String): Completable {
        return remote.validationMobile(mobile)
    }

    override fun verify(mobile: String, code: String): Completable {
        return remote.verify(mobile, code)
    }

    override fun login(mobile: String, code: String): Single<LoginKey> {
        return remote.login(mobile, code)
            .flatMap {
                // The save runs inside flatMap, so it happens once per successful login, before
                // subscribers receive the key. A failed remote call skips the save and passes its
                // error through. StandardTokenModel takes the refresh token first and the access
                // token second.
                token.saveToken(StandardTokenModel(it.refreshToken, it.accessToken))
                Single.just(it)
            }
    }

    override fun loginWithEmail(email: String, password: String, deviceId: String): Single<LoginKey> {
        return remote.loginWithEmail(email, password, deviceId)
            .flatMap {
                // Same token-saving step as login; deviceId is only forwarded to the remote call.
                token.saveToken(StandardTokenModel(it.refreshToken, it.accessToken))
                Single.just(it)
            }
    }

    override fun register(mobile: String, code: String): Single<LoginKey> {
        return remote.register(mobile, code)
            .flatMap {
                // Registration also yields a LoginKey, and its tokens are stored exactly as after
                // login.
                token.saveToken(StandardTokenModel(it.refreshToken, it.accessToken))
                Single.just(it)
            }
    }

    /**
     * Unlike the Rx-returning methods, this is a synchronous check, and only the cache decides it.
     */
    override fun isUserLoggedIn(): Boolean {
        return cache.isUserLoggedIn()
    }

    /**
     * doOnSuccess writes the profile JSON to the cache as a side effect and still emits the same
     * object downstream. On error, nothing is written.
     */
    override fun syncUserProfile(): Single<JSONObject> {
        return remote.syncUserProfile()
            .doOnSuccess {
                cache.saveUser(it)
            }
    }

    @Throws(JSONException::class)
    override fun saveUser(json: JSONObject) {
        return cache.saveUser(json)
    }

    override fun followUser(userId: Int): Completable {
        return remote.followUser(userId)
    }

    override fun unfollowUser(userId: Int): Completable {
        return remote.unfollowUser(userId)
    }

    override fun cancelFollowRequest(userId: Int): Completable {
        return remote.cancelFollowRequest(userId)
    }

    override fun acceptFollowRequest(userId: Int): Completable {
        return remote.acceptFollowRequest(userId)
    }

    override fun rejectFollowRequest(userId: Int): Completable {
        return remote.rejectFollowRequest(userId)
    }

    override fun blockUser(userId: Int): Completable {
        return remote.blockUser(userId)
    }

    override fun unblockUser(userId: Int): Completable {
        return remote.unblockUser(userId)
    }

    override fun getUserProfileById(userId: Int): Single<UserProfileResponse> {
        return remote.getUserProfileById(userId)
    }

    override fun getUserProfileByPageName(pageName: String): Single<UserProfileResponse> {
        return remote.getUserProfileByPageName(pageName)
    }

    override fun getFriendsNotifications(page: Int): Single<List<NotificationCenterFriendsResponse>> {
        return remote.getFriendsNotifications(page)
    }

    override fun getNotifications(page: Int): Single<List<NotificationCenterResponse>> {
        return remote.getNotifications(page)
    }

    override fun getNotificationCenterUnreadMessageCount(): Single<Int> {
        return remote.getNotificationCenterUnreadMessageCount()
    }

    override fun getOwnerProfile(): Single<UserProfileResponse> {
        return remote.getOwnerProfile()
    }

    override fun getUserLeaderboard(userId: Int): Single<List<StandardLeaderboardModel>> {
        return remote.getUserLeaderboard(userId)
    }

    /**
     * lastId and type may be null and are forwarded unchanged. The result pairs the activity list
     * with its count model.
     */
    override fun getUserActivities(
        userId: Int,
        lastId: String?,
        type: String?
    ): Single<Pair<List<StandardUserActivityModel>, StandardUserActivitiesCountModel>> {
        return remote.getUserActivities(userId, lastId, type)
    }

    override fun likeDislikeActivity(
        action: CommentDataSource.LikeAction,
        activityId: String
    ): Single<StandardCommentLikeModel> {
        return remote.likeDislikeActivity(action, activityId)
    }

    override fun getUserAccountSettings(): Single<StandardUserAccountSettingsModel> {
        return remote.getUserAccountSettings()
    }

    override fun updateUserAccountSettings(settings: StandardUserAccountSettingsModel): Completable {
        return remote.updateUserAccountSettings(settings)
    }

    override fun getUserOwnedBusinesses(): Single<List<StandardBusinessModel>> {
        return remote.getUserOwnedBusinesses()
    }

    override fun forgetPassword(email: String): Completable {
        return remote.forgetPassword(email)

    }

    /**
     * With REMOTE, onErrorComplete turns any server logout failure into completion. andThen
     * subscribes to cache.logoutUser only after that, so the local session is cleared even when
     * the network call fails. With LOCAL, the server is not contacted. The when has no else
     * branch, so it must cover every DataSourceType value at compile time.
     */
    override fun logoutUser(daPolicy: DataSourceType): Completable {
        return when (daPolicy) {
            DataSourceType.REMOTE -> remote.logoutUser()
                .onErrorComplete()
                .andThen(cache.logoutUser())
            DataSourceType.LOCAL -> cache.logoutUser()
        }
    }
}
