/*
 * Gson model for the result of a like action: whether the item is liked and its like count, both
 * nullable.
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

data class UserActivityLikeResponse (
    @SerializedName("isLiked")
    val isLiked: Boolean? = null,
    @SerializedName("likesCount")
    val likesCount: Int? = null
)
