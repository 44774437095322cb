package ir.telraro.dunro.dataaccess.remote.model.nearestbusiness

import com.google.gson.annotations.SerializedName

/**
 * A missing average, count or question list stays null.
 */
data class Rate(
    @SerializedName("average")
    var average: Double? = null,
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("questions")
    var questions: List<Question>? = null
)
