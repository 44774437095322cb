package ir.telraro.dunro.dataaccess.remote.model.conversation

import com.google.gson.annotations.SerializedName

/**
 * The started conversation; null when the key is absent.
 */
data class StartConversationResponse(
    @SerializedName("conversation")
    var conversation: Conversation? = null
)
