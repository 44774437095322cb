package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * Payload of a verify push; a missing uuid keeps the empty default.
 */
data class VerifyPushNotification(
    @SerializedName("uuid")
    var uuid: String = ""
)
