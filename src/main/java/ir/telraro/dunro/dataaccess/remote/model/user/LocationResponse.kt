/*
 * Gson model for a coordinate pair read from the JSON keys "lat" and "lng".
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

data class LocationResponse(

    @field:SerializedName("lng")
    val lon: Double? = null,

    @field:SerializedName("lat")
    val lat: Double? = null


)
