/*
 * Gson model of one sidewalk review with its author, images, replies, likes and user rating; every
 * field is nullable, so partial JSON still parses.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "commentId", not "id", fills id; the keys mix camelCase and snake_case.
 */
data class SidewalkReviewResponse(

    @SerializedName("viewCount")
    var viewCount: Int? = null,

    @SerializedName("commentId")
    var id: Int? = null,

    @SerializedName("content")
    var content: String? = null,

    @SerializedName("images")
    var images: List<Image>? = null,

    @SerializedName("user")
    var user: User? = null,

    @SerializedName("replies")
    var replies: Replies? = null,

    @SerializedName("likes")
    var likes: Likes? = null,

    @SerializedName("user_rate")
    var userRate: UserRate? = null,

    @SerializedName("created_at")
    var createdAt: Long? = null,

    @SerializedName("isLikedByUser")
    var isLikedByUser: Boolean? = null,
)
