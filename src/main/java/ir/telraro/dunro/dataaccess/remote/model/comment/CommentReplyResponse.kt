package ir.telraro.dunro.dataaccess.remote.model.comment

import com.google.gson.annotations.SerializedName

/**
 * Response of a comment reply received from server.
 * @property data Bundle data of reply.
 * @property meta Bundle meta of reply.
 * @property links Bundle links of reply.
 * @property errors Bundle errors of reply.
 */
data class CommentReplyResponse(
    @SerializedName("data")
    val data: CommentReplyData? = null,
    @SerializedName("meta")
    val meta: CommentReplyMeta? = null,
    @SerializedName("links")
    val links: CommentReplyLinks? = null,
    @SerializedName("errors")
    val errors: List<Any?>? = null
)
