/*
 * Performs comment operations over the network. Each method forwards its arguments to the API
 * service and adds one map step that turns the raw response into a standard model. Deletions and
 * reports become request results, fetches and replies become comment models, and likes become a
 * like model.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.Single
import ir.telraro.dunro.dataaccess.CommentDataSource
import ir.telraro.dunro.dataaccess.model.StandardCommentLikeModel
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.model.StandardPagedResponse
import ir.telraro.dunro.dataaccess.model.StandardRequestResultModel
import ir.telraro.dunro.dataaccess.remote.model.comment.CommentReplyRequest

class CommentRemoteDataSource(
    private val apiService: DunroApiService
) {

    /**
     * Deleting a comment needs the page uuid as well as the comment id, and the response is read
     * with the same type used for reports.
     */
    fun deleteComment(pageUuid: String, commentId: String): Single<StandardRequestResultModel> {
        return apiService.deleteComment(pageUuid, commentId).map(DeleteCommentResultMapper)
    }

    /**
     * A reply is addressed by its parent comment id and its own id, with no page uuid.
     */
    fun deleteReply(commentId: String, replyId: String): Single<StandardRequestResultModel> {
        return apiService.deleteReply(commentId, replyId)
            .map(DeleteReplyResultMapper)
    }

    fun getBusinessComments(
        uuid: String, page: Int
    ): Single<StandardPagedResponse<StandardCommentModel>> {
        return apiService.getBusinessComments(uuid, page).map(BusinessCommentsMapper)
    }

    fun getSingleComment(commentId: String): Single<StandardCommentModel> {
        return apiService.getSingleComment(commentId).map(BusinessSingleCommentMapper)
    }

    /**
     * The chosen action is passed by its value to likeComment, so one service call covers every
     * LikeAction.
     */
    fun likeDislikeComment(
        action: CommentDataSource.LikeAction,
        pageUuid: String,
        commentId: String
    ): Single<StandardCommentLikeModel> {
        return apiService.likeComment(pageUuid, commentId, action.value).map(CommentLikeMapper)
    }

    fun reportComment(pageUuid: String, commentId: String): Single<StandardRequestResultModel> {
        return apiService.reportComment(pageUuid, commentId).map(ReportCommentResultMapper)
    }

    /**
     * The reply text is wrapped in a request body before it is sent.
     */
    fun sendReply(commentId: String, reply: String): Single<StandardCommentModel> {
        return apiService.sendReply(commentId, CommentReplyRequest(reply)).map(SendReplyMapper)
    }
}
