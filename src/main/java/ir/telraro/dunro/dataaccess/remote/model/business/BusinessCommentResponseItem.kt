/*
 * Models one business comment as Gson reads it, with nested images, replies, links, user, likes
 * and rating objects, all nullable.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * Content is filled from either a content or a text key, and only userRate is a var, so it can be
 * replaced after parsing.
 */
data class BusinessCommentResponseItem(

	@SerializedName("images")
	val images: List<ImagesItem>? = null,

	@SerializedName("page_uuid")
	val pageUuid: String? = null,

	@SerializedName("replies")
	val replies: Replies? = null,

	@SerializedName("_links")
	val links: Links? = null,

	@SerializedName("created_at")
	val createdAt: Long? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("is_liked_by_user")
	val isLikedByUser: Boolean? = null,

	@SerializedName("user")
	val user: User? = null,

	@SerializedName("content", alternate = ["text"])
	val content: String? = null,

	@SerializedName("likes")
	val likes: Likes? = null,

	@SerializedName("user_rate")
	var userRate: BusinessCommentUserRate? = null,
)
