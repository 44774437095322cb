package ir.telraro.dunro.dataaccess.remote.model.comment

import com.google.gson.annotations.SerializedName

/**
 * Response of a comment like request received from server.
 * @property userLikeDislikeStatus The status of user like/dislike.
 * @property likeCount Number of likes.
 * @property dislikeCount Number of dislikes.
 */
data class CommentLikeResponse(
    @SerializedName("UserLikeDislikeStatus")
    val userLikeDislikeStatus: String? = null,
    @SerializedName("likeCount")
    val likeCount: Int? = null,
    @SerializedName("dislikeCount")
    val dislikeCount: Int? = null
)
