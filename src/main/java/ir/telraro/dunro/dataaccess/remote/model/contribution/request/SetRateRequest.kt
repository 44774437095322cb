/*
 * Request body that wraps the list of rating answers under the JSON key answers.
 */
package ir.telraro.dunro.dataaccess.remote.model.contribution.request

import com.google.gson.annotations.SerializedName

data class SetRateRequest(
    @SerializedName("answers")
    var answers: List<Answer>?=null
)
