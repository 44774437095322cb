/*
 * Holds one conversation message as Gson reads it from JSON, with each field bound to the key
 * named in its annotation. Every field is nullable and defaults to null, so keys missing from the
 * payload leave that field null.
 */
package ir.telraro.dunro.dataaccess.remote.model.conversation

import com.google.gson.annotations.SerializedName

/**
 * Data class equality compares all ten fields, so two messages with the same id but different
 * content are not equal.
 */
data class Message(
    @SerializedName("sequenceNumber")
    val sequenceNumber: Int? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("createdAtTimestamp")
    val createdAtTimestamp: Long? = null,
    @SerializedName("sender")
    val sender: Sender? = null,
    @SerializedName("conversationId")
    val conversationId: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("belongsToCurrentUser")
    val belongsToCurrentUser: Boolean? = null,
    @SerializedName("content")
    val content: Content? = null,
    @SerializedName("fallbackTextContent")
    val fallbackTextContent: String? = null
)
