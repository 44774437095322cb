/*
 * Declares the comment actions the UI can run: like or dislike, report, delete a comment or a
 * reply, and send a reply. Each action is asynchronous and reports back only through its
 * callbacks. onError defaults to null, so callers may omit it and failures then go unreported.
 */
package ir.telraro.dunro.ui.comment

import ir.telraro.dunro.dataaccess.CommentDataSource
import ir.telraro.dunro.dataaccess.model.StandardCommentLikeModel
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.model.StandardRequestResultModel

/**
 * An interface responsible for managing comments action (such as like, delete, report, send reply)
 */
interface CommentManager {
    fun likeComment(comment: StandardCommentModel, action: CommentDataSource.LikeAction,
                    onSuccess: (StandardCommentLikeModel) -> Unit, onError: ((Throwable) -> Unit)? = null)

    fun reportComment(comment: StandardCommentModel, onSuccess: (StandardRequestResultModel) -> Unit,
                      onError: ((Throwable) -> Unit)? = null)

    fun deleteComment(comment: StandardCommentModel, onSuccess: (StandardRequestResultModel) -> Unit,
                      onError: ((Throwable) -> Unit)? = null)

    /**
     * comment is the parent of the reply identified by replyId.
     */
    fun deleteReply(comment: StandardCommentModel, replyId: String,
                    onSuccess: (StandardRequestResultModel) -> Unit, onError: ((Throwable) -> Unit)? = null)

    /**
     * Unlike the other actions, this identifies the comment by its id string instead of a model.
     */
    fun sendReply(commentId: String, replyText: String, onSuccess: (StandardCommentModel) -> Unit,
                  onError: ((Throwable) -> Unit)? = null)
}
