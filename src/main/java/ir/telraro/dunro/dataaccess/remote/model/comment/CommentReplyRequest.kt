package ir.telraro.dunro.dataaccess.remote.model.comment

import com.google.gson.annotations.SerializedName

/**
 * Request to reply to a comment.
 * @property body The body of the comment.
 */
data class CommentReplyRequest(
    @field:SerializedName("body")
    val body: String = ""
)
