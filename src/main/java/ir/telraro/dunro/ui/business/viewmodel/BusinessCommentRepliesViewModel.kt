/*
 * Drives a screen that shows one comment with all its replies. Construction starts loading the
 * comment by id, and the result is wrapped in a CommentItemViewModel that is published through
 * observable fields the view binds to. That item view model reports back through one listener,
 * which forwards navigation and dialog requests to the base class streams, sets the snackbar and
 * error fields, and records whether anything changed. Closing turns that record into the activity
 * result. A failed load shows a locked error whose retry repeats the same load.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.app.Activity
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.SidewalkAddCommentView
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.ui.comment.CommentItemPiwikParams
import ir.telraro.dunro.ui.comment.DefaultCommentManager
import ir.telraro.dunro.ui.comment.model.CommentModel
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel

class BusinessCommentRepliesViewModel(private val activity: BaseActivity,
                                      private val commentModel: CommentModel,
                                      private val compositeDisposable: CompositeDisposable,
                                      private val accountRepository: AccountDataSource,
                                      commentId: String) : DunroViewModel(compositeDisposable) {

    /**
     * Set by any modification callback and never cleared; close() maps true to RESULT_OK and false
     * to RESULT_CANCELED.
     */
    private var anyCommentItemIsModified = false
    /**
     * Created once and shared by every item view model built here, including those built after a
     * retry.
     */
    private val commentItemListener = createCommentItemListener()

    /**
     * Non-null while the reply input is open: showReplyView fills it and onReplySent clears it.
     */
    var sendReplyParams = ObservableField<SidewalkAddCommentView.ReplyModeParams>()
    var snackBarParams = ObservableField<CustomSnackbar.SnackBarParams>()

    var error = ObservableField<CustomSnackbar.CustomSnackbarError>()
    val showLoading = ObservableBoolean(false)
    /**
     * Starts at FOCUS_UP and is switched to FOCUS_DOWN after a reply is sent.
     */
    val focusScrollView = ObservableInt(View.FOCUS_UP)
    val commentItemViewModel = ObservableField<CommentItemViewModel>()

    /**
     * Properties are initialized in declaration order before this block runs, so the listener,
     * showLoading and commentItemViewModel already exist if the load emits during construction;
     * moving this block above them would break that.
     */
    init {
        loadComment(commentId)
    }

    private fun loadComment(commentId: String) {
        // Loading stays visible from subscription until success or error, because doFinally covers
        // both outcomes; the subscription is tracked in the composite passed in.
        compositeDisposable.add(commentModel.getSingleComment(commentId)
                    .doOnSubscribe { showLoading.set(true) }
                    .doFinally { showLoading.set(false) }
                    .subscribe({
                        // Each successful load, retries included, replaces the bound item view
                        // model with a new one.
                        val commentItemViewModel = createCommentItemViewModel(it)
                        this.commentItemViewModel.set(commentItemViewModel)
                    }, ErrorConsumer(this, commentId)))
    }

    fun close() {
        activity.setResult(if (anyCommentItemIsModified) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        activity.finish()
    }

    fun showReplyView() {
        // If no comment has loaded yet, the field is set to null; otherwise the item view model
        // builds the reply params with onReplySent as its completion callback.
        sendReplyParams.set(commentItemViewModel.get()?.getReplyParams({ onReplySent() }))
    }

    private fun onReplySent() {
        // Clearing the params closes the reply input, and FOCUS_DOWN asks the bound scroll view to
        // move focus downward.
        sendReplyParams.set(null)
        focusScrollView.set(View.FOCUS_DOWN)
    }

    private fun createCommentItemListener(): CommentItemViewModel.Listener {
        return object : CommentItemViewModel.Listener {

            override fun navigationRequest(navigationRequest: DunroViewModel.NavigationModel) {
                navigationSource.onNext(navigationRequest)
            }

            override fun showSuccess(snackBarParams: CustomSnackbar.SnackBarParams) {
                this@BusinessCommentRepliesViewModel.snackBarParams.set(snackBarParams)
            }

            override fun showError(snackBarError: CustomSnackbar.CustomSnackbarError) {
                error.set(snackBarError)
            }

            override fun onCommentModified(viewModel: CommentItemViewModel, type: CommentItemViewModel.Listener.ModificationType) {
                // Every modification type sets the flag; a deletion also closes the screen at
                // once, since the comment it shows has been removed.
                anyCommentItemIsModified = true
                if (type == CommentItemViewModel.Listener.ModificationType.DELETE) {
                    close()
                }
            }

            override fun showConfirmDialog(title: String, message: String, action: () -> Unit) {
                // The button labels are fixed, and only the OK button runs the given action.
                dialogSource.onNext(DialogStylizer.Params(title = title,
                        message = message,
                        cancelButtonText = "لغو",
                        okButtonText = "تایید",
                        okButtonAction = action))
            }

            override fun showReplyView(viewModel: CommentItemViewModel) {
                this@BusinessCommentRepliesViewModel.showReplyView()
            }
        }
    }

    /**
     * Unlike the list factories, this shows ALL replies and uses the comment-detail tracking
     * category; each load builds a new DefaultCommentManager over the same model and composite.
     */
    private fun createCommentItemViewModel(it: StandardCommentModel) =
            CommentItemViewModel(activity,
                    uiSettings = CommentItemViewModel.UiSettings(showRepliesMode = CommentItemViewModel.ShowRepliesMode.ALL),
                    comment = it,
                    listener = commentItemListener,
                    piwikParams = CommentItemPiwikParams(PiwikTrackCategory.COMMENT_DETAIL),
                    commentManager = DefaultCommentManager(commentModel, compositeDisposable),
                    accountRepository = accountRepository)

    /**
     * Keeps the view model and id so that a retry repeats exactly the same load.
     */
    private class ErrorConsumer(private val viewModel: BusinessCommentRepliesViewModel, private val commentId: String) : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            // The error is locked and carries a retry listener bound to this consumer.
            viewModel.error.set(CustomSnackbar.CustomSnackbarError(e, listener = RetryClickListener(this), isLocked = true))
        }

        // Retries loading the comment after a failure
        private class RetryClickListener(private val errorConsumer: ErrorConsumer) : View.OnClickListener {
            override fun onClick(v: View) {
                // Each retry subscribes anew and adds another disposable to the same composite.
                errorConsumer.viewModel.loadComment(errorConsumer.commentId)
            }
        }

    }
}
