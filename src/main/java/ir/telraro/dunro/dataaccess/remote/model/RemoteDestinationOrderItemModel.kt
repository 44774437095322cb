/*
 * Gson model for one option in a destination ordering list, with a value, a title and enabled and
 * selected flags; value starts as an empty string, the others as null.
 */
package ir.telraro.dunro.dataaccess.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteDestinationOrderItemModel(
    @SerializedName("value")
    val value: String?="",
    @SerializedName("isEnabled")
    val isEnabled: Boolean? = null,
    @SerializedName("isSelected")
    val isSelected: Boolean? = null,
    @SerializedName("title")
    val title: String? = null
)
