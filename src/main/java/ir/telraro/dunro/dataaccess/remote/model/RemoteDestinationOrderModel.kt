/*
 * Gson model pairing a title with its list of order items; both are nullable.
 */
package ir.telraro.dunro.dataaccess.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteDestinationOrderModel(
    @SerializedName("title")
    val title: String?=null,
    @SerializedName("items")
    val items: List<RemoteDestinationOrderItemModel>?=null
)
