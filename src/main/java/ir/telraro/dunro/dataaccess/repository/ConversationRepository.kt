/*
 * Implements ConversationDataSource as a pass-through to another ConversationDataSource,
 * forwarding each argument in the same order and returning the delegate's result unchanged.
 */
package ir.telraro.dunro.dataaccess.repository

import ir.telraro.dunro.dataaccess.ConversationDataSource

class ConversationRepository(remote: ConversationDataSource) : ConversationDataSource {
    private val conversationRemoteSource = remote

    /**
     * count and offset are not range-checked here; the delegate receives them exactly as given.
     */
    override fun getConversations(count: Int, offset: Int) =
        conversationRemoteSource.getConversations(count, offset)

    /**
     * sequenceNumber and count are nullable and reach the delegate as null when absent, so the
     * delegate decides how null combines with direction.
     */
    override fun getMessages(
        conversationId: String,
        direction: ConversationDataSource.PagingDirection,
        sequenceNumber: Int?,
        count: Int?
    ) =
        conversationRemoteSource.getMessages(conversationId, direction, sequenceNumber, count)

    override fun getTotalUnreadMessagesCount() =
        conversationRemoteSource.getTotalUnreadMessagesCount()

    override fun markConversationAsRead(conversationId: String) =
        conversationRemoteSource.markConversationAsRead(conversationId)

    override fun sendText(conversationId: String, text: String) =
        conversationRemoteSource.sendText(conversationId, text)

    override fun startConversation(businessUuid: String, text: String) =
        conversationRemoteSource.startConversation(businessUuid, text)

}
