package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function

import ir.telraro.dunro.dataaccess.model.StandardConversationModel
import ir.telraro.dunro.dataaccess.remote.model.DunroApiResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.GetConversationResponse
import ir.telraro.dunro.helper.toStandard

    /**
     * An explicit hasConversation == false gives an empty model. Null data or a null
     * conversation also gives an empty model.
     */
    internal object ConversationMapper : Function<DunroApiResponse<GetConversationResponse>, StandardConversationModel> {
        override fun apply(it: DunroApiResponse<GetConversationResponse>): StandardConversationModel? {
            // No conversation yet: hand back an empty model
            return if (it.data?.hasConversation == false)
                StandardConversationModel()
            else it.data?.conversation?.toStandard() ?: StandardConversationModel()
        }
    }
