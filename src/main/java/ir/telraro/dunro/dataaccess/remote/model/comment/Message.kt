/*
 * Holds the optional info text nested inside a comment report reply's message.
 */
package ir.telraro.dunro.dataaccess.remote.model.comment

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("info") val info: String? = null
)
