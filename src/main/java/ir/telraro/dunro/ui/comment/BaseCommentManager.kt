/*
 * Runs comment actions for the UI by forwarding each one to the matching CommentModel call. Each
 * call's returned stream is subscribed with a small pair of consumers that wrap the caller's
 * callbacks. Every subscription is added to the shared CompositeDisposable, so whoever owns that
 * container can cancel all pending requests at once by clearing or disposing it. No scheduler is
 * set here, so callbacks run on whatever thread the CommentModel stream delivers on.
 */
package ir.telraro.dunro.ui.comment

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import ir.telraro.dunro.dataaccess.CommentDataSource
import ir.telraro.dunro.dataaccess.model.StandardCommentLikeModel
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.model.StandardRequestResultModel
import ir.telraro.dunro.ui.comment.model.CommentModel

/**
 * Base implementation for the [CommentManager]
 *
 * @property commentModel the [CommentModel] used to manage the comments
 */
abstract class BaseCommentManager(
        private val commentModel: CommentModel,
        private val compositeDisposable: CompositeDisposable
) : CommentManager {
    /**
     * Deletes a top-level comment, identified by its page uuid together with its own id.
     */
    override fun deleteComment(comment: StandardCommentModel, onSuccess: (StandardRequestResultModel) -> Unit,
                               onError: ((Throwable) -> Unit)?) {
        // If the composite has already been disposed, add disposes this new subscription at once
        // and neither callback fires; the same holds for every action below.
        compositeDisposable.add(commentModel.deleteComment(comment.pageUuid, comment.id)
                .subscribe(DeleteCommentSuccessConsumer(onSuccess), DeleteCommentErrorConsumer(onError)))
    }

    /**
     * Deletes one reply; only the parent comment's id and replyId are sent, not the page uuid.
     */
    override fun deleteReply(comment: StandardCommentModel, replyId: String, onSuccess: (StandardRequestResultModel) -> Unit,
                             onError: ((Throwable) -> Unit)?) {
        compositeDisposable.add(commentModel.deleteReply(comment.id, replyId)
                .subscribe(DeleteReplySuccessConsumer(onSuccess), DeleteReplyErrorConsumer(onError)))
    }

    /**
     * action picks like or dislike; the emitted StandardCommentLikeModel is handed to onSuccess.
     */
    override fun likeComment(comment: StandardCommentModel, action: CommentDataSource.LikeAction,
                             onSuccess: (StandardCommentLikeModel) -> Unit, onError: ((Throwable) -> Unit)?) {
        compositeDisposable.add(commentModel.likeDislikeComment(action, comment.pageUuid, comment.id)
                .subscribe(LikeCommentSuccessConsumer(onSuccess), LikeCommentErrorConsumer(onError)))
    }

    /**
     * Reports the comment using the same page uuid and id pair as deleteComment.
     */
    override fun reportComment(comment: StandardCommentModel, onSuccess: (StandardRequestResultModel) -> Unit,
                               onError: ((Throwable) -> Unit)?) {
        compositeDisposable.add(commentModel.reportComment(comment.pageUuid, comment.id)
                .subscribe(ReportCommentSuccessConsumer(onSuccess), ReportCommentErrorConsumer(onError)))
    }

    /**
     * Takes the parent comment's id string rather than a model; onSuccess receives the
     * StandardCommentModel the stream emits.
     */
    override fun sendReply(commentId: String, replyText: String, onSuccess: (StandardCommentModel) -> Unit,
                           onError: ((Throwable) -> Unit)?) {
        compositeDisposable.add(commentModel.sendReply(commentId, replyText)
                .subscribe(SendReplySuccessConsumer(onSuccess), SendReplyErrorConsumer(onError)))
    }

    /**
     * Adapts a Kotlin callback to RxJava's Consumer; every success consumer below simply passes
     * the emitted model straight through.
     */
    private class DeleteCommentSuccessConsumer(private val onSuccess: (StandardRequestResultModel) -> Unit)
        : Consumer<StandardRequestResultModel> {
        override fun accept(model: StandardRequestResultModel) {
            onSuccess(model)
        }
    }

    /**
     * Error consumers invoke onError only when one was given. With null, the failure is dropped
     * here and, since an error consumer is still supplied to subscribe, it never reaches RxJava's
     * global error handler.
     */
    private class DeleteCommentErrorConsumer(private val onError: ((Throwable) -> Unit)?)
        : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            onError?.invoke(e)
        }
    }

    private class DeleteReplySuccessConsumer(private val onSuccess: (StandardRequestResultModel) -> Unit)
        : Consumer<StandardRequestResultModel> {
        override fun accept(model: StandardRequestResultModel) {
            onSuccess(model)
        }
    }

    private class DeleteReplyErrorConsumer(private val onError: ((Throwable) -> Unit)?)
        : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            onError?.invoke(e)
        }
    }

    /**
     * Same pass-through as the other success consumers, typed for the like result.
     */
    private class LikeCommentSuccessConsumer(private val onSuccess: (StandardCommentLikeModel) -> Unit)
        : Consumer<StandardCommentLikeModel> {
        override fun accept(model: StandardCommentLikeModel) {
            onSuccess(model)
        }
    }

    private class LikeCommentErrorConsumer(private val onError: ((Throwable) -> Unit)?)
        : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            onError?.invoke(e)
        }
    }

    private class ReportCommentSuccessConsumer(private val onSuccess: (StandardRequestResultModel) -> Unit)
        : Consumer<StandardRequestResultModel> {
        override fun accept(model: StandardRequestResultModel) {
            onSuccess(model)
        }
    }

    private class ReportCommentErrorConsumer(private val onError: ((Throwable) -> Unit)?)
        : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            onError?.invoke(e)
        }
    }

    private class SendReplySuccessConsumer(private val onSuccess: (StandardCommentModel) -> Unit)
        : Consumer<StandardCommentModel> {
        override fun accept(model: StandardCommentModel) {
            onSuccess(model)
        }
    }

    /**
     * Last of the error wrappers; like the rest, it silently swallows the error when onError is
     * null.
     */
    private class SendReplyErrorConsumer(private val onError: ((Throwable) -> Unit)?)
        : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            onError?.invoke(e)
        }
    }
}
