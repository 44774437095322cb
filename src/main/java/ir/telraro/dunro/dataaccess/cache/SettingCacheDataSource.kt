/*
 * Caches the app's configuration in SharedPreferences as one stored value per field. It is the
 * local side of SettingDataSource. getOnlineConfig rebuilds a StandardOnlineConfigModel from those
 * keys and uses a default for each key that was never written. saveOnlineConfig writes the same
 * keys back from a model. The two methods share key names only as string literals, so renaming a
 * key in one place without the other makes saved values read back as defaults. SSO clients are
 * stored as a string set and converted through StandardSSOClient's save and load format helpers in
 * both directions.
 */
package ir.telraro.dunro.dataaccess.cache

import android.content.SharedPreferences

import io.reactivex.Single

import ir.telraro.android.mapWrapper.MapManager
import ir.telraro.dunro.dataaccess.DataSourceType
import ir.telraro.dunro.dataaccess.SettingDataSource
import ir.telraro.dunro.dataaccess.model.StandardOnlineConfigModel
import ir.telraro.dunro.dataaccess.model.StandardSSOClient

class SettingCacheDataSource(pref: SharedPreferences) : SettingDataSource {
    private val preferences: SharedPreferences = pref

    /**
     * Preferences are read on the calling thread when this method runs, because Single.just takes
     * a value that is already built; subscribing later only replays that snapshot. Defaults differ
     * per key. On a fresh install, for example, sortByDistance comes back true while
     * sortByMostRelated comes back false.
     */
    override fun getOnlineConfig(type: DataSourceType): Single<StandardOnlineConfigModel> {
        // The non-null default is returned when the key is absent, and the !! relies on that.
        val mapProvider = preferences.getString("mapProvider", MapManager.MapType.GOOGLE.type)!!
        val sortByMostRelated = preferences.getBoolean("sortByMostRelated", false)
        val sortByScoreDistance = preferences.getBoolean("sortByScoreDistance", false)
        val sortByDistance = preferences.getBoolean("sortByDistance", true)
        val sortByMostPopular = preferences.getBoolean("sortByMostPopular", true)
        val sortByScoreDistanceRate = preferences.getBoolean("sortByScoreDistanceRate", true)
        val filterByPopular = preferences.getBoolean("filterByPopular", false)
        val filterByOpen = preferences.getBoolean("filterByOpen", true)
        val suggestionSectionBusinesses = preferences.getBoolean("suggestionSectionBusinesses", true)
        val suggestionSectionBusinessTitles = preferences.getBoolean("suggestionSectionBusinessTitles", true)
        // The default of 10 applies only to a missing key; a saved 0 is returned as 0.
        val inputLengthSuggestionSectionBusinessTitles = preferences.getInt("inputLengthSuggestionSectionBusinessTitles", 10)
        val suggestionSectionGuilds = preferences.getBoolean("suggestionSectionGuilds", true)
        val suggestionSectionOrders = preferences.getBoolean("suggestionSectionOrders", true)
        val appStoreUrl = preferences.getString("app_store_url", "https://cafebazaar.ir/app/YOUR_APP_ID/")!!
        val businessDashboard = preferences.getString("business_dashboard", "https://business.example")!!
        val isUpdateAvailable = preferences.getBoolean("is_update_available", false)
        val SSOEnable = preferences.getBoolean("SSOEnable", false)
        // getStringSet returns its default only when the key is absent, so an explicitly saved
        // empty set would come back empty here.
        val ssoClientsSet = preferences.getStringSet("SSOClients", setOf("4-https://m.example/", "3-https://business.example"))!!
        // This handles that case by putting back the same two default clients. A model saved with
        // no SSO clients therefore reads back with two.
        val SSOClients = if (ssoClientsSet.isEmpty()) (setOf("4-https://m.example/", "3-https://business.example")) else ssoClientsSet
        // Each stored client string is parsed back with loadFromSharedPreferencesFormat. The list
        // order follows the set's iteration, not the order the clients had when saved.
        return Single.just(
                StandardOnlineConfigModel(
                        mapProvider = mapProvider,
                        businessDashboard = businessDashboard,
                        sortByScoreDistance = sortByScoreDistance,
                        sortByMostRelated = sortByMostRelated,
                        sortByDistance = sortByDistance,
                        filterByOpen = filterByOpen,
                        filterByPopular = filterByPopular,
                        sortByMostPopular = sortByMostPopular,
                        sortByScoreDistanceRate = sortByScoreDistanceRate,
                        suggestionSectionBusinesses = suggestionSectionBusinesses,
                        suggestionSectionBusinessTitles = suggestionSectionBusinessTitles,
                        inputLengthSuggestionSectionBusinessTitles = inputLengthSuggestionSectionBusinessTitles,
                        suggestionSectionGuilds = suggestionSectionGuilds,
                        suggestionSectionOrders = suggestionSectionOrders,
                        appStoreUrl = appStoreUrl,
                        isUpdateAvailable = isUpdateAvailable,
                        SSOClients = SSOClients.map { StandardSSOClient.loadFromSharedPreferencesFormat(it) },
                        SSOEnable = SSOEnable
                )
        )
    }

    /**
     * Every field goes through one editor, so all keys change together. apply() updates the
     * in-memory preferences at once and writes to disk in the background, so a following
     * getOnlineConfig already sees the new values. Nothing is returned, so disk write failures
     * never reach the caller.
     */
    override fun saveOnlineConfig(model: StandardOnlineConfigModel) {
        with(preferences.edit()) {
            putString("mapProvider", model.mapProvider)
            putBoolean("sortByMostRelated", model.sortByMostRelated)
            putBoolean("sortByScoreDistance", model.sortByScoreDistance)
            putBoolean("sortByDistance", model.sortByDistance)
            putBoolean("sortByMostPopular", model.sortByMostPopular)
            putBoolean("sortByScoreDistanceRate", model.sortByScoreDistanceRate)
            putBoolean("filterByOpen", model.filterByOpen)
            putBoolean("filterByPopular", model.filterByPopular)
            putBoolean("suggestionSectionBusinesses", model.suggestionSectionBusinesses)
            putBoolean("suggestionSectionBusinessTitles", model.suggestionSectionBusinessTitles)
            putInt("inputLengthSuggestionSectionBusinessTitles", model.inputLengthSuggestionSectionBusinessTitles)
            putBoolean("suggestionSectionGuilds", model.suggestionSectionGuilds)
            putBoolean("suggestionSectionOrders", model.suggestionSectionOrders)
            putString("app_store_url", model.appStoreUrl)
            putString("business_dashboard", model.businessDashboard)
            putBoolean("is_update_available", model.isUpdateAvailable)
            putBoolean("SSOEnable", model.SSOEnable)
            // Turning the list into a set merges any clients that format to the same string, so
            // they are stored only once.
            putStringSet("SSOClients", model.SSOClients.map {
                StandardSSOClient.formatForSavingInSharedPreferences(it)
            }.toSet())
            apply()
        }
    }
}
