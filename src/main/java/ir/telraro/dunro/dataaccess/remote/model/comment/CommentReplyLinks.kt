package ir.telraro.dunro.dataaccess.remote.model.comment

import com.google.gson.annotations.SerializedName

/**
 * Links part of a comment reply response.
 * @property delete The delete link of the reply.
 */
data class CommentReplyLinks(
    @SerializedName("delete")
    val delete: String? = null
)
