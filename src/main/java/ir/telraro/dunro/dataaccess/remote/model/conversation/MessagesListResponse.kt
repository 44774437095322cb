/*
 * Wraps a response's messages array; a missing array stays null.
 */
package ir.telraro.dunro.dataaccess.remote.model.conversation

import com.google.gson.annotations.SerializedName

data class MessagesListResponse(
    @SerializedName("messages")
    val messages: List<Message>? = null
)
