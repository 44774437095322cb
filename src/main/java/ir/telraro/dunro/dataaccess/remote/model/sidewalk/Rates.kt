package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

/**
 * A missing average or count stays null.
 */
data class Rates(
    @SerializedName("average")
    var average: Double? = null,
    @SerializedName("count")
    var count: Int? = null
)
