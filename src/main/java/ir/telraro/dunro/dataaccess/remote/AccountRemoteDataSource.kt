/*
 * Wraps the network calls for account, social, notification and settings features, turning raw
 * responses into app models or LoginKey token pairs. Most methods pass their arguments to
 * apiService, sometimes wrapping strings as text/plain multipart parts, and map the reply with a
 * lambda or toStandard(). Phone login, registration and the non-SSO email login share
 * loginResponseMapper, which reads tokens from response headers, while the SSO email login reads
 * them from the response body. Email login chooses its path by synchronously reading a flag from
 * the locally stored online config. Two methods bridge callback-style sources into Rx types
 * through a PublishSubject.
 */
package ir.telraro.dunro.dataaccess.remote

import android.annotation.SuppressLint

import com.google.firebase.iid.FirebaseInstanceId

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import ir.telraro.android.user.UserBusinesses
import ir.telraro.dunro.dataaccess.CommentDataSource
import ir.telraro.dunro.dataaccess.DataSourceType
import ir.telraro.dunro.dataaccess.SettingDataSource
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardCommentLikeModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel
import ir.telraro.dunro.dataaccess.model.StandardLeaderboardModel
import ir.telraro.dunro.dataaccess.model.StandardLocationModel
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.dataaccess.model.StandardUserAccountSettingsModel
import ir.telraro.dunro.dataaccess.model.StandardUserActivitiesCountModel
import ir.telraro.dunro.dataaccess.model.StandardUserActivityModel
import ir.telraro.dunro.dataaccess.remote.model.account.LoginKey
import ir.telraro.dunro.dataaccess.remote.model.notificationcenter.NotificationCenterFriendsResponse
import ir.telraro.dunro.dataaccess.remote.model.notificationcenter.NotificationCenterResponse
import ir.telraro.dunro.dataaccess.remote.model.oauth.request.LoginWithEmailRequest
import ir.telraro.dunro.dataaccess.remote.model.oauth.response.SssoOauthTokenResponse
import ir.telraro.dunro.dataaccess.remote.model.user.UserProfileResponse

import kotlin.random.Random

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.HttpException
import retrofit2.Response

/**
 * apiService carries every remote call here; onlineConfig is only read to decide whether email
 * login goes through SSO.
 */
