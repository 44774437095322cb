/*
 * Holds one chat message as an immutable, Parcelable value that nests its content and sender
 * models. Every field has a default, so a no-argument instance can be built.
 */
package ir.telraro.dunro.dataaccess.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class StandardMessageModel(
    val id: String = "",
    val conversationId: String = "",
    val type: String = "",
    val sequenceNumber: Int = 0,
    val createdAt: Long = 0L,
    val belongsToCurrentUser: Boolean = false,
    val fallbackTextContent: String = "",
    val content: StandardMessageContentModel = StandardMessageContentModel(),
    val sender: StandardMessageSenderModel = StandardMessageSenderModel()
) : Parcelable
