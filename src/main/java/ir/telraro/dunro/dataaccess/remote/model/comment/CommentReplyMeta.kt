package ir.telraro.dunro.dataaccess.remote.model.comment

import com.google.gson.annotations.SerializedName

/**
 * Meta part of a comment reply response.
 * @property code The code of the reply.
 * @property requestId The request id.
 */
data class CommentReplyMeta(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("requestId")
    val requestId: String? = null
)
