package ir.telraro.dunro.dataaccess.remote.model.conversation

import com.google.gson.annotations.SerializedName

/**
 * The sent message; null when the key is absent.
 */
data class SendTextResponse(
    @SerializedName("message")
    var message: Message? = null
)
