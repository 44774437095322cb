/*
 * Implements the conversation data source over the remote API: each method sends its inputs
 * through the injected service and turns the wrapped API response into standard models or a plain
 * count. Message text is sent as one text/plain field named text, both when replying in a
 * conversation and when starting one for a business. Message paging picks one of two service calls
 * by direction. The read marker is reduced to a Completable that carries only success or error.
 * Private mappers, each with one shared instance, do the conversions; the unread-count mapper
 * extracts the number itself and yields 0 when the response has no data.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function

import ir.telraro.dunro.dataaccess.ConversationDataSource
import ir.telraro.dunro.dataaccess.model.StandardConversationModel
import ir.telraro.dunro.dataaccess.model.StandardMessageModel
import ir.telraro.dunro.dataaccess.remote.model.DunroApiResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.ConversationsListResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.MessagesListResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.SendTextResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.StartConversationResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.TotalUnreadCountResponse
import ir.telraro.dunro.helper.toStandard
import ir.telraro.dunro.helper.toStandardModel

import okhttp3.MediaType
import okhttp3.RequestBody

class ConversationRemoteDataSource(private val apiService: DunroApiService) : ConversationDataSource {

    /**
     * count and offset are passed as named arguments, so their order in the service signature does
     * not matter here.
     */
    override fun getConversations(count: Int, offset: Int): Single<List<StandardConversationModel>> {
        return apiService
                .getConversations(count = count, offset = offset)
                .map(ConversationListMapper.instance)
    }

    /**
     * BEFORE sends count together with beforeSequenceNumber, while AFTER sends only
     * afterSequenceNumber, so the count argument is ignored in that direction. A null
     * sequenceNumber is passed through unchanged in both cases.
     */
    override fun getMessages(conversationId: String, direction: ConversationDataSource.PagingDirection, sequenceNumber: Int?, count: Int?): Single<List<StandardMessageModel>> {
        // The when is used as an expression over the enum, so adding a new PagingDirection value
        // stops this from compiling until a branch is added. Both branches feed the same list
        // mapper.
        return (when(direction) {
            ConversationDataSource.PagingDirection.BEFORE -> apiService
                    .getMessages(conversationId = conversationId, count = count, beforeSequenceNumber = sequenceNumber)
            ConversationDataSource.PagingDirection.AFTER -> apiService
                    .getMessages(conversationId = conversationId, afterSequenceNumber = sequenceNumber)
        }).map(MessagesListMapper.instance)
    }

    override fun getTotalUnreadMessagesCount(): Single<Int> {
        return apiService
                .getTotalUnreadMessagesCount()
                .map(TotalUnreadCountMapper.instance)
    }

    /**
     * ignoreElement drops the service's response value and keeps only completion or error, so
     * callers cannot inspect the reply.
     */
    override fun markConversationAsRead(conversationId: String): Completable {
        return apiService
                .markConversationAsRead(conversationId)
                .ignoreElement()
    }

    override fun sendText(conversationId: String, text: String): Single<StandardMessageModel> {
        // The text is wrapped as a single text/plain field named text; an empty string is still
        // sent as an empty field.
        val data = mapOf(
                "text" to RequestBody.create(
                        MediaType.parse("text/plain"),
                        text
                )
        )

        return apiService
                .sendText(conversationId, data)
                .map(SendTextMapper.instance)
    }

    /**
     * Uses the same single text field as sendText, but addresses the request by businessUuid
     * instead of a conversation id.
     */
    override fun startConversation(businessUuid: String, text: String): Single<StandardConversationModel> {
        val data = mapOf(
                "text" to RequestBody.create(
                        MediaType.parse("text/plain"),
                        text
                )
        )

        return apiService
                .startConversation(businessUuid, data)
                .map(StartConversationMapper.instance)
    }

    /**
     * Each mapper is a stateless RxJava Function with one shared instance, reused for every
     * response it converts.
     */
    private class ConversationListMapper : Function<DunroApiResponse<ConversationsListResponse>, List<StandardConversationModel>> {
        companion object {
            val instance = ConversationListMapper()
        }

        override fun apply(it: DunroApiResponse<ConversationsListResponse>): List<StandardConversationModel> {
            return it.toStandard()
        }
    }

    private class MessagesListMapper : Function<DunroApiResponse<MessagesListResponse>, List<StandardMessageModel>> {
        companion object {
            val instance = MessagesListMapper()
        }

        override fun apply(it: DunroApiResponse<MessagesListResponse>): List<StandardMessageModel> {
            // Calls toStandardModel rather than toStandard; the extension chosen determines which
            // conversion is applied to the message list.
            return it.toStandardModel()
        }
    }

    private class TotalUnreadCountMapper : Function<DunroApiResponse<TotalUnreadCountResponse>, Int> {
        companion object {
            val instance = TotalUnreadCountMapper()
        }

        /**
         * When the response's data is null, this yields 0 instead of throwing, so a missing body
         * reads as no unread messages.
         */
        private fun DunroApiResponse<TotalUnreadCountResponse>.extractUnreadCount(): Int {
            return data?.totalUnreadCount ?: 0
        }

        override fun apply(it: DunroApiResponse<TotalUnreadCountResponse>): Int {
            return it.extractUnreadCount()
        }
    }

    /**
     * Converts the reply to a sent text into the single message model that sendText returns.
     */
    private class SendTextMapper : Function<DunroApiResponse<SendTextResponse>, StandardMessageModel> {
        companion object {
            val instance = SendTextMapper()
        }

        override fun apply(it: DunroApiResponse<SendTextResponse>): StandardMessageModel {
            return it.toStandard()
        }
    }

    /**
     * Converts the start response into the conversation model that startConversation returns.
     */
    private class StartConversationMapper : Function<DunroApiResponse<StartConversationResponse>, StandardConversationModel> {
        companion object {
            val instance = StartConversationMapper()
        }

        override fun apply(it: DunroApiResponse<StartConversationResponse>): StandardConversationModel {
            return it.toStandard()
        }
    }
}
