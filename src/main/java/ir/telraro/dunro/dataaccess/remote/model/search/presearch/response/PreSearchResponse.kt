/*
 * Models the pre-search page read from JSON: a titled block of businesses plus a destination, with
 * its own nested Business, Rate and Location types. All properties are val, so Kotlin code cannot
 * reassign them after parsing.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.presearch.response

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.remote.model.RemoteDestinationModel

/**
 * The pre-search page; data is null when the key is missing.
 */
data class PreSearchResponse(
    @SerializedName("data")
    val data: Data? = null
) {
    /**
     * Page content: a heading, the business list and a destination; each stays null when its key
     * is absent.
     */
    data class Data(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("businesses")
        val businesses: List<Business>? = null,
        @SerializedName("destination")
        val destination: RemoteDestinationModel? = null
    )

    /**
     * Every field stays null when its key is absent.
     */
    data class Business(
        @SerializedName("uuid")
        val uuid: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("logo")
        val logo: String? = null,
        @SerializedName("address")
        val address: String? = null,
        @SerializedName("phoneNumber")
        val phoneNumber: String? = null,
        @SerializedName("rate")
        val rate: Rate? = null,
        @SerializedName("checkInCount")
        val checkInCount: Int? = null,
        @SerializedName("commentsCount")
        val commentsCount: Int? = null,
        @SerializedName("location")
        val location: Location? = null
    )

    /**
     * Holds just the average and count of ratings, with no per-question list as the other Rate
     * types carry.
     */
    data class Rate(
        @SerializedName("average")
        val average: Double? = null,
        @SerializedName("count")
        val count: Int? = null
    )

    /**
     * Coordinates of one business; longitude comes from the key "lon". Both stay null when absent.
     */
    data class Location(
        @SerializedName("lat")
        val lat: Double? = null,
        @SerializedName("lon")
        val lon: Double? = null
    )
}
