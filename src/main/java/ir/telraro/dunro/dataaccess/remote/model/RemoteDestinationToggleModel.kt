/*
 * Holds a Gson-parsed toggle's icon, title, type and selection state; absent keys leave properties
 * null, so a missing isSelected stays null rather than false.
 */
package ir.telraro.dunro.dataaccess.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteDestinationToggleModel(
    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("isSelected")
    val isSelected: Boolean? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("type")
    val type: String? = null,
)
