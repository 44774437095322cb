/*
 * Implements CommentDataSource by handing each call, with its arguments unchanged, to the
 * CommentRemoteDataSource given at construction and returning that result as is. Nothing is
 * mapped, cached or caught here, so each method's return type and failure behavior are those of
 * the matching remote method.
 */
package ir.telraro.dunro.dataaccess.repository

import ir.telraro.dunro.dataaccess.CommentDataSource
import ir.telraro.dunro.dataaccess.remote.CommentRemoteDataSource

class CommentRepository(remote: CommentRemoteDataSource) : CommentDataSource {
    private val commentRemoteSource = remote

    override fun deleteComment(pageUuid: String, commentId: String) =
        commentRemoteSource.deleteComment(pageUuid, commentId)

    override fun deleteReply(commentId: String, replyId: String) =
        commentRemoteSource.deleteReply(commentId, replyId)

    override fun getBusinessComments(
        uuid: String,
        page: Int
    ) =
        commentRemoteSource.getBusinessComments(uuid, page)

    override fun getSingleComment(commentId: String) =
        commentRemoteSource.getSingleComment(commentId)


    /**
     * The action value chooses like or dislike; it is forwarded along with pageUuid and commentId
     * in the same order the remote method takes them.
     */
    override fun likeDislikeComment(
        action: CommentDataSource.LikeAction,
        pageUuid: String,
        commentId: String
    ) = commentRemoteSource.likeDislikeComment(action, pageUuid, commentId)

    override fun reportComment(pageUuid: String, commentId: String) =
        commentRemoteSource.reportComment(pageUuid, commentId)

    override fun sendReply(commentId: String, reply: String) =
        commentRemoteSource.sendReply(commentId, reply)
}
