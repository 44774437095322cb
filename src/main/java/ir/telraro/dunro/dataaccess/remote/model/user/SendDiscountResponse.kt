/*
 * Gson model of a response whose "data" field is an optional list of strings.
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

data class SendDiscountResponse (
    @SerializedName("data")
    var data: List<String>? = null
)
