/*
 * Wraps each CommentDataSource call so that its Single subscribes on the IO scheduler and delivers
 * its result or error on the Android main thread, which lets callers touch views directly in their
 * callbacks. The methods hold no state and add nothing beyond these two scheduler operators, so
 * the arguments reach the repository unchanged.
 */
package ir.telraro.dunro.ui.comment.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.telraro.dunro.dataaccess.CommentDataSource
import ir.telraro.dunro.dataaccess.model.StandardCommentLikeModel
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.model.StandardPagedResponse
import ir.telraro.dunro.dataaccess.model.StandardRequestResultModel

class CommentModel(
    private val commentRepository: CommentDataSource
) {

    /**
     * A comment is addressed by the page uuid together with its commentId.
     */
    fun deleteComment(uuid: String, commentId: String): Single<StandardRequestResultModel> =
        commentRepository.deleteComment(uuid, commentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A reply is addressed by its parent commentId plus its own replyId, with no page uuid.
     */
    fun deleteReply(commentId: String, replyId: String): Single<StandardRequestResultModel> =
        commentRepository.deleteReply(commentId, replyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * The page is forwarded as given, so the valid page numbers are whatever the repository
     * accepts.
     */
    fun getBusinessComments(uuid: String, page: Int): Single<StandardPagedResponse<StandardCommentModel>> =
        commentRepository.getBusinessComments(uuid, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getSingleComment(commentId: String): Single<StandardCommentModel> =
        commentRepository.getSingleComment(commentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun likeDislikeComment(
        action: CommentDataSource.LikeAction,
        pageUuid: String,
        commentId: String
    ): Single<StandardCommentLikeModel> =
        commentRepository.likeDislikeComment(action, pageUuid, commentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    fun reportComment(uuid: String, commentId: String): Single<StandardRequestResultModel> =
        commentRepository.reportComment(uuid, commentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The reply text is passed on exactly as given, including when it is empty.
     */
    fun sendReply(commentId: String, reply: String): Single<StandardCommentModel> =
        commentRepository.sendReply(commentId, reply)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


}
