/*
 * Describes an area filter parsed by Gson: a near-me flag, an area string, and optional circular
 * and rectangular shapes, each field null by default.
 */
package ir.telraro.dunro.dataaccess.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteDestinationAreaFilterModel(
    @SerializedName("isNearMe")
    val isNearMe: Boolean? = null,
    @SerializedName("areaString")
    val areaString: String? = null,
    @SerializedName("circular")
    val circular: RemoteDestinationCircularModel? = null,
    @SerializedName("rectangularArea")
    val rectangularArea: RemoteDestinationRectangularModel? = null,
)
