/*
 * Maps the JSON of a single business comment response for Gson, using the key named in each
 * SerializedName annotation. The envelope carries the comment under "data" beside "meta", "links"
 * and "errors". Every property is nullable and defaults to null, so a key missing from the JSON
 * leaves that property null. Replies reuse the comment item type, so each reply can nest further
 * replies.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * errors is List<Any>, so Gson fills each element in untyped form, such as a map for an object or
 * a Double for a number.
 */
data class BusinessSingleCommentResponse(
	@SerializedName("data")
	val data: BusinessCommentResponseItem? = null,

	@SerializedName("meta")
	val meta: Meta? = null,

	@SerializedName("links")
	val links: Links? = null,

	@SerializedName("errors")
	val errors: List<Any>? = null
) {
	/**
	 * Gson matches keys case-sensitively, so only the capitalized "Small" and "Large" keys fill
	 * these fields.
	 */
	data class Avatar(

		@SerializedName("Small")
		val small: String? = null,

		@SerializedName("Large")
		val large: String? = null
	)

	data class ImagesItem(

		@SerializedName("Small")
		val small: String? = null,

		@SerializedName("Large")
		val large: String? = null,

		@SerializedName("FullSize")
		val fullSize: String? = null,

		@SerializedName("id")
		val id: String? = null
	)

	/**
	 * Text is read from "content" or "text"; if both keys appear, the one Gson reads last wins.
	 */
	data class BusinessCommentResponseItem(

		@SerializedName("images")
		val images: List<ImagesItem>? = null,

		@SerializedName("page_uuid")
		val pageUuid: String? = null,

		@SerializedName("replies")
		val replies: Replies? = null,

		@SerializedName("created_at")
		val createdAt: Long? = null,

		@SerializedName("id")
		val id: Int? = null,

		@SerializedName("is_liked_by_user")
		val isLikedByUser: Boolean? = null,

		@SerializedName("user")
		val user: User? = null,

		@SerializedName(value = "content", alternate = ["text"])
		val content: String? = null,

		@SerializedName("likes")
		val likes: Likes? = null,

		@SerializedName("user_rate")
		var userRate: UserRate? = null,
	)

	/**
	 * The average is kept as received and is not computed from the questions.
	 */
	data class UserRate(
		@SerializedName("questions")
		var questions: List<Question>? = null,

		@SerializedName("average")
		var average: Double? = null,
	)

	data class Question(
		@SerializedName("id")
		var id: Int? = null,

		@SerializedName("value")
		var value: Int? = null,
	)

	data class Likes(

		@SerializedName("count")
		val count: Int? = null,

		@SerializedName("items")
		val items: List<LikeItem>? = null
	)

	data class LikeItem(

		@SerializedName("Small")
		val small: String? = null,

		@SerializedName("Large")
		val large: String? = null
	)

	data class Meta(

		@SerializedName("code")
		val code: Int? = null,

		@SerializedName("requestId")
		val requestId: String? = null
	)

	data class Replies(

		@SerializedName("count")
		val count: Int? = null,

		@SerializedName("items")
		val items: List<BusinessCommentResponseItem>? = null
	)

	data class User(

		@SerializedName("name")
		val name: String? = null,

		@SerializedName("id")
		val id: Int? = null,

		@SerializedName("avatar")
		val avatar: Avatar? = null,

		@SerializedName("followStatus")
		val followStatus: Boolean? = null,

		@SerializedName("averageRate")
		val averageRate: Float? = null
	)
}
