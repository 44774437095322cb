/*
 * Gson model with two location lists, read from the keys popular and other; each stays null when
 * absent.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

data class SidewalkOtherLocationsDataResponse(
    @SerializedName("popular") var popular: List<OtherLocationItemResponse>? = null,
    @SerializedName("other") var other: List<OtherLocationItemResponse>? = null
)
