/*
 * Feeds a comment reply into a BusinessActivity. A null reply clears the comment section.
 * Otherwise the comments go to the sections manager and to activity.commentsList, and the first
 * comment's author is compared with the stored user to mark the business as commented or not
 * commented by that user.
 */
package ir.telraro.android.business

import ir.telraro.android.user.User
import ir.telraro.android.util.BusinessActions

internal class BusinessCommentsCallback(private val activity: BusinessActivity) : Comment.GetCommentsCallback {
    override fun onGetComments(e: Throwable?, response: CommentResponse?) {
        // The error argument is never checked; only a null response is treated as no data.
        if (response == null) {
            activity.businessSectionsManager.updateComments(emptyList())
        } else {
            activity.businessSectionsManager.updateComments(response.comments)
            val comments = response.comments
            activity.commentsList.onNext(comments)
            if (!comments.isEmpty()) {
                val user = User().restore()
                // No marking happens when the list is empty or no stored user is restored.
                if (!user.isEmpty()) {
                    if (comments[0].user.id != user.id) {
                        BusinessActions.markNotCommentedByUser(activity.mBusiness)
                    } else {
                        BusinessActions.markCommentedByUser(activity.mBusiness)
                    }
                }
            }
        }
    }
}
