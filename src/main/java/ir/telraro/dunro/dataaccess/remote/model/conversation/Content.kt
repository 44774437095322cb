/*
 * Gson model wrapping one optional text value; a missing key leaves null.
 */
package ir.telraro.dunro.dataaccess.remote.model.conversation

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("text")
    val text: String? = null
)
