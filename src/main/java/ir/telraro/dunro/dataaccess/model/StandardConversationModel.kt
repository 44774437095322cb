package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Data class equality compares all eight fields, including the nested lastMessage. Every default
 * is an empty string or zero.
 */
@Parcelize
data class StandardConversationModel(
    val id: String = "",
    val title: String = "",
    val lastMessageContent: String = "",
    val updatedAt: Long = 0,
    val lastMessage: StandardMessageModel = StandardMessageModel(),
    val logoUrl: String = "",
    val unreadMessageCount: Int = 0,
    val type: String = ""
) : Parcelable
