package ir.telraro.dunro.ui.comment

import io.reactivex.disposables.CompositeDisposable
import ir.telraro.dunro.ui.comment.model.CommentModel

/**
 * Default implementation for the [BaseCommentManager]
 *
 * @param commentModel the comment model to be used
 */
class DefaultCommentManager(commentModel: CommentModel, compositeDisposable: CompositeDisposable)
    : BaseCommentManager(commentModel, compositeDisposable)
