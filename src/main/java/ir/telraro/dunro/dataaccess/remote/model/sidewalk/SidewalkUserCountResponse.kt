/*
 * Gson wrapper of the "data" object; it stays null when the JSON omits it.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

data class SidewalkUserCountResponse(
    @SerializedName("data")
    var data: SidewalkUserCountData? = null
)
