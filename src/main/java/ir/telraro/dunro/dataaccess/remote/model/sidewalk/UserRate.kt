package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

/**
 * The writer's rate of the business; null when absent.
 */
data class UserRate(
    @SerializedName("average")
    var average: Double? = null,
    @SerializedName("questions")
    var questions: List<Question>? = null
) {
    data class Question(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("value")
        var value: Int? = null
    )
}
