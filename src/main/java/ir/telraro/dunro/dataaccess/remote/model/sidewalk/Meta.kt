package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

/**
 * Entity class we have requestId,code and some another information we need about region
 */
data class Meta(
    @SerializedName("requestId") var requestId: String? = null,
    @SerializedName("code") var code: Int? = null,
    @SerializedName("capabilities") var capabilities: Capabilities? = null,
    @SerializedName("location") var location: Location? = null,
    @SerializedName("currentLocation") var currentLocation: Location? = null,
    @SerializedName("hasLocationChanged") var hasNeighbourhoodChanged: Boolean? = null,
    @SerializedName("mainPageType") var mainPageType: String? = null
)
