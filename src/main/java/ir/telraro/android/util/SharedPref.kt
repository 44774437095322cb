package ir.telraro.android.util

import android.content.Context
import android.content.SharedPreferences
import ir.telraro.android.dunroApp

/**
 * The app's own settings, kept in the same "DUNRO" preferences file that Koin provides as
 * SharedPreferences, so a key written through either one is read by the other.
 */
class SharedPref private constructor() {

    companion object {
        private const val PREFS_NAME = "DUNRO"
        private const val KEY_INTRO_IS_SHOWN = "introIsShown"
        private const val KEY_CHANGE_LOG_SHOWN = "changeLogShown"
        private const val KEY_SETTINGS_LAST_UPDATE = "settingsLastUpdate"
        private const val KEY_TLS_INSTALLED = "TLSInstalled"
        const val KEY_ACCESS_TOKEN = "accessToken"
        const val KEY_REFRESH_TOKEN = "refreshToken"

        private val instance = SharedPref()

        @JvmStatic
        fun getInstance(): SharedPref = instance
    }

    // Looked up on each use, so it always belongs to the current dunroApp.
    private val prefs: SharedPreferences
        get() = dunroApp.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun save(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun save(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun save(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun save(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun hasKey(key: String): Boolean = prefs.contains(key)

    /**
     * Null when the key was never saved.
     */
    fun getString(key: String): String? = prefs.getString(key, null)

    /**
     * Integer.MIN_VALUE when the key was never saved.
     */
    fun getInt(key: String): Int = prefs.getInt(key, Int.MIN_VALUE)

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    var introIsShown: Boolean
        get() = getBoolean(KEY_INTRO_IS_SHOWN)
        set(value) = save(KEY_INTRO_IS_SHOWN, value)

    var changeLogShown: Boolean
        get() = getBoolean(KEY_CHANGE_LOG_SHOWN)
        set(value) = save(KEY_CHANGE_LOG_SHOWN, value)

    /**
     * Time in ms of the last online-config fetch, 0 before the first one.
     */
    var settingsLastUpdate: Long
        get() = prefs.getLong(KEY_SETTINGS_LAST_UPDATE, 0L)
        set(value) = save(KEY_SETTINGS_LAST_UPDATE, value)

    fun getTLSInstalled(): Boolean = getBoolean(KEY_TLS_INSTALLED)

    fun setTLSInstalled(installed: Boolean) = save(KEY_TLS_INSTALLED, installed)

    fun getAccessToken(): String? = getString(KEY_ACCESS_TOKEN)

    fun setAccessToken(token: String) = save(KEY_ACCESS_TOKEN, token)

    fun getRefreshToken(): String? = getString(KEY_REFRESH_TOKEN)

    fun setRefreshToken(token: String) = save(KEY_REFRESH_TOKEN, token)
}
