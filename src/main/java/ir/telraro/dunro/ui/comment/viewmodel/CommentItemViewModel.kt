package ir.telraro.dunro.ui.comment.viewmodel

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ObservableBoolean
import ir.telraro.R
import ir.telraro.android.view.CustomEditText
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.CustomTextView
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.ui.login.view.LoginActivity

class CommentItemViewModel {

    /**
     * Shared listener that does nothing. It is passed where an error snackbar needs a click
     * listener but should offer no retry.
     */
    class NoOpClickListener private constructor() : View.OnClickListener {

        override fun onClick(v: View) {
            //Empty
        }

        companion object {

            @JvmField
            val NO_OP = NoOpClickListener()
        }
    }

    /**
     * Shows the error with a retry action that deletes the same reply again, then clears the
     * deleting flag so the item can respond again.
     */
    inner class DeleteReplyErrorHandler(private val replyId:String, private val deleting:ObservableBoolean) : (Throwable) -> Unit {
        override fun invoke(t: Throwable) {
            listener?.showError(CustomSnackbar.CustomSnackbarError(t, onClickListener = RetryDeleteReplyClickListener()))
            deleting.set(false)
        }

        private inner class RetryDeleteReplyClickListener : View.OnClickListener {
            override fun onClick(v: View?) {
                deleteReply(replyId, deleting)
            }
        }
    }


    inner class SubmitReplyAction(private val addToTop: Boolean, private val onSuccess: () -> Unit, private val onFailure: (() -> Unit)?) : (String, View) -> Unit {
        override fun invoke(message: String, view: View) {
            // A signed-out user is sent to login and nothing is sent; the typed message is not
            // kept for later.
            if (!session.isUserLoggedIn()) {
                // 54 is the request code of the login screen
                listener?.navigationRequest(DunroViewModel.NavigationModel(LoginActivity.createIntent(context, fromPushNotification = true), 54))
                return
            }
            // Loading shows and input locks while the request runs; both handlers below undo this.
            view.findViewById<FrameLayout>(R.id.vgLoading).visibility = View.VISIBLE
            view.findViewById<CustomEditText>(R.id.etBody).isEnabled = false
            view.findViewById<CustomTextView>(R.id.tvCancel).isEnabled = false
            repository.sendReply(comment.id, message, ReplySentHandler(view), ReplyErrorHandler(view))
        }


        private inner class ReplySentHandler(private val view: View) : (StandardCommentModel) -> Unit {

            override fun invoke(it: StandardCommentModel) {
                var userNode = it.user
                // The reply's user gets the local user's name and avatar. Its date is set to now
                // in seconds, e.g. 5_000 ms becomes 5.
                userNode = userNode.copy(name = user.fullName, avatar = StandardMediaModel(uri = user.avatar))
                val item = it.copy(user = userNode, date = System.currentTimeMillis() / 1000)
                // In NONE mode the adapter is emptied first, so only the new reply is listed.
                if (uiSettings.showRepliesMode == ShowRepliesMode.NONE) {
                    commentReplyAdapter.clear()
                }

                if (addToTop) {
                    comment.replyItems.add(0, item)
                    commentReplyAdapter.add(0, item)
                }

                // The count goes up even when addToTop is false and the reply is not inserted.
                repliesCount++
                listener?.onCommentModified(this@CommentItemViewModel)
                view.findViewById<FrameLayout>(R.id.vgLoading).visibility = View.GONE
                view.findViewById<CustomEditText>(R.id.etBody).isEnabled = true
                view.findViewById<CustomTextView>(R.id.tvCancel).isEnabled = true
                // The input is cleared only on success; after a failure the text stays so it can
                // be sent again.
                view.findViewById<CustomEditText>(R.id.etBody).setText("")
                onSuccess()
            }

        }

        private inner class ReplyErrorHandler(private val view: View) : (Throwable) -> Unit {

            override fun invoke(t: Throwable) {
                view.findViewById<CustomSnackbar>(R.id.snackbar).showError(CustomSnackbar.CustomSnackbarError(t, "", onClickListener = CommentItemViewModel.NoOpClickListener.NO_OP))
                view.findViewById<FrameLayout>(R.id.vgLoading).visibility = View.GONE
                view.findViewById<CustomEditText>(R.id.etBody).isEnabled = true
                view.findViewById<CustomTextView>(R.id.tvCancel).isEnabled = true
                onFailure?.invoke()
            }

        }
    }

    /**
     * Holds the view model and forwards to reportComment when invoked.
     */
    class ReportCommentReference(private val model: CommentItemViewModel) : () -> Unit {
        override fun invoke() {
            model.reportComment()
        }
    }

    class DeleteCommentReference(private val model: CommentItemViewModel) : () -> Unit {
        override fun invoke() {
            model.deleteComment()
        }
    }
}
