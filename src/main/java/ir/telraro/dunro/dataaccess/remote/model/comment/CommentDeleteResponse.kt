package ir.telraro.dunro.dataaccess.remote.model.comment

import com.google.gson.annotations.SerializedName

/**
 * Data class representing a comment delete response.
 * @property redirect The redirect value, if any.
 * @property data Additional data associated with the response.
 * @property message The message of a comment delete request
 * @property status The status of the comment delete request.
 */
data class CommentDeleteResponse(
    @SerializedName("redirect")
    val redirect: Any?  = null, // Left untyped
    @SerializedName("data")
    val data: Any?  = null, // Left untyped
    @SerializedName("message")
    val message: CommentDeleteMessage? = null,
    @SerializedName("status")
    val status: Boolean? = null

)
