/*
 * Holds the main and optional setting item lists read from JSON;
 * UserAccountSettingsResponse.toStandard turns either list into an empty one when it is null.
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

data class UserAccountSettingsDataResponse (
    @SerializedName("mainSetting")
    val mainSetting: List<UserAccountSettingsItemResponse>? = null,
    @SerializedName("optionalSetting")
    val optionalSetting: List<UserAccountSettingsItemResponse>? = null
)
