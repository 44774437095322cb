package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

/**
 * Both fields stay null when absent.
 */
data class SidewalkUserCountNeighbourhood(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null
)
