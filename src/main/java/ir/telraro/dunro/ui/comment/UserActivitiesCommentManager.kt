/*
 * Sends likes and dislikes for comments shown in a user's activity list through ProfileModel
 * instead of the comment endpoint, using the comment's parentId as the activity id rather than the
 * comment's own id.
 */
package ir.telraro.dunro.ui.comment

import io.reactivex.disposables.CompositeDisposable
import ir.telraro.dunro.dataaccess.CommentDataSource
import ir.telraro.dunro.dataaccess.model.StandardCommentLikeModel
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.ui.comment.model.CommentModel
import ir.telraro.dunro.ui.profile.model.ProfileModel

/**
 * The same compositeDisposable goes to BaseCommentManager and is kept here to hold the like
 * request.
 */
class UserActivitiesCommentManager(
    commentModel: CommentModel,
    private val profileModel: ProfileModel,
    private val compositeDisposable: CompositeDisposable
) : BaseCommentManager(commentModel, compositeDisposable) {

    override fun likeComment(
        comment: StandardCommentModel,
        action: CommentDataSource.LikeAction,
        onSuccess: (StandardCommentLikeModel) -> Unit,
        onError: ((Throwable) -> Unit)?
    ) {

        // With an empty parentId no request is made; if onError is null the call just returns with
        // no callback.
        if (comment.parentId.isEmpty()) {
            onError?.invoke(IllegalArgumentException("parentId is not available! :|"))
            return
        }

        // Disposing compositeDisposable cancels this request, so neither callback runs
        // afterwards.
        compositeDisposable.add(
            profileModel.likeDislikeActivity(
                action,
                comment.parentId
            ).subscribe(
                {
                    onSuccess(it)
                },
                {
                    onError?.invoke(it)
                }
            )
        )
    }


}
