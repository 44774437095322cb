/*
 * Gson maps a discounted listing from JSON into this class, with its pictures, category and
 * business kept as nested types. Every field can be null and defaults to null.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.remote.model.business.Picture

/**
 * id, title, description, pictures and pictureCount are var, while the price, discount and nested
 * fields are val, so only the first group can be reassigned after parsing.
 */
data class DiscountItem (
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("pictures")
    var pictures: List<Picture>? = null,
    @SerializedName("pictureCount")
    var pictureCount: Int? = null,
    @SerializedName("hasDiscount")
    val hasDiscount: Boolean? = null,
    @SerializedName("discountedPrice")
    val discountedPrice: Long? = null,
    @SerializedName("actualPrice")
    val actualPrice: Long? = null,
    @SerializedName("percentage")
    val percentage: Int? = null,
    @SerializedName("discountStartAt")
    val discountStartAt: Long? = null,
    @SerializedName("discountExpireAt")
    val discountExpireAt: Long? = null,
    @SerializedName("category")
    val category: DiscountItemCategory? = null,
    @SerializedName("business")
    val business: DiscountItemBusiness? = null
)
