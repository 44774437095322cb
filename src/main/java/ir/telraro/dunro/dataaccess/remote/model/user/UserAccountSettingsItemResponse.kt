/*
 * Gson model of one account setting read from JSON, converted by toStandard into the non-null
 * standard setting model.
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.model.StandardUserAccountSettingsItemModel

data class UserAccountSettingsItemResponse (
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("value")
    val value: Boolean? = null
) {
    /**
     * Missing text fields become empty strings and a missing value becomes false, so a setting
     * sent without "value" reads as off.
     */
    fun toStandard() = StandardUserAccountSettingsItemModel(
        key = key.orEmpty(),
        value = value ?: false,
        title = title.orEmpty(),
        description = description.orEmpty()
    )
}
