/*
 * Gson model of a conversation's latest message; all fields default to null. Creation time arrives
 * both as a createdAt string and a Long timestamp, and the text sits one level down in a
 * LastMessageContent object.
 */
package ir.telraro.dunro.dataaccess.remote.model.conversation

import com.google.gson.annotations.SerializedName

data class LastMessage(
    @SerializedName("sequenceNumber")
    val sequenceNumber: Int? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("createdAtTimestamp")
    val createdAtTimestamp: Long? = null,
    @SerializedName("conversationId")
    val conversationId: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("content")
    val content: LastMessageContent? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("belongsToCurrentUser")
    val belongsToCurrentUser: Boolean? = null
)
