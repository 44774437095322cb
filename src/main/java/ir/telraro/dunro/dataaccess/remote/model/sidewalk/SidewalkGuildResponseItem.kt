package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.remote.model.RemoteDestinationModel

/**
 * A guild entry of the sidewalk; absent keys stay null.
 */
data class SidewalkGuildResponseItem(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("destination")
    var destination: RemoteDestinationModel? = null
)
