/*
 * Gson reply; the hasConversation flag and conversation object parse independently and may
 * disagree.
 */
package ir.telraro.dunro.dataaccess.remote.model.conversation

import com.google.gson.annotations.SerializedName

data class GetConversationResponse(
    @SerializedName("hasConversation")
    val hasConversation: Boolean? = null,
    @SerializedName("conversation")
    val conversation: Conversation? = null
)
