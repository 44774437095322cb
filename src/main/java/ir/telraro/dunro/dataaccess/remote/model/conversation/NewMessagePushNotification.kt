/*
 * Holds a new-message push in three parts: a type string, the conversation the message belongs to
 * and the message itself, each read from its own key.
 */
package ir.telraro.dunro.dataaccess.remote.model.conversation

import com.google.gson.annotations.SerializedName

/**
 * Payload of a new-message push. Missing keys keep the non-null defaults.
 */
data class NewMessagePushNotification(
    @SerializedName("type")
    var type: String = "",
    @SerializedName("conversation")
    var conversation: Conversation = Conversation(),
    @SerializedName("message")
    var message: Message = Message()
) {
    /**
     * Conversation summary sent with the push; an absent timestamp or unread count reads as 0, and
     * absent strings read as empty.
     */
    data class Conversation(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("updatedAtTimestamp")
        var updatedAtTimestamp: Long = 0,
        @SerializedName("logoUrl")
        var logoUrl: String = "",
        @SerializedName("unreadMessageCount")
        var unreadMessageCount: Int = 0
    )

    /**
     * The new message; belongsToCurrentUser defaults to false and sequenceNumber to 0 when absent.
     */
    data class Message(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("content")
        var content: String = "",
        @SerializedName("belongsToCurrentUser")
        var belongsToCurrentUser: Boolean = false,
        @SerializedName("sequenceNumber")
        var sequenceNumber: Int = 0
    )
}
