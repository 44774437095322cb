/*
 * Holds one business in a search result, as Gson reads it from the JSON keys named in each
 * annotation.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.response

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Location

/**
 * All properties are read-only, nullable and default to null, so Kotlin emits a no-argument
 * constructor and a key missing from the JSON leaves its property null.
 */
data class Business(
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("rate") val rate: Rate? = null,
    @SerializedName("commentsCount") val commentsCount: Int? = null,
    @SerializedName("checkInCount") val checkInCount: Int? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("location") val location: Location? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
)
