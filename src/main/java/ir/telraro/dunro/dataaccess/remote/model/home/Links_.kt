/*
 * Gson model of two link strings keyed publicActivity and reactNativeApps; both stay null when
 * their keys are missing.
 */
package ir.telraro.dunro.dataaccess.remote.model.home

import com.google.gson.annotations.SerializedName

data class Links_(
        @SerializedName("publicActivity")
        var publicActivity: String? = null,
        @SerializedName("reactNativeApps")
        var reactNativeApps: String? = null


)
