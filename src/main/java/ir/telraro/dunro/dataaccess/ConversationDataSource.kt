/*
 * Declares the messaging contract: listing conversations by count and offset, paging messages,
 * sending text, starting a conversation with a business, marking one read and counting unread
 * messages, all returned as RxJava Single or Completable.
 */
package ir.telraro.dunro.dataaccess

import io.reactivex.Completable
import io.reactivex.Single
import ir.telraro.dunro.dataaccess.model.StandardConversationModel
import ir.telraro.dunro.dataaccess.model.StandardMessageModel

interface ConversationDataSource {

    /**
     * Passed to getMessages together with the optional sequenceNumber and count to choose the
     * paging direction.
     */
    enum class PagingDirection {
        AFTER,
        BEFORE,
    }

    fun getConversations(
            count: Int,
            offset: Int): Single<List<StandardConversationModel>>

    fun getMessages(
            conversationId: String,
            direction: PagingDirection,
            sequenceNumber: Int?=null,
            count: Int?=null): Single<List<StandardMessageModel>>

    fun sendText(
            conversationId: String,
            text: String): Single<StandardMessageModel>

    fun startConversation(businessUuid: String, text: String): Single<StandardConversationModel>

    fun markConversationAsRead(conversationId: String): Completable

    fun getTotalUnreadMessagesCount(): Single<Int>
}
