package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * Same keys as MenuItem. Every field defaults to null, so absent keys stay null.
 */
data class MostVisitedMenuItem(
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
    var hasDiscount: Boolean? = null,
    @SerializedName("discountedPrice")
    var discountedPrice: Long? = null,
    @SerializedName("actualPrice")
    var actualPrice: Long? = null,
    @SerializedName("percentage")
    var percentage: Int? = null,
    @SerializedName("discountStartAt")
    var discountStartAt: Long? = null,
    @SerializedName("discountExpireAt")
    var discountExpireAt: Long? = null
)
