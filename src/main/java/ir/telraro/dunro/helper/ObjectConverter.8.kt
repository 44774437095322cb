package ir.telraro.dunro.helper

import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.model.StandardConversationModel
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.dataaccess.model.StandardMessageContentModel
import ir.telraro.dunro.dataaccess.model.StandardMessageModel
import ir.telraro.dunro.dataaccess.model.StandardMessageSenderModel
import ir.telraro.dunro.dataaccess.model.StandardRateModel
import ir.telraro.dunro.dataaccess.model.StandardRateQuestionModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsModel
import ir.telraro.dunro.dataaccess.model.StandardUserModel
import ir.telraro.dunro.dataaccess.remote.model.DunroApiResponse
import ir.telraro.dunro.dataaccess.remote.model.business.BusinessSingleCommentResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.Conversation
import ir.telraro.dunro.dataaccess.remote.model.conversation.ConversationsListResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.Message
import ir.telraro.dunro.dataaccess.remote.model.conversation.NewMessagePushNotification
import ir.telraro.dunro.dataaccess.remote.model.conversation.SendTextResponse
import ir.telraro.dunro.dataaccess.remote.model.conversation.StartConversationResponse
import ir.telraro.dunro.dataaccess.remote.model.user.UserListsResponse

// Server timestamps are in seconds, models keep milliseconds
private const val SECOND_TO_MILISEC = 1000

/**
 * Replies are converted recursively with this same function. Avatars fall back between large and
 * small, and averageRating is -1 when absent. A missing user becomes a default StandardUserModel.
 */
fun BusinessSingleCommentResponse.BusinessCommentResponseItem.toStandard(): StandardCommentModel {
    return StandardCommentModel(
        pageUuid = this.pageUuid ?: "",
        createdAt = this.createdAt ?: 0,
        id = this.id?.toString() ?: "",
        content = this.content ?: "",
        user = this.user?.let { user ->
            StandardUserModel(
                id = user.id ?: 0,
                avatarUrl = user.avatar?.let { media ->
                    StandardMediaModel(
                        isImage = true,
                        fullSizeUrl = media.large ?: media.small ?: "",
                        smallUrl = media.small ?: media.large ?: ""
                    )
                } ?: StandardMediaModel(),
                averageRating = user.averageRate ?: -1f,
                name = user.name ?: "",
                isFollowed = user.followStatus ?: false
            )
        } ?: StandardUserModel(),
        likesCount = this.likes?.count ?: 0,
        likesImages = this.likes?.items?.map { media ->
            StandardMediaModel(
                isImage = true,
                fullSizeUrl = media.large ?: media.small ?: "",
                smallUrl = media.small ?: media.large ?: ""
            )
        } ?: emptyList(),
        repliesCount = this.replies?.count ?: 0,
        replies = this.replies?.items?.asSequence()?.map { it.toStandard() }?.toMutableList()
            ?: mutableListOf(),
        userRate = StandardRateModel(
            average = this.userRate?.average ?: 0.0,
            rates = this.userRate?.questions?.map {
                // A missing question id becomes -1 and a missing value becomes 0.
                StandardRateQuestionModel(
                    id = it.id ?: -1,
                    rate = it.value ?: 0
                )
            } ?: emptyList()
        ),
        medias = this.images?.map { media ->
            StandardMediaModel(
                isImage = true,
                fullSizeUrl = media.fullSize ?: media.large ?: media.small ?: "",
                smallUrl = media.small ?: media.large ?: media.fullSize ?: ""
            )
        } ?: emptyList(),
        isLiked = this.isLikedByUser ?: false
    )
}

/**
 * Null entries in the list are dropped. A missing data or conversations field gives an empty list.
 */
fun DunroApiResponse<ConversationsListResponse>.toStandard(): List<StandardConversationModel> {
    return this.data?.conversations?.mapNotNull {
        it?.let {
            it.toStandard()
        }
    } ?: emptyList()
}

/**
 * Both overloads extend DunroApiResponse, and generics are erased on the JVM, so without a
 * distinct JvmName they would clash as the same JVM signature.
 */
@JvmName("toStandardStartConversation")
fun DunroApiResponse<StartConversationResponse>.toStandard(): StandardConversationModel {
    // A missing conversation gives a default StandardConversationModel, never null.
    return this.data?.conversation?.let { it.toStandard() } ?: StandardConversationModel()
}

/**
 * Timestamps come in seconds and are stored in ms, e.g. 1500 becomes 1500000. A missing last
 * message becomes a default StandardMessageModel.
 */
