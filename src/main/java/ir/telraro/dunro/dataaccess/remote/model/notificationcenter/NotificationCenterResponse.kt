/*
 * Describes one entry of a notification-center response as data classes that Gson maps from JSON.
 * Each entry is a wrapper that holds a creation time, a type string and one nullable payload
 * object for each kind of notification. The payloads share small nested types for titles, icons,
 * images, users, businesses and comments, so a change to one shared type affects every payload
 * that embeds it. Every property has a default value, so Kotlin emits a no-argument constructor,
 * and keys missing from the JSON leave those defaults in place.
 */
package ir.telraro.dunro.dataaccess.remote.model.notificationcenter

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.remote.model.RemoteDestinationModel

/**
 * Nothing here ties type to which payload is filled, and any mix of payloads may be non-null, so
 * readers must null-check each payload they use.
 */
data class NotificationCenterResponse(
    @SerializedName("createdAt") val createdAt: Long? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("announcement") val announcement: Announcement? = null,
    @SerializedName("businessRegister") val businessRegister: BusinessRegister? = null,
    @SerializedName("claimedBusiness") val claimedBusiness: ClaimedBusiness? = null,
    @SerializedName("commentActivity") val commentActivity: CommentActivity? = null,
    @SerializedName("editSuggestion") val editSuggestion: EditSuggestion? = null,
    @SerializedName("followRequests") val followRequests: List<FollowRequest>? = null,
    @SerializedName("newReview") val newReview: NewReview? = null,
    @SerializedName("newFollower") val newFollower: NewFollower? = null,
    @SerializedName("periodicReport") val periodicReport: PeriodicReport? = null,
    @SerializedName("premiumActivated") val premiumActivated: PremiumActivated? = null,
    @SerializedName("premiumExpiring") val premiumExpiring: PremiumExpiring? = null
) {
    data class Announcement(
        @SerializedName("body") val body: String? = null,
        @SerializedName("destination") val destination: RemoteDestinationModel? = null,
        @SerializedName("icon") val icon: Icon? = null,
        @SerializedName("image") val image: Image? = null,
        @SerializedName("title") val title: Title? = null
    )

    data class BusinessRegister(
        @SerializedName("icon") val icon: Icon? = null,
        @SerializedName("reason") val reason: String? = null,
        @SerializedName("title") val title: Title? = null
    )

    data class ClaimedBusiness(
        @SerializedName("icon") val icon: Icon? = null,
        @SerializedName("title") val title: Title? = null
    )

    data class CommentActivity(
        @SerializedName("comment") val comment: Comment? = null,
        @SerializedName("title") val title: Title? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("user") val user: User? = null
    )

    data class EditSuggestion(
        @SerializedName("icon") val icon: Icon? = null,
        @SerializedName("reason") val reason: String? = null,
        @SerializedName("title") val title: Title? = null
    )

    /**
     * id is an Int here and in User, while Comment uses a String id and Business uses a String
     * uuid. Keep each type matching the JSON, or Gson may fail to parse that value.
     */
    data class FollowRequest(
        @SerializedName("createdAt") val createdAt: Long? = null,
        @SerializedName("avatar") val avatar: Image? = null,
        @SerializedName("fullName") val fullName: String? = null,
        @SerializedName("id") val id: Int? = null,
        @SerializedName("level") val level: Level? = null,
        @SerializedName("followStatus") val followStatus: String? = null
    ) {
        // Level holds a numeric value paired with a colour string. Its format is not checked here,
        // so any string the server sends is kept as given.
        data class Level(
            @SerializedName("color") val color: String? = null,
            @SerializedName("value") val value: Int? = null
        )
    }

    data class NewReview(
        @SerializedName("business") val business: Business? = null,
        @SerializedName("comment") val comment: Comment? = null,
        @SerializedName("image") val image: Image? = null,
        @SerializedName("title") val title: Title? = null,
        @SerializedName("user") val user: User? = null
    )

    data class NewFollower(
        @SerializedName("followStatus") val followStatus: String? = null,
        @SerializedName("title") val title: Title? = null,
        @SerializedName("user") val user: User? = null
    )

    data class PeriodicReport(
        @SerializedName("destination") val destination: RemoteDestinationModel? = null,
        @SerializedName("icon") val icon: Icon? = null,
        @SerializedName("title") val title: Title? = null,
        @SerializedName("type") val type: String? = null
    )

    data class PremiumActivated(
        @SerializedName("business") val business: Business? = null,
        @SerializedName("icon") val icon: Icon? = null,
        @SerializedName("title") val title: Title? = null
    )

    data class PremiumExpiring(
        @SerializedName("business") val business: Business? = null,
        @SerializedName("icon") val icon: Icon? = null,
        @SerializedName("title") val title: Title? = null
    )

    data class Comment(
        @SerializedName("body") val body: String? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("image") val image: Image? = null
    )

    data class Business(
        @SerializedName("title") val title: String? = null,
        @SerializedName("uuid") val uuid: String? = null
    )

    /**
     * The Kotlin names differ from the JSON keys: url reads pathUrl, background reads
     * backgroundColor and tint reads tintColor. A property can be renamed freely, but editing an
     * annotation changes which key is read. type is the only property in this file whose default
     * is not null.
     */
    data class Icon(
        @SerializedName("type") val type: String? = "",
        @SerializedName("pathUrl") val url: String? = null,
        @SerializedName("backgroundColor") val background: String? = null,
        @SerializedName("tintColor") val tint: String? = null
    )

    /**
     * These JSON keys start with a capital letter (FullSize, Large, Small), unlike every other key
     * in this file, and Gson matches key names case-sensitively.
     */
    data class Image(
        @SerializedName("FullSize") val fullSize: String? = null,
        @SerializedName("Large") val large: String? = null,
        @SerializedName("Small") val small: String? = null
    )

    /**
     * text and params arrive side by side. Each Param carries its own text together with a colour,
     * an underline flag and an optional destination, so one title can hold several segments that
     * are styled or linked separately.
     */
    data class Title(
        @SerializedName("params") val params: List<Param>? = null,
        @SerializedName("text") val text: String? = null
    ) {
        data class Param(
            @SerializedName("color") val color: String? = null,
            @SerializedName("text") val text: String? = null,
            @SerializedName("destination") val destination: RemoteDestinationModel? = null,
            @SerializedName("underline") val underline: Boolean? = null
        )
    }

    data class User(
        @SerializedName("avatar") val avatar: Image? = null,
        @SerializedName("id") val id: Int? = null
    )
}
