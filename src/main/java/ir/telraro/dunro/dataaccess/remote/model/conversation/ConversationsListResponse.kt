/*
 * Gson list wrapper; the list itself and each entry may be null.
 */
package ir.telraro.dunro.dataaccess.remote.model.conversation

import com.google.gson.annotations.SerializedName

data class ConversationsListResponse(
    @SerializedName("conversations")
    val conversations: List<Conversation?>? = null
)
