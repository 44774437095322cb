/*
 * Pairs a question id with an integer answer value; both are zero by default.
 */
package ir.telraro.dunro.dataaccess.remote.model.contribution.request

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("questionId")
    var questionId: Int=0,
    @SerializedName("value")
    var value: Int=0
)