fun Conversation.toStandard(): StandardConversationModel {
    return StandardConversationModel(
        id = this.id ?: "",
        title = this.title ?: "",
        lastMessageContent = this.lastMessageContent ?: "",
        updatedAtTimestamp = (this.updatedAtTimestamp ?: 0) * SECOND_TO_MILISEC,
        lastMessage = this.lastMessage?.let {
            // Only the fields below are filled. Sender, sequence number and fallback text keep the
            // model defaults.
            StandardMessageModel(
                id = it.id ?: "",
                belongsToCurrentUser = it.belongsToCurrentUser ?: false,
                createdAtTimestamp = (it.createdAtTimestamp ?: 0) * SECOND_TO_MILISEC,
                type = it.type ?: "",
                conversationId = it.conversationId ?: "",
                content = StandardMessageContentModel(
                    it.content?.text ?: ""
                )
            )
        } ?: StandardMessageModel(),
        logoUrl = this.logoUrl ?: "",
        unreadMessageCount = this.unreadMessageCount ?: 0,
        type = this.type ?: ""
    )
}

/**
 * Needs its own JvmName for the same erasure reason as the other DunroApiResponse overloads.
 */
@JvmName("toStandardSendText")
fun DunroApiResponse<SendTextResponse>.toStandard(): StandardMessageModel {
    return this.data?.message?.let { it.toStandard() }
        ?: StandardMessageModel()
}

/**
 * A sender model is always built, so a null sender gives id 0 and empty strings, never a null
 * sender.
 */
fun Message.toStandard(): StandardMessageModel {
    return StandardMessageModel(
        id = this.id ?: "",
        belongsToCurrentUser = this.belongsToCurrentUser ?: false,
        createdAtTimestamp = (this.createdAtTimestamp ?: 0) * SECOND_TO_MILISEC,
        type = this.type ?: "",
        conversationId = this.conversationId ?: "",
        fallbackTextContent = this.fallbackTextContent ?: "",
        content = StandardMessageContentModel(
            this.content?.text ?: ""
        ),
        sequenceNumber = this.sequenceNumber ?: 0,
        sender = StandardMessageSenderModel(
            id = this.sender?.id ?: 0,
            logoUrl = this.sender?.logoUrl ?: "",
            type = this.sender?.type ?: "",
            name = this.sender?.name ?: ""
        )
    )
}

/**
 * Every field here is read without a null check. The last message's created time is taken from the
 * conversation's update time, not the message's own, and its type, content and sender keep the
 * model defaults.
 */
fun NewMessagePushNotification.toStandard(): StandardConversationModel {
    return StandardConversationModel(
        id = this.conversation.id,
        title = this.conversation.title,
        lastMessageContent = this.message.content,
        updatedAtTimestamp = this.conversation.updatedAtTimestamp * SECOND_TO_MILISEC,
        lastMessage = StandardMessageModel(
            id = this.message.id,
            conversationId = this.conversation.id,
            belongsToCurrentUser = this.message.belongsToCurrentUser,
            createdAtTimestamp = this.conversation.updatedAtTimestamp * SECOND_TO_MILISEC,
            sequenceNumber = this.message.sequenceNumber
        ),
        logoUrl = this.conversation.logoUrl,
        unreadMessageCount = this.conversation.unreadMessageCount
    )
}

/**
 * Bookmarks are mapped without a null check, unlike the other fields.
 */
fun UserListsResponse.toStandard(): StandardUserListsModel {
    val items = this.data?.items?.map {
        StandardUserListsItemDetailModel(
            id = it.id ?: "",
            title = it.title ?: "",
            description = it.description ?: "",
            count = it.count ?: 0,
            updatedAt = it.updatedAt ?: 0,
            businesses = it.bookmarks.map { bookmark ->
                bookmark.business.toStandard()
            }
        )
    } ?: emptyList()
    // found entries are converted exactly like items.
    val found = this.data?.found?.map {
        StandardUserListsItemDetailModel(
            id = it.id ?: "",
            title = it.title ?: "",
            description = it.description ?: "",
            count = it.count ?: 0,
            updatedAt = it.updatedAt ?: 0,
            businesses = it.bookmarks.map { bookmark ->
                bookmark.business.toStandard()
            }
        )
    } ?: emptyList()
    // A missing data block gives total 0 and two empty lists.
    return StandardUserListsModel(
        total = this.data?.total ?: 0,
        items = items,
        found = found
    )
}
