/*
 * Holds a push message parsed by Gson: its type, a link read from the "_link" key, and an optional
 * in-app destination.
 */
package ir.telraro.dunro.dataaccess.remote.model

import com.google.gson.annotations.SerializedName

data class MessagePushNotificationModel(
    @SerializedName("type")
    val type: String = "",
    @SerializedName("_link")
    val link: String = "",
    @SerializedName("inAppDestination")
    val destination: RemoteDestinationModel? = null,
)
