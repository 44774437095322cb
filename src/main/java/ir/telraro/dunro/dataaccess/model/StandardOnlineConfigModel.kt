/*
 * Bundles online configuration into one immutable Parcelable record: the map provider string, two
 * URLs, sort, filter and suggestion flags, a suggestion input length, and SSO settings. Every
 * field has a default: the booleans are false, the input length is zero, and the map provider is
 * the GOOGLE map type's string. A no-argument instance is therefore always valid.
 */
package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import ir.telraro.android.mapWrapper.MapManager
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardOnlineConfigModel(
    val mapProvider: String = MapManager.MapType.GOOGLE.type,
    val businessDashboard: String = "https://business.example",
    val sortByMostRelated: Boolean = false,
    val sortByScoreDistance: Boolean = false,
    val sortByDistance: Boolean = false,
    val filterByOpen: Boolean = false,
    val filterByPopular: Boolean = false,
    val sortByMostPopular: Boolean = false,
    val sortByScoreDistanceRate: Boolean = false,
    val suggestionSectionGuilds: Boolean = false,
    val suggestionSectionOrders: Boolean = false,
    val suggestionSectionBusinesses: Boolean = false,
    val suggestionSectionBusinessTitles: Boolean = false,
    val inputLengthSuggestionSectionBusinessTitles: Int = 0,
    val appStoreUrl: String = "https://cafebazaar.ir/app/ir.telraro.android/",
    val isUpdateAvailable: Boolean = false,
    val SSOClients: List<StandardSSOClient> = listOf(),
    val SSOEnable: Boolean = false
) : Parcelable
