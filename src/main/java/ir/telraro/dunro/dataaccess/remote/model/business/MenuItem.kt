/*
 * Describes one menu item as Gson decodes it, with the same picture, price and discount fields as
 * BusinessMenuItem but no nested category or business.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must null-check hasDiscount, discountedPrice and actualPrice
 * before using them together.
 */
data class MenuItem(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("pictureCount")
    var pictureCount: Int? = null,
    @SerializedName("pictures")
    var pictures: List<Picture>? = null,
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
    val discountExpireAt: Long? = null


)
