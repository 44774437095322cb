package ir.telraro.dunro.dataaccess.remote.model.contribution.response

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.remote.model.nearestbusiness.Question

/**
 * Rating questions of the next action; null when absent.
 */
data class Meta(
    @SerializedName("questions")
    var questions: List<Question>? = null
)
