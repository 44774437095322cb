/*
 * Describes one menu item as Gson decodes it, with its pictures, prices and discount window, plus
 * nested category and business objects.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, which gives a no-argument constructor, so missing keys leave
 * fields null; the price and discount fields are val and cannot be reassigned after decoding.
 */
data class BusinessMenuItem(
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
    val category: MenuItemCategory? = null,
    @SerializedName("business")
    val business: MenuItemBusiness? = null
)
