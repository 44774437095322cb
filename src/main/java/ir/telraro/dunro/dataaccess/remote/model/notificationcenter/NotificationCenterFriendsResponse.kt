/*
 * Models one friend-activity notification parsed by Gson: a creation timestamp, a type string and
 * two optional payloads. Both payloads reuse nested types from NotificationCenterResponse, and
 * every field is nullable.
 */
package ir.telraro.dunro.dataaccess.remote.model.notificationcenter

import com.google.gson.annotations.SerializedName

data class NotificationCenterFriendsResponse(

    @field:SerializedName("createdAt")
    val createdAt: Long? = null,

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("followeeNewReview")
    val followeeNewReview: FolloweeNewReview? = null,

    @field:SerializedName("followeeBusinessRegister")
    val followeeBusinessRegister: FolloweeBusinessRegister? = null
) {

    /**
     * Payload naming a business, comment, title and user; every field defaults to null, so keys
     * missing from the JSON stay null.
     */
    data class FolloweeNewReview(

        @field:SerializedName("business")
        val business: NotificationCenterResponse.Business? = null,

        @field:SerializedName("comment")
        val comment: NotificationCenterResponse.Comment? = null,

        @field:SerializedName("title")
        val title: NotificationCenterResponse.Title? = null,

        @field:SerializedName("user")
        val user: NotificationCenterResponse.User? = null
    )

    /**
     * Smaller payload carrying only a title and a user, built from the same shared nested types.
     */
    data class FolloweeBusinessRegister(

        @field:SerializedName("title")
        val title: NotificationCenterResponse.Title? = null,

        @field:SerializedName("user")
        val user: NotificationCenterResponse.User? = null
    )
}
