package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * The business's own fields. Any key absent from the payload stays null.
 */
data class Basic(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("uuid")
    var uuid: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("logo")
    var logo: String? = null,
    @SerializedName("likedByUser")
    var likedByUser: Boolean? = null,
    @SerializedName("isSpecial")
    var isSpecial: Boolean? = null,
    @SerializedName("isOwner")
    var isOwner: Boolean? = null,
    @SerializedName("hasOwner")
    var hasOwner: Boolean? = null,
    @SerializedName("commentCount")
    var commentCount: Int? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("tel1")
    var tel1: String? = null,
    @SerializedName("tel2")
    var tel2: String? = null,
    @SerializedName("tel3")
    var tel3: String? = null,
    @SerializedName("website")
    var website: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("postalCode")
    var postalCode: String? = null,
    @SerializedName("location")
    var location: Location? = null,
    @SerializedName("syntheticAddress")
    var syntheticAddress: SyntheticAddress? = null,
    @SerializedName("staticMap")
    var staticMap: String? = null,
    @SerializedName("lastUpdatedDate")
    var lastUpdatedDate: String? = null,
    @SerializedName("isReservable")
    var isReservable: Boolean? = null,
    @SerializedName("buttonFeatureTitle")
    var buttonFeatureTitle: String? = null,
    @SerializedName("buttonFeatureUrl")
    var buttonFeatureUrl: String? = null
) {
    /**
     * Neighbourhood and city the address falls in; either may be null.
     */
    data class SyntheticAddress(
        @SerializedName("neighbourhood")
        var neighbourhood: City? = null,
        @SerializedName("city")
        var city: City? = null
    )
}
