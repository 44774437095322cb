/*
 * Top-level Gson wrapper for account settings; toStandard builds the standard model by mapping
 * each item through the item's own toStandard.
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.model.StandardUserAccountSettingsModel

data class UserAccountSettingsResponse (
    @SerializedName("data")
    val data: UserAccountSettingsDataResponse? = null
) {
    /**
     * A null data object or a null list yields an empty list rather than null; for example, data =
     * null gives two empty lists.
     */
    fun toStandard() = StandardUserAccountSettingsModel(
        mainSetting = data?.mainSetting?.map {
            it.toStandard()
        } ?: emptyList(),
        optionalSetting = data?.optionalSetting?.map {
            it.toStandard()
        } ?: emptyList()
    )
}
