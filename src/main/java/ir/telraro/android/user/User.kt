package ir.telraro.android.user

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.telraro.android.network.API
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.util.Util
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.DataSourceType
import ir.telraro.dunro.dataaccess.cache.AccountCacheDataSource
import ir.telraro.dunro.util.getKoinInstance
import org.json.JSONArray
import org.json.JSONObject
import rx.Observable

class User {

    var id: String = ""
    var email: String = ""
    var fullName: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var bio: String = ""
    var mobile: String = ""
    var gender: Gender = Gender.NOT_SPECIFIED
    var city: City = City()
    var province: Province = Province()
    var avatar: String = "" // image url
    var favoriteCategories: JSONArray = JSONArray()
    var birthday: String = ""
    var profileVersion: Double = 1.0
    var followersCount: Int = 0
    var followeesCount: Int = 0
    var referrerId: String = ""
    var isPrivateAccount = false
    var pageName: String = ""

    // routes
    var userMessagesUrl: String = ""
    var pendingList: String = ""
    var blockListUrl: String = ""
    var searchUser: String = ""
    var searchContacts: String = ""


    enum class Gender(val value: String) {
        MALE("male"), FEMALE("female"), NOT_SPECIFIED("")
    }



    /**
     * Matches on the wire value; unknown strings fall back to NOT_SPECIFIED, as does the empty
     * string.
     */
    private fun createGenderFromString(genderStr: String): Gender {
        for (gender in Gender.values()) {
            if (gender.value == genderStr) {
                return gender
            }
        }
        return Gender.NOT_SPECIFIED
    }


    var mobileVerified: Boolean = false

    /**
     * A blank id, including whitespace only, marks a user that was never parsed.
     */
    fun isEmpty() = this.id.isBlank()

    /**
     * Fills this instance in place and returns it. Absent or null keys keep the current value, so
     * a partial payload only overwrites what it carries. A wrong-typed value throws JSONException
     * and leaves earlier fields already assigned.
     */
    fun parseUser(json: JSONObject): User {

        if (!json.isNull("id")) {
            this.id = json.getString("id")
        }

        if (!json.isNull("email")) {
            this.email = json.getString("email")
        }

        if (!json.isNull("fullName")) {
            this.fullName = json.getString("fullName")
        }

        if (!json.isNull("firstName")) {
            this.firstName = json.getString("firstName")
        }

        if (!json.isNull("lastName")) {
            this.lastName = json.getString("lastName")
        }

        if (!json.isNull("bio")) {
            this.bio = json.getString("bio")
        }

        if (!json.isNull("mobile")) {
            this.mobile = json.getString("mobile")
        }

        if (!json.isNull("mobileVerified")) {
            this.mobileVerified = json.getBoolean("mobileVerified")
        }

        if (!json.isNull("gender")) {
            this.gender = createGenderFromString(json.getString("gender"))
        }

        if (!json.isNull("city")) {
            this.city = City(json.getJSONObject("city"))
        }

        if (!json.isNull("province")) {
            this.province = Province(json.getJSONObject("province"))
        }

        if (!json.isNull("avatar")) {
            // Only the "Large" variant is kept; an avatar object without it resets avatar to "".
            this.avatar = json.getJSONObject("avatar").optString("Large", "")
        }

        if (!json.isNull("favoriteCategories")) {
            // A value that is not an array falls back to an empty one instead of throwing.
            this.favoriteCategories = json.optJSONArray("favoriteCategories") ?: JSONArray()
        }

        if (!json.isNull("birthday")) {
            this.birthday = json.getString("birthday")
        }

        if (!json.isNull("profileVersion")) {
            this.profileVersion = json.getDouble("profileVersion")
        }

        if (!json.isNull("followersCount")) {
            this.followersCount = json.getInt("followersCount")
        }

        if (!json.isNull("followeesCount")) {
            this.followeesCount = json.getInt("followeesCount")
        }

        if (!json.isNull("referrerId")) {
            this.referrerId = json.getString("referrerId")
        }

        if (!json.isNull("isPrivateAccount")) {
            this.isPrivateAccount = json.getBoolean("isPrivateAccount")
        }

        if (!json.isNull("pageName")) {
            this.pageName = json.getString("pageName")
        }

        // Link keys differ from field names, e.g. "userMessageCenter" feeds userMessagesUrl.
        if (!json.isNull("_links")) {
            val links = json.getJSONObject("_links")

            if (!links.isNull("userMessageCenter")) {
                this.userMessagesUrl = links.getString("userMessageCenter")
            }

            if (!links.isNull("pendingList")) {
                this.pendingList = links.getString("pendingList")
            }

            if (!links.isNull("blockList")) {
                this.blockListUrl = links.getString("blockList")
            }

            if (!links.isNull("searchContacts")) {
                this.searchContacts = links.getString("searchContacts")
            }

            if (!links.isNull("searchUser")) {
                this.searchUser = links.getString("searchUser")
            }
        }
        return this
    }

