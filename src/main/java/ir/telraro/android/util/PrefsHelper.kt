package ir.telraro.android.util

import android.content.Context
import android.content.SharedPreferences
import ir.telraro.dunro.util.getKoinInstance

/**
 * The older screens' access to the app's settings: the same preferences SharedPref and Koin use.
 * A missing string is null, a missing boolean false and a missing number Integer.MIN_VALUE.
 */
class PrefsHelper private constructor(private val prefs: SharedPreferences) {

    fun contains(key: String) = prefs.contains(key)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun getBoolean(key: String) = prefs.getBoolean(key, false)

    fun getLong(key: String) = prefs.getLong(key, Int.MIN_VALUE.toLong())

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun put(key: String, value: String?) = putString(key, value)

    fun put(key: String, value: Boolean) = putBoolean(key, value)

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = PrefsHelper(getKoinInstance())

        @JvmStatic
        fun get(context: Context) = getInstance(context)
    }
}
