package ir.telraro.dunro.dataaccess.remote.model.contribution.response

import com.google.gson.annotations.SerializedName

/**
 * Coordinates of a contribution business; the longitude key is "lng".
 */
data class Location(
    @SerializedName("lat")
    var lat: Double? = null,
    @SerializedName("lng")
    var lng: Double? = null
)
