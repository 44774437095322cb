/*
 * Deserializes a user's activity feed response with Gson and converts it into the app's standard
 * models. The response holds a list of activity items plus per-category totals.
 * UserActivityResponse.toStandard maps each Item through Item.toStandard, maps the totals into a
 * count model, and returns both as a pair. Each Item carries the user, the business and up to four
 * optional payloads (review, rate, edit suggestion, business register); an absent payload becomes
 * a default-constructed standard model rather than null. Nested types mirror the JSON nesting, and
 * image choices pick the first non-empty size in a fixed order.
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessRegisterModel
import ir.telraro.dunro.dataaccess.model.StandardCityModel
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.model.StandardEditSuggestionModel
import ir.telraro.dunro.dataaccess.model.StandardLocationModel
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.dataaccess.model.StandardNeighbourhoodModel
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.dataaccess.model.StandardRateQuestionModel
import ir.telraro.dunro.dataaccess.model.StandardUserActivitiesCountModel
import ir.telraro.dunro.dataaccess.model.StandardUserActivityModel
import ir.telraro.dunro.dataaccess.model.StandardUserModel
import ir.telraro.dunro.dataaccess.model.UserActivityType

/**
 * Every constructor parameter here and in the nested classes has a default, so Kotlin generates a
 * no-argument constructor, and a key missing from the JSON keeps its default: an empty list, zero,
 * an empty string or null.
 */
