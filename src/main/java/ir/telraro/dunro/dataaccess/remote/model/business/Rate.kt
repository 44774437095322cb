/*
 * Overall rating of a business: mean score, rating count and per-question breakdown; absent keys
 * stay null.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class Rate(
    @SerializedName("average")
    var average: Double? = null,
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("questions")
    var questions: List<Question>? = null
)
