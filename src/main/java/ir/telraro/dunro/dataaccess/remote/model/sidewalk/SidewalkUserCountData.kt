/*
 * Gson model pairing a user count with its neighbourhood; the JSON "count" key fills userCount.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

data class SidewalkUserCountData(
    @SerializedName("count")
    var userCount: Int? = null,

    @SerializedName("neighbourhood")
    var neighbourhood: SidewalkUserCountNeighbourhood? = null,
)