    // the older version's wallet and achievements: read from the stored profile by restore()
    var walletUrl: String = ""
    var achievementListUrl: String = ""
    var balance: Int = 0

    /**
     * Fills this instance from the profile the app stored at sign-in (AccountCacheDataSource);
     * stays empty when nobody is signed in.
     */
    fun restore(): User {
        val stored = getKoinInstance<SharedPreferences>().getString(AccountCacheDataSource.KEY_USER, null) ?: return this
        val json = JSONObject(stored)
        parseUser(json)
        json.optJSONObject("_links")?.let {
            walletUrl = it.optString("wallet", walletUrl)
            achievementListUrl = it.optString("achievementList", achievementListUrl)
        }
        balance = json.optInt("balance", balance)
        return this
    }

    /**
     * The older version's account settings link (_links.settings) of the stored profile.
     */
    val settingsUrl: String?
        get() = getKoinInstance<SharedPreferences>().getString(AccountCacheDataSource.KEY_USER, null)
            ?.let { JSONObject(it).optJSONObject("_links")?.optString("settings", null) }

    /**
     * The older version's mobile change link (_links.mobileVerification) of the stored profile.
     */
    val mobileVerificationUrl: String?
        get() = getKoinInstance<SharedPreferences>().getString(AccountCacheDataSource.KEY_USER, null)
            ?.let { JSONObject(it).optJSONObject("_links")?.optString("mobileVerification", null) }

    /**
     * Asks the server to send a verification code to the new mobile.
     */
    fun requestMobileVerificationCode(context: Context, mobile: String): Observable<Unit> =
        JsonRequest.post(context, mobileVerificationUrl ?: "", JSONObject().put("mobile", mobile)).map { Unit }

    /**
     * Sends the code; the answer is the profile with the new mobile, which is stored as the logged-in user.
     */
    fun requestMobileUpdate(context: Context, code: String): Observable<User> =
        JsonRequest.put(context, mobileVerificationUrl ?: "", JSONObject().put("code", code)).map {
            getKoinInstance<AccountDataSource>().saveUser(it.getJSONObject("data"))
            User().parseUser(it.getJSONObject("data"))
        }

    /**
     * Keeps the new balance, also in the stored profile.
     */
    fun updateBalance(balance: Int) {
        this.balance = balance
        val preferences = getKoinInstance<SharedPreferences>()
        val stored = preferences.getString(AccountCacheDataSource.KEY_USER, null) ?: return
        preferences.edit().putString(AccountCacheDataSource.KEY_USER, JSONObject(stored).put("balance", balance).toString()).apply()
    }

    /**
     * The older screens' session calls, on the current account source (tokens and the cached
     * profile are kept where the current app keeps them).
     */
    companion object {
        /**
         * Set once the user sent something that changes their profile (a rate, a comment).
         */
        var hasUserUpdated = false

        /**
         * The stored logged-in user, or null while nobody is logged in.
         */
        @JvmStatic
        fun getLoggedInUser(context: Context): Observable<User?> = Observable.fromCallable {
            val accounts = getKoinInstance<AccountDataSource>()
            if (accounts.isUserLoggedIn()) accounts.getLoggedInUser().blockingGet() else null
        }

        private fun <T> toObservable(single: Single<T>): rx.Observable<T> = rx.Observable.create { subscriber ->
            single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ subscriber.onNext(it); subscriber.onCompleted() }, { subscriber.onError(it) })
        }

        /** Signs in with "username" (the e-mail) and "password", then reads the profile. */
        @JvmStatic
        fun login(context: Context, json: JSONObject): rx.Observable<User> {
            val accounts = getKoinInstance<AccountDataSource>()
            return toObservable(accounts.loginWithEmail(json.getString("username"), json.getString("password"), Util.getUniqueId(context))
                .flatMap { accounts.syncUserProfile() }
                .map { User().parseUser(it) })
        }

        /** Creates the account from the sign-up fields, then signs in with its e-mail and password. */
        @JvmStatic
        fun register(context: Context, fields: JSONObject): rx.Observable<User> =
            JsonRequest.post(context, API.getInstance().registerUrl, fields)
                .flatMap { login(context, JSONObject().put("username", fields.getString("email")).put("password", fields.getString("password"))) }

        @JvmStatic
        fun logOut(context: Context) {
            getKoinInstance<AccountDataSource>().logoutUser(DataSourceType.REMOTE).onErrorComplete().subscribeOn(Schedulers.io()).subscribe()
        }

        /** Logs out a signed-in user whose stored profile is still of the older version (profileVersion other than 2). */
        @JvmStatic
        fun logoutOldUser(context: Context) {
            if (getKoinInstance<SharedPreferences>().contains(AccountCacheDataSource.KEY_USER) && User().restore().profileVersion != 2.0) logOut(context)
        }
    }
}