data class UserActivityResponse(
    @SerializedName("items")
    val items: List<Item> = emptyList(),
    @SerializedName("count")
    val count: Count = Count()
) {
    /**
     * Returns the mapped activities first and the totals second. An empty items list yields an
     * empty first element, while the totals are still built from count.
     */
    fun toStandard(): Pair<List<StandardUserActivityModel>, StandardUserActivitiesCountModel> {

        return Pair(items.map { it.toStandard() }, count.run {
            // Arguments are positional, in the order media, review, businessRegister,
            // editSuggestion. review holds the JSON "comments" total, so reordering the fields in
            // Count or in the model constructor would silently swap the totals.
            StandardUserActivitiesCountModel(
                media, review, businessRegister, editSuggestion
            )
        })
    }

    /**
     * One activity entry. review, rate, editSuggestion and businessRegister are nullable, so an
     * entry may carry any of them. business and user fall back to empty instances when the JSON
     * lacks them.
     */
    data class Item(
        @SerializedName("business")
        val business: Business = Business(),
        @SerializedName("businessRegister")
        val businessRegister: BusinessRegister? = null,
        @SerializedName("createdAt")
        val createdAt: Long = 0,
        @SerializedName("editSuggestion")
        val editSuggestion: EditSuggestion? = null,
        @SerializedName("id")
        val id: String = "",
        @SerializedName("review")
        val review: Review? = null,
        @SerializedName("type")
        val type: String = "",
        @SerializedName("user")
        val user: User = User(),
        @SerializedName("rate")
        val rate: Review? = null
    ) {

        /**
         * Builds the activity by positional arguments in this order: id, the type string resolved
         * through UserActivityType.getByValue, createdAt, a user model, the business model, a
         * comment model from review, one from rate, an edit suggestion and a business register.
         * Each absent nullable payload becomes its model's no-argument instance, so consumers
         * receive non-null values.
         */
        fun toStandard(): StandardUserActivityModel {
            // The top-level user is built inline: url is the small avatar and thumbnail is the
            // large one, falling back to small (small "a", large "" gives "a"). The review and
            // rate blocks use identical code. Each passes the activity id first and the payload's
            // own id later, followed by business.uuid, the liked flag, the title, the content and
            // User.toStandard. Like avatars use small, else large, for both url and thumbnail.
            return StandardUserActivityModel(
                id,
                UserActivityType.getByValue(type),
                createdAt,
                StandardUserModel(
                    user.fullName, user.id, StandardMediaModel(url = user.avatar.small, thumbnail = user.avatar.large.ifEmpty { user.avatar.small })
                ),
                business.toStandard(),
                review?.let { data ->
                    StandardCommentModel(
                        id,
                        data.media.map { media -> media.toStandard() },
                        business.uuid,
                        createdAt,
                        data.id,
                        data.isLikedByUser,
                        data.title,
                        data.content,
                        user.toStandard(),
                        data.likes.count,
                        data.likes.avatars.map { avatarLikes ->
                            StandardMediaModel(
                                isImage = true,
                                url = avatarLikes.small.ifEmpty { avatarLikes.large },
                                thumbnail = avatarLikes.small.ifEmpty { avatarLikes.large }
                            )
                        },
                        data.replies.count,
                        data.replies.reply?.let { reply ->
                            mutableListOf(
                                StandardCommentModel(
                                    createdAt = reply.createdAt,
                                    content = reply.content,
                                    user = StandardUserModel(
                                        reply.user.name,
                                        avatar = StandardMediaModel(isImage = true, url = reply.user.avatar, thumbnail = reply.user.avatar)
                                    )
                                )
                            )
                        } ?: ArrayList<StandardCommentModel>(),
                        data.userRate?.let { userRate ->
                            StandardRateModel(average = userRate.average, questions = userRate.questions.map { question ->
                                StandardRateQuestionModel(question.id, value = question.value)
                            })
                        } ?: StandardRateModel()
                    )
                } ?: StandardCommentModel(),
                rate?.let { data ->
                    StandardCommentModel(
                        id,
                        data.media.map { media -> media.toStandard() },
                        business.uuid,
                        createdAt,
                        data.id,
                        data.isLikedByUser,
                        data.title,
                        data.content,
                        user.toStandard(),
                        data.likes.count,
                        data.likes.avatars.map { avatarLikes ->
                            StandardMediaModel(
                                isImage = true,
                                url = avatarLikes.small.ifEmpty { avatarLikes.large },
                                thumbnail = avatarLikes.small.ifEmpty { avatarLikes.large }
                            )
                        },
                        data.replies.count,
                        data.replies.reply?.let { reply ->
                            mutableListOf(
                                StandardCommentModel(
                                    createdAt = reply.createdAt,
                                    content = reply.content,
                                    user = StandardUserModel(
                                        reply.user.name,
                                        avatar = StandardMediaModel(isImage = true, url = reply.user.avatar, thumbnail = reply.user.avatar)
                                    )
                                )
                            )
                        } ?: ArrayList<StandardCommentModel>(),
                        data.userRate?.let { userRate ->
                            StandardRateModel(average = userRate.average, questions = userRate.questions.map { question ->
                                StandardRateQuestionModel(question.id, value = question.value)
                            })
                        } ?: StandardRateModel()
                    )
                } ?: StandardCommentModel(),
                editSuggestion?.let { suggestion ->
                    StandardEditSuggestionModel(suggestion.content, suggestion.status)
                } ?: StandardEditSuggestionModel(),
                businessRegister?.let { register ->
                    StandardBusinessRegisterModel(register.content)
                } ?: StandardBusinessRegisterModel()
            )
        }

        /**
         * Business summary attached to an activity. Only its toStandard is read by the item
         * mapping.
         */
        data class Business(
            @SerializedName("address")
            val address: String = "",
            @SerializedName("id")
            val id: Int = 0,
            @SerializedName("location")
            val location: Location = Location(),
            @SerializedName("logo")
            val logo: Logo = Logo(),
            @SerializedName("rates")
            val rates: Rates = Rates(),
            @SerializedName("title")
            val title: String = "",
            @SerializedName("uuid")
            val uuid: String = ""
        ) {

            /**
             * Flattens the nested location, logo and rates into one StandardBusinessModel by named
             * arguments. Neighbourhood and city ids and names come from location and stay 0 and ""
             * when absent.
             */
            fun toStandard(): StandardBusinessModel {
                return StandardBusinessModel(
                    id = id,
                    uuid = uuid,
                    title = title,
                    logoUrl = logo.run {
                        // Picks the first non-empty logo size from large down to small, using
                        // fullSize only as the last resort, which may itself be empty. For
                        // example, large "", medium "m" and small "s" give "m".
                        when {
                            large.isNotEmpty() -> large
                            medium.isNotEmpty() -> medium
                            small.isNotEmpty() -> small
                            else -> fullSize
                        }
                    },
                    location = StandardLocationModel(lat = location.lat, lng = location.lng),
                    address = address,
                    rate = StandardRateModel(average = rates.average, count = rates.count),
                    neighbourhood = StandardNeighbourhoodModel(id = location.neighbourhood.id, name = location.neighbourhood.name),
                    city = StandardCityModel(id = location.city.id, name = location.city.name)
                )
            }

            /**
             * lat and lng default to 0.0, so a missing location maps to coordinates 0,0 rather
             * than to no location.
             */
            data class Location(
                @SerializedName("city")
                val city: City = City(),
                @SerializedName("lat")
                val lat: Double = 0.0,
                @SerializedName("lng")
                val lng: Double = 0.0,
                @SerializedName("neighbourhood")
                val neighbourhood: Neighbourhood = Neighbourhood()
            ) {
                data class City(
                    @SerializedName("id")
                    val id: Int = 0,
                    @SerializedName("name")
                    val name: String = ""
                )

                data class Neighbourhood(
                    @SerializedName("id")
                    val id: Int = 0,
                    @SerializedName("name")
                    val name: String = ""
                )
            }

            /**
             * These JSON keys are capitalised ("FullSize", "Large", "Medium", "Small"), unlike the
             * other keys in this response, and the SerializedName values must match that exactly.
             */
            data class Logo(
                @SerializedName("FullSize")
                val fullSize: String = "",
                @SerializedName("Large")
                val large: String = "",
                @SerializedName("Medium")
                val medium: String = "",
                @SerializedName("Small")
                val small: String = ""
            )

            /**
             * Copied into StandardRateModel as its average and count.
             */
            data class Rates(
                @SerializedName("average")
                val average: Double = 0.0,
                @SerializedName("count")
                val count: Int = 0
            )
        }

        /**
         * Only content is carried into StandardBusinessRegisterModel.
         */
        data class BusinessRegister(
            @SerializedName("content")
            val content: String = ""
        )

        /**
         * content and status are passed positionally to StandardEditSuggestionModel, in that
         * order.
         */
        data class EditSuggestion(
            @SerializedName("content")
            val content: String = "",
            @SerializedName("status")
            val status: String = ""
        )

        /**
         * Shape shared by an item's review and rate payloads. Item.toStandard maps both with
         * duplicated code, so a field added here must be mapped in both blocks.
         */
        data class Review(
            @SerializedName("content")
            val content: String = "",
            @SerializedName("id")
            val id: String = "",
            @SerializedName("isLikedByUser")
            val isLikedByUser: Boolean = false,
            @SerializedName("media")
            val media: List<Media> = emptyList(),
            @SerializedName("likes")
            val likes: Like = Like(),
            @SerializedName("replies")
            val replies: Replies = Replies(),
            @SerializedName("title")
            val title: String = "",
            @SerializedName("userRate")
            val userRate: UserRate? = null
        ) {
            /**
             * id defaults to -1 when the JSON omits it.
             */
            data class Media(
                @SerializedName("images")
                val images: Image? = null,
                @SerializedName("id")
                val id: Int = -1
            ) {

                /**
                 * Without an images object the result is a default StandardMediaModel and the
                 * media id is dropped. With one, url is always the small image, and the thumbnail
                 * is the first non-empty of medium, large and fullSize, then small. For example,
                 * medium "" and large "L" give thumbnail "L".
                 */
                fun toStandard(): StandardMediaModel {
                    // images is a val of this class, so the null check smart-casts it inside the
                    // branch.
                    return if (images != null) {
                        StandardMediaModel(
                            id,
                            isImage = true,
                            url = images.small,
                            thumbnail = images.run {
                                when {
                                    medium.isNotEmpty() -> medium
                                    large.isNotEmpty() -> large
                                    fullSize.isNotEmpty() -> fullSize
                                    else -> small
                                }
                            }
                        )
                    } else {
                        StandardMediaModel()
                    }
                }

                /**
                 * Uses the same capitalised size keys as Logo.
                 */
                data class Image(
                    @SerializedName("FullSize")
                    val fullSize: String = "",
                    @SerializedName("Large")
                    val large: String = "",
                    @SerializedName("Medium")
                    val medium: String = "",
                    @SerializedName("Small")
                    val small: String = ""
                )
            }

            /**
             * count and avatars are copied separately into the comment model, so the like total is
             * not derived from the size of the avatars list.
             */
            data class Like(
                @SerializedName("avatars")
                val avatars: List<Avatar> = emptyList(),
                @SerializedName("count")
                val count: Int = 0
            ) {
                /**
                 * The mapping prefers small, then large, for both url and thumbnail.
                 */
                data class Avatar(
                    @SerializedName("Large")
                    val large: String = "",
                    @SerializedName("Small")
                    val small: String = ""
                )
            }

            /**
             * count is copied as the reply total, while reply holds a single object. The mapping
             * turns that object into a one-element list, or into an empty list when it is absent.
             */
            data class Replies(
                @SerializedName("count")
                val count: Int = 0,
                @SerializedName("reply")
                val reply: Reply? = null
            ) {
                /**
                 * Mapped to a comment model that carries only createdAt, content and a user built
                 * from name and avatar. The avatar string serves as both url and thumbnail.
                 */
                data class Reply(
                    @SerializedName("content")
                    val content: String = "",
                    @SerializedName("createdAt")
                    val createdAt: Long = 0,
                    @SerializedName("user")
                    val user: User = User()
                ) {
                    data class User(
                        @SerializedName("avatar")
                        val avatar: String = "",
                        @SerializedName("name")
                        val name: String = ""
                    )
                }
            }

            /**
             * When userRate is absent the comment gets a default StandardRateModel. Otherwise the
             * average and each question's id and value are copied.
             */
            data class UserRate(
                @SerializedName("average")
                val average: Double = 0.0,
                @SerializedName("questions")
                val questions: List<Question> = emptyList()
            ) {
                /**
                 * id is passed positionally and value by name to StandardRateQuestionModel.
                 */
                data class Question(
                    @SerializedName("id")
                    val id: Int = 0,
                    @SerializedName("value")
                    val value: Int = 0
                )
            }
        }

        /**
         * The JSON key for the name is lowercase "fullname", read into fullName.
         */
        data class User(
            @SerializedName("avatar")
            val avatar: Avatar = Avatar(),
            @SerializedName("fullname")
            val fullName: String = "",
            @SerializedName("id")
            val id: Int = 0
        ) {

            /**
             * Supplies the user of each review and rate comment model. It marks the avatar as an
             * image, uses the small avatar as url, and uses the large one as thumbnail, falling
             * back to small when large is empty.
             */
            fun toStandard(): StandardUserModel {
                return StandardUserModel(
                    fullName,
                    id,
                    StandardMediaModel(isImage = true, url = avatar.small, thumbnail = avatar.large.ifEmpty { avatar.small })
                )
            }

            data class Avatar(
                @SerializedName("Large")
                val large: String = "",
                @SerializedName("Small")
                val small: String = ""
            )
        }
    }

    /**
     * Totals per activity category. The JSON "comments" key is read into review, all four default
     * to 0, and they reach the count model only through UserActivityResponse.toStandard.
     */
    data class Count(
        @SerializedName("media")
        val media: Int = 0,
        @SerializedName("comments")
        val review: Int = 0,
        @SerializedName("businessRegister")
        val businessRegister: Int = 0,
        @SerializedName("editSuggestion")
        val editSuggestion: Int = 0
    )
}
