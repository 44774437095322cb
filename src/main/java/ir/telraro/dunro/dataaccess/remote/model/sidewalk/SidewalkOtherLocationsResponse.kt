/*
 * Gson wrapper whose only field takes the object under the data key.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

data class SidewalkOtherLocationsResponse(
    @SerializedName("data") var data: SidewalkOtherLocationsDataResponse? = null
)
