/*
 * Gson model for a message's optional text; missing keys leave null.
 */
package ir.telraro.dunro.dataaccess.remote.model.conversation

import com.google.gson.annotations.SerializedName

data class LastMessageContent(
    @SerializedName("text")
    val text: String? = null
)
