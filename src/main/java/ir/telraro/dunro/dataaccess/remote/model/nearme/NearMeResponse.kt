/*
 * Models one page of the near-me list: an outer wrapper, a Data page with paging counts, and
 * business entries that each carry their own location and rate.
 */
package ir.telraro.dunro.dataaccess.remote.model.nearme

import com.google.gson.annotations.SerializedName

/**
 * One page of businesses near the user; data is null when the key is missing.
 */
data class NearMeResponse(
    @SerializedName("data")
    var data: Data? = null
) {
    /**
     * Paging counts of the page. The business list is typed to allow null elements, so each entry
     * needs its own null check.
     */
    data class Data(
        @SerializedName("perPage")
        var perPage: Int? = null,
        @SerializedName("totalCount")
        var totalCount: Int? = null,
        @SerializedName("businesses")
        var businesses: List<Business?>? = null
    )

    /**
     * Distance is in kilometres. Every field stays null when absent.
     */
    data class Business(
        @SerializedName("uuid")
        var uuid: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("address")
        var address: String? = null,
        @SerializedName("logo")
        var logo: String? = null,
        @SerializedName("distance")
        var distance: Double? = null,
        @SerializedName("checkInCount")
        var checkInCount: Int? = null,
        @SerializedName("commentsCount")
        var commentsCount: Int? = null,
        @SerializedName("phoneNumber")
        var phoneNumber: String? = null,
        @SerializedName("location")
        var location: Location? = null,
        @SerializedName("rate")
        var rate: Rate? = null
    )

    /**
     * The longitude key here is "lon", unlike the "lng" used by the contribution Location; absent
     * coordinates stay null.
     */
    data class Location(
        @SerializedName("lat")
        var lat: Double? = null,
        @SerializedName("lon")
        var lon: Double? = null
    )
}
