package ir.telraro.dunro.dataaccess.remote.model.conversation

import com.google.gson.annotations.SerializedName

/**
 * Sender of a message. Every field stays null when absent.
 */
data class Sender(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("logoUrl")
    var logoUrl: String? = null
)
