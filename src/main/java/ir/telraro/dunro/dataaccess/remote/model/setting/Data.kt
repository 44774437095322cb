/*
 * Holds the data section of the online settings reply, mapping each JSON key, whether snake_case
 * or not, to a Kotlin field through SerializedName.
 */
package ir.telraro.dunro.dataaccess.remote.model.setting

import com.google.gson.annotations.SerializedName

/**
 * Every field is mutable and nullable, so callers must null-check each setting; a null
 * isUpdateAvailable means the key was absent, not false.
 */
data class Data(

    @SerializedName("map_provider")
    var mapProvider: String? = null,

    @SerializedName("business_dashboard")
    var businessDashboard: String? = null,

    @SerializedName("search")
    var search: Search? = null,

    @SerializedName("reactNativeApps")
    var reactNativeApps: String? = null,

    @SerializedName("app_store_url")
    var appStoreUrl: String? = null,

    @SerializedName("is_update_available")
    var isUpdateAvailable: Boolean? = null,

    @SerializedName("SSO")
    var sso: SSO? = null
)