class AccountRemoteDataSource(
    private val apiService: DunroApiService,
    private val onlineConfig: SettingDataSource
) {

    /**
     * blockingGet waits on the calling thread until the local config Single emits, and rethrows
     * its error directly to the caller of loginWithEmail instead of through the returned Single.
     */
    private fun isSsoEnabled(): Boolean {
        return onlineConfig.getOnlineConfig(DataSourceType.LOCAL)
            .blockingGet()
            .SSOEnable
    }

    /**
     * A non-2xx response becomes an HttpException so subscribers can inspect the status code. A
     * 2xx response still fails with a plain Exception unless both token headers are present and
     * non-empty.
     */
    private val loginResponseMapper = { response: Response<Any?> ->
        if (response.isSuccessful) {
            val refreshToken = response.headers()["refreshToken"]
            // The Authorization header value is stored as the access token exactly as received.
            val accessToken = response.headers()["Authorization"]

            if (refreshToken.isNullOrEmpty() || accessToken.isNullOrEmpty()) {
                throw Exception("Access token or refresh token or both of them are empty :/")
            }

            LoginKey(accessToken, refreshToken)
        } else {
            throw HttpException(response)
        }
    }

    /**
     * Unlike loginResponseMapper, this variant takes both tokens from the parsed body fields, with
     * the same rule that both must be non-empty.
     */
    private val ssoLoginResponseMapper = { response: SssoOauthTokenResponse ->
        val refreshToken = response.refreshToken
        val accessToken = response.accessToken

        if (refreshToken.isNullOrEmpty() || accessToken.isNullOrEmpty()) {
            throw Exception("Access token or refresh token or both of them are empty :/")
        }

        LoginKey(accessToken, refreshToken)
    }

    /**
     * This and the other follow and block methods return the apiService stream unchanged.
     */
    fun acceptFollowRequest(userId: Int) =
        apiService.acceptFollowRequest(userId)

    fun blockUser(userId: Int) =
        apiService.blockUser(userId)

    fun cancelFollowRequest(userId: Int) =
        apiService.cancelFollowRequest(userId)

    fun followUser(userId: Int) =
        apiService.followUser(userId)

    fun forgetPassword(email: String): Completable {
        // The email is sent under the "mobileOrEmail" part as text/plain.
        val map = mapOf("mobileOrEmail" to RequestBody.create(MediaType.parse("text/plain"), email))
        return apiService.forgetPassword(map)
    }

    /**
     * A reply with null data maps to an empty list, so a page without content reaches subscribers
     * as an empty page.
     */
    fun getFriendsNotifications(page: Int): Single<List<NotificationCenterFriendsResponse>> =
        apiService.getFriendsNotificationMessages(page).map { it.data ?: listOf() }

    /**
     * A missing count is reported as 0 unread messages.
     */
    fun getNotificationCenterUnreadMessageCount() =
        apiService.getNotificationCenterUnreadMessageCount().map { it.count ?: 0 }

    fun getNotifications(page: Int): Single<List<NotificationCenterResponse>> =
        apiService.getMeNotificationMessages(page).map { it.data ?: listOf() }

    fun getOwnerProfile(): Single<UserProfileResponse> =
        apiService.getOwnerProfile().map{it.data}

    fun getUserAccountSettings(): Single<StandardUserAccountSettingsModel> =
        apiService.getUserAccountSettings().map { it.toStandard() }

    /**
     * lastId and type are passed through even when null. A reply without data yields an empty list
     * paired with a default StandardUserActivitiesCountModel.
     */
    fun getUserActivities(
        userId: Int,
        lastId: String?,
        type: String?
    ): Single<Pair<List<StandardUserActivityModel>, StandardUserActivitiesCountModel>> =
        apiService.getUserActivities(
            userId,
            lastId,
            type
        ).map { response ->
            response.data?.toStandard() ?: Pair(emptyList(), StandardUserActivitiesCountModel())
        }

    // Fixed placeholder entries with random scores; userId is not used.
    fun getUserLeaderboard(userId: Int): Single<List<StandardLeaderboardModel>> =
        Single.fromCallable {
            // Random.nextInt(1, 14000) excludes its upper bound, so each position falls between 1
            // and 13999. Because fromCallable reruns this block on every subscription, each
            // subscriber sees new positions.
            listOf(
                StandardLeaderboardModel(
                    id = 1,
                    name = "رقابت هفتگی پارسین",
                    position = Random.nextInt(1, 14000),
                    backgroundUrl = "http://lorempixel.com/200/200/food/1/"
                ),
                StandardLeaderboardModel(
                    id = 2,
                    name = "رقابت بین دوستان",
                    position = Random.nextInt(1, 14000),
                    backgroundUrl = "http://lorempixel.com/200/200/food/2/"
                ),
                StandardLeaderboardModel(
                    id = 3,
                    name = "غذا و رستوران",
                    position = Random.nextInt(1, 14000),
                    backgroundUrl = "http://lorempixel.com/200/200/food/3/"
                ),
                StandardLeaderboardModel(
                    id = 4,
                    name = "فروشگاه و مراکز خرید",
                    position = Random.nextInt(1, 14000),
                    backgroundUrl = "http://lorempixel.com/200/200/food/4/"
                ),
                StandardLeaderboardModel(
                    id = 5,
                    name = "فروشگاه و مراکز خرید",
                    position = Random.nextInt(1, 14000),
                    backgroundUrl = "http://lorempixel.com/200/200/food/5/"
                ),
                StandardLeaderboardModel(
                    id = 6,
                    name = "فروشگاه و مراکز خرید",
                    position = Random.nextInt(1, 14000),
                    backgroundUrl = "http://lorempixel.com/200/200/food/6/"
                ),
                StandardLeaderboardModel(
                    id = 7,
                    name = "فروشگاه و مراکز خرید",
                    position = Random.nextInt(1, 14000),
                    backgroundUrl = "http://lorempixel.com/200/200/food/7/"
                ),
                StandardLeaderboardModel(
                    id = 8,
                    name = "فروشگاه و مراکز خرید",
                    position = Random.nextInt(1, 14000),
                    backgroundUrl = "http://lorempixel.com/200/200/food/8/"
                ),
                StandardLeaderboardModel(
                    id = 9,
                    name = "فروشگاه و مراکز خرید",
                    position = Random.nextInt(1, 14000),
                    backgroundUrl = "http://lorempixel.com/200/200/food/9/"
                ),
                StandardLeaderboardModel(
                    id = 10,
                    name = "فروشگاه و مراکز خرید",
                    position = Random.nextInt(1, 14000),
                    backgroundUrl = "http://lorempixel.com/200/200/food/10/"
                )
            )
        }

    /**
     * The Disposable returned by subscribe is discarded, which is what the CheckResult suppression
     * covers. The request therefore cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    fun getUserOwnedBusinesses(): Single<List<StandardBusinessModel>> {
        // The subject carries either the mapped list or the request's error from the
        // UserBusinesses callbacks to the Single returned below.
        val subject = PublishSubject.create<List<StandardBusinessModel>>()
        UserBusinesses().requestData().subscribe({
            val allBusinesses = it.allData.map {
                val title = it.title
                val location = StandardLocationModel(it.lat, it.lng)
                val logoUrl = it.logoUrl
                val uuid = it.uuid
                // A business without rates gets a default StandardRateModel instead of null.
                val rate = it.rates?.let { rateModel ->
                    StandardRateModel(
                        rateModel.average,
                        rateModel.count
                    )
                } ?: StandardRateModel()
                // Each business gets a one-element guild list built from its guild field.
                val guilds = listOf(StandardGuildModel(title = it.guild))

                StandardBusinessModel(
                    uuid = uuid,
                    title = title,
                    logoUrl = logoUrl,
                    rate = rate,
                    guilds = guilds,
                    location = location
                )
            }
            subject.onNext(allBusinesses)
        }, {
            subject.onError(it)
        })

        // firstOrError succeeds with the first list the subject emits, or fails with the error
        // forwarded from the request.
        return subject.firstOrError()
    }

    fun getUserProfileById(userId: Int): Single<UserProfileResponse> =
        apiService.getUserProfileById(userId).map{ it.data }

    fun getUserProfileByPageName(pageName: String): Single<UserProfileResponse> =
        apiService.getUserProfileByPageName(pageName).map{ it.data }

    /**
     * A reply without data is read as not registered.
     */
    fun isMobileRegistered(mobile: String) =
        apiService.isMobileReigstered(mobile).map { it.data?.isRegistered ?: false }

    fun likeDislikeActivity(action: CommentDataSource.LikeAction, activityId: String) =
        apiService.likeUserActivity(activityId, action.value).map {
            // Any isLiked other than true, including null, maps to DISLIKE. For example, isLiked
            // true with likesCount 5 gives LIKE and 5, while a null likesCount gives 0.
            StandardCommentLikeModel(
                status = if (it.isLiked == true) CommentDataSource.LikeAction.LIKE else CommentDataSource.LikeAction.DISLIKE,
                likeCount = it.likesCount ?: 0
            )
        }

    fun login(mobile: String, code: String): Single<LoginKey> {
        val mobileBody = RequestBody.create(MediaType.parse("text/plain"), mobile)
        val codeBody = RequestBody.create(MediaType.parse("text/plain"), code)
        val map = mapOf("mobile" to mobileBody, "code" to codeBody)
        // Tokens come from the response headers through loginResponseMapper.
        return apiService.login(map).map(loginResponseMapper)
    }

    fun loginWithEmail(email: String, password: String, deviceId: String): Single<LoginKey> =
        isSsoEnabled().let {
            if (!it) {
                /*  sso is disabled  */
                val emailBody = RequestBody.create(MediaType.parse("text/plain"), email)
                val passwordBody = RequestBody.create(MediaType.parse("text/plain"), password)
                val deviceIdBody = RequestBody.create(MediaType.parse("text/plain"), deviceId)
                // The non-SSO path sends the email under the "username" part, along with the
                // device id.
                val map = mapOf(
                    "username" to emailBody,
                    "password" to passwordBody,
                    "deviceId" to deviceIdBody
                )
                apiService.loginWithEmailJWT(map).map(loginResponseMapper)
            } else {
                /*  sso is enabled  */
                val payload = LoginWithEmailRequest(email, password)
                // The SSO path sends only email and password as a request object, so deviceId is
                // not used on this branch.
                apiService.loginWithEmailSSO(request = payload).map(ssoLoginResponseMapper)
            }
        }

    /**
     * The Firebase instance id lookup starts as soon as logoutUser is called, not on subscription.
     * Its token is passed to the logout call, and the subject relays that call's success or error;
     * ignoreElements exposes only completion or failure. If the lookup fails, the error wraps
     * task.exception.
     */
    fun logoutUser() = PublishSubject.create<Unit>().also { pp ->
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) {
                apiService.logout(task.result?.token ?: "")
                    .subscribe({ pp.onNext(Unit); pp.onComplete() }, { pp.onError(it) })
            } else
                pp.onError(Throwable(task.exception))

        }
    }.ignoreElements()

    fun register(mobile: String, code: String): Single<LoginKey> {
        val mobileBody = RequestBody.create(MediaType.parse("text/plain"), mobile)
        val codeBody = RequestBody.create(MediaType.parse("text/plain"), code)
        val map = mapOf("mobile" to mobileBody, "code" to codeBody)
        // Registration takes the same multipart shape and the same header-based token mapping as
        // login.
        return apiService.register(map).map(loginResponseMapper)
    }

    fun rejectFollowRequest(userId: Int) =
        apiService.rejectFollowRequest(userId)

    fun syncUserProfile() =
        apiService.syncProfile().map { response ->
            if (response.isSuccessful)
                // The body's toString output is parsed as JSON, so a body whose string form is not
                // a JSON object fails with a JSONException. A non-success response becomes an
                // HttpException.
                return@map JSONObject(response.body().toString())
            else
                throw HttpException(response)
        }

    fun unblockUser(userId: Int) =
        apiService.unblockUser(userId)

    fun unfollowUser(userId: Int) =
        apiService.unfollowUser(userId)

    fun updateUserAccountSettings(settings: StandardUserAccountSettingsModel): Completable {
        // Builds the request as {"settings": {key: {"value": value}}}. With both lists empty, the
        // result is "settings": {}.
        val request = hashMapOf<String, Any>()
        val settingsMap = HashMap<Any?, Any?>()
        for (model in settings.mainSetting) {
            val v = HashMap<String, Any?>()
            v["value"] = model.value
            settingsMap[model.key] = v
        }
        // Optional settings are written after the main ones, so on a duplicate key the optional
        // value wins. For example, main "a"=1 and optional "a"=2 are sent as "a": {"value": 2}.
        for (model in settings.optionalSetting) {
            val v = HashMap<String, Any?>()
            v["value"] = model.value
            settingsMap[model.key] = v
        }

        request["settings"] = settingsMap
        return apiService.updateUserAccountSettings(request)
    }

    fun validationMobile(mobile: String): Completable {
        // The mobile number is sent as a single text/plain part.
        val map = mapOf("mobile" to RequestBody.create(MediaType.parse("text/plain"), mobile))
        return apiService.validationMobile(map)
    }

    /**
     * Sends the same mobile and code parts as login, but only reports completion and returns no
     * tokens.
     */
    fun verify(mobile: String, code: String): Completable {
        val mobileBody = RequestBody.create(MediaType.parse("text/plain"), mobile)
        val codeBody = RequestBody.create(MediaType.parse("text/plain"), code)
        val map = mapOf("mobile" to mobileBody, "code" to codeBody)
        return apiService.verify(map)
    }
}
