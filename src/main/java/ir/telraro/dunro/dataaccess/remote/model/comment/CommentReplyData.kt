package ir.telraro.dunro.dataaccess.remote.model.comment

import com.google.gson.annotations.SerializedName

/**
 * Data part of a comment reply response.
 * @property date The date of the comment.
 * @property id The id of the reply.
 * @property userId The user's id.
 * @property content The content of the comment.
 */
data class CommentReplyData(
    @SerializedName("date")
    val date: Long? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("userId")
    val userId: Int? = null,
    @SerializedName("content")
    val content: String? = null
)
