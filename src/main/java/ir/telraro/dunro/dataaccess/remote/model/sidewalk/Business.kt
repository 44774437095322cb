/*
 * Models one business parsed by Gson, nesting Logo and Rates objects beside its lat and lng
 * coordinates.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so keys absent from the JSON leave nulls to check.
 */
data class Business(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("uuid")
    var uuid: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("logo")
    var logo: Logo? = null,
    @SerializedName("lat")
    var lat: Double? = null,
    @SerializedName("lng")
    var lng: Double? = null,
    @SerializedName("rates")
    var rates: Rates? = null,
    @SerializedName("isSpecial")
    var isSpecial: Boolean? = null
)
