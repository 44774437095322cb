/*
 * Gson-mapped reply to a comment report. Every field is nullable and defaults to null, so any JSON
 * key the server leaves out stays null.
 */
package ir.telraro.dunro.dataaccess.remote.model.comment

import com.google.gson.annotations.SerializedName

data class CommentReportResponse(
    @SerializedName("redirect") val redirect: Any? = null,
    @SerializedName("data") val data: Any? = null,
    @SerializedName("message") val message: Message? = null,
    @SerializedName("status") val status: Boolean? = null
)
