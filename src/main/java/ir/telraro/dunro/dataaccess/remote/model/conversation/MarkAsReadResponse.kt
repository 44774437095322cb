/*
 * Gson reply carrying an optional success flag and sequence number, both null when absent.
 */
package ir.telraro.dunro.dataaccess.remote.model.conversation

import com.google.gson.annotations.SerializedName

data class MarkAsReadResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("sequenceNumber")
    val sequenceNumber: Int? = null
)
