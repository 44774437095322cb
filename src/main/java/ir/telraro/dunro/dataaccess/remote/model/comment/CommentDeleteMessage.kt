package ir.telraro.dunro.dataaccess.remote.model.comment

import com.google.gson.annotations.SerializedName

/**
 * Message of a comment delete request.
 * @property info The message of a comment delete request.
 */
data class CommentDeleteMessage(
    @SerializedName("info")
    val info: String? = null
)
