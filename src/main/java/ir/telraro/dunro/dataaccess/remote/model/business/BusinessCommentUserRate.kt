/*
 * Carries a comment's per-question ratings and their average, both nullable and reassignable.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class BusinessCommentUserRate (
    @SerializedName("questions")
    var questions: List<Question>? = null,
    @SerializedName("average")
    var average: Double? = null,
)
