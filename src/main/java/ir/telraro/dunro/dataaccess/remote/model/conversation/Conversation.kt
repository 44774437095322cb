/*
 * Gson model for one conversation; every field defaults to null, so missing JSON keys stay null.
 * It carries a LastMessage object beside a plain lastMessageContent string, and updatedAt both as
 * text and as a Long timestamp, with nothing keeping each pair consistent.
 */
package ir.telraro.dunro.dataaccess.remote.model.conversation

import com.google.gson.annotations.SerializedName

data class Conversation(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("lastMessageContent")
    val lastMessageContent: String? = null,
    @SerializedName("lastMessage")
    val lastMessage: LastMessage? = null,
    @SerializedName("unreadMessageCount")
    val unreadMessageCount: Int? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("updatedAtTimestamp")
    val updatedAtTimestamp: Long? = null,
    @SerializedName("belongsToCurrentUser")
    val belongsToCurrentUser: Boolean? = null,
    @SerializedName("logoUrl")
    val logoUrl: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null
)
