/*
 * Maps the links object of the settings reply; either key left out of the JSON stays null.
 */
package ir.telraro.dunro.dataaccess.remote.model.setting

import com.google.gson.annotations.SerializedName

data class Links(

    @SerializedName("publicActivity")
    var publicActivity: String? = null,

    @SerializedName("reactNativeApps")
    var reactNativeApps: String? = null
)
