/*
 * Gson maps a location's neighbourhood, city and coordinates.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("neighbourhood") var neighbourhood: Neighbourhood? = null,
    @SerializedName("city") var city: City? = null,
    @SerializedName("lat") var lat: String? = null,
    @SerializedName("lng") var lng: String? = null
)
