/*
 * Holds one sidewalk item as Gson decodes it. Each property is bound to its JSON key through
 * SerializedName, so the Kotlin names neighborhoods and blogPosts can differ from the keys
 * neighbourhoods and posts.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so absent keys stay null. The reviews field
 * nests this same class, so an item can carry a list of further items.
 */
data class SidewalkItemResponse(
    @SerializedName("id") var id: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("business") var business: Business? = null,
    @SerializedName("businesses") var businesses: List<Business>? = null,
    @SerializedName("users") var users: List<SidewalkUserBundleResponseItem>? = null,
    @SerializedName("neighbourhoods") var neighborhoods: List<SidewalkNeighborhoodResponseItem>? = null,
    @SerializedName("posts") var blogPosts: List<SidewalkBlogPostResponseItem>? = null,
    @SerializedName("guilds") var guilds: List<SidewalkGuildResponseItem>? = null,
    @SerializedName("review") var review: SidewalkReviewResponse? = null,
    @SerializedName("reviews") var reviews: List<SidewalkItemResponse>? = null,
    @SerializedName("discounts") var discounts: List<DiscountItem>? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("link") var link: String? = null
)
