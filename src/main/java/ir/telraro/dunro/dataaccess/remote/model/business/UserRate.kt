package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * The current user's own rate of the business; null when absent.
 */
data class UserRate(
    @SerializedName("average")
    var average: Double? = null,
    @SerializedName("questions")
    var questions: List<Question>? = null
)
