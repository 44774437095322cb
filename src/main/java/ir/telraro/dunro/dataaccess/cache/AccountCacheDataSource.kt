package ir.telraro.dunro.dataaccess.cache

import android.content.SharedPreferences

import io.reactivex.Completable
import io.reactivex.Single

import ir.telraro.android.user.NoLocalUserFoundException
import ir.telraro.android.user.User
import ir.telraro.android.util.SharedPref

import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps the logged-in user's profile JSON in SharedPreferences under KEY_USER. A user counts as
 * logged in while that profile is stored; logout also drops SharedPref's tokens (same file).
 */
class AccountCacheDataSource(private val preferences: SharedPreferences) {

    companion object {
        const val KEY_USER = "user"
    }

    fun isUserLoggedIn(): Boolean = getSavedUser() != null

    @Throws(JSONException::class)
    fun saveUser(json: JSONObject) {
        // Parsing first makes malformed profile JSON throw before anything is stored.
        User().parseUser(json)
        preferences.edit().putString(KEY_USER, json.toString()).apply()
    }

    /**
     * Fails with NoLocalUserFoundException while no profile is stored.
     */
    fun getLoggedInUser(): Single<User> = Single.fromCallable {
        getSavedUser() ?: throw NoLocalUserFoundException()
    }

    fun logoutUser(): Completable = Completable.fromAction {
        preferences.edit().remove(KEY_USER).remove(SharedPref.KEY_ACCESS_TOKEN).remove(SharedPref.KEY_REFRESH_TOKEN).apply()
    }

    private fun getSavedUser(): User? =
        preferences.getString(KEY_USER, null)?.let { User().parseUser(JSONObject(it)) }
            ?.takeUnless { it.isEmpty() }
}
