/*
 * Drives a paged comment list for one business. loadComments fetches pages from commentModel into
 * commentAdapter. The callback handed to the adapter asks for the next page until the adapter
 * holds commentsCount items. currentPage and commentsCount are shared state: refresh, refetch and
 * login set currentPage to 0, so the next request is page 1. Comment rows report back through
 * commentItemListener, which forwards navigation, dialogs and snackbars and removes deleted rows.
 * Adding a comment opens a contribution dialog that can chain into congratulation and rating
 * dialogs; close reports RESULT_OK if anything changed.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.app.Activity
import android.os.Handler
import android.view.View
import androidx.databinding.Bindable
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.disposables.CompositeDisposable
import ir.telraro.BR
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.sendTrack
import ir.telraro.android.view.CustomSnackbar.CustomSnackbarError
import ir.telraro.android.view.CustomSnackbar.SnackBarParams
import ir.telraro.android.view.SidewalkAddCommentView.ReplyModeParams
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardContributionActionModel
import ir.telraro.dunro.dataaccess.model.StandardContributionLevelModel
import ir.telraro.dunro.dataaccess.model.StandardContributionSetCommentModel
import ir.telraro.dunro.dataaccess.model.StandardContributionSetRateModel
import ir.telraro.dunro.helper.openContributionCommentDialog
import ir.telraro.dunro.helper.openContributionCongratDialog
import ir.telraro.dunro.helper.openContributionRateDialog
import ir.telraro.dunro.ui.business.view.BusinessCommentAdapter
import ir.telraro.dunro.ui.comment.model.CommentModel
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel.Listener
import ir.telraro.dunro.ui.contribution.view.ContributionCommentDialog
import ir.telraro.dunro.ui.contribution.view.ContributionCongratDialog
import ir.telraro.dunro.ui.contribution.view.ContributionRateDialog

class BusinessCommentsViewModel(
        private val activity: BaseActivity,
        private val compositeDisposable: CompositeDisposable,
        private val commentModel: CommentModel,
        private val business: StandardBusinessModel,
        private val commentItemFactory: BusinessCommentsCommentItemViewModelFactory
) : DunroViewModel(compositeDisposable) {


    /**
     * Total comment count reported by the server. Null means unknown, which keeps
     * isAllCommentsLoaded false so paging continues.
     */
    @get:Bindable
    var commentsCount: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.commentsCount)
        }

    @get:Bindable
    var snackBarParams: SnackBarParams? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.snackBarParams)
        }

    @get:Bindable
    var error: CustomSnackbarError? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.error)
        }

    @get:Bindable
    var sendReplyParams: ReplyModeParams? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.sendReplyParams)
        }

    /**
     * Bound swipe-refresh indicator; every load resets it to false in doFinally, whether the load
     * succeeds or fails.
     */
    @get:Bindable
    var refreshing: kotlin.Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.refreshing)
        }

    /**
     * Set by any add, edit or delete; close turns it into the activity result code.
     */
    private var anyCommentItemIsModified = false
    /**
     * Last page received, 0 before any. loadComments always requests currentPage + 1.
     */
    private var currentPage = 0

    /**
     * Load-more callback given to the adapter; it does nothing once every counted comment is in
     * the list.
     */
    val commentAdapter = BusinessCommentAdapter({
        if (!isAllCommentsLoaded())
            loadComments(business.uuid)
    }
    )

    private val commentItemListener = object : Listener {

        override fun navigationRequest(navigationRequest: DunroViewModel.NavigationModel) {
            navigationSource.onNext(navigationRequest)
        }

        // Any modification marks the screen as changed, but only DELETE also removes the row and
        // lowers the count.
        override fun onCommentModified(viewModel: CommentItemViewModel, type: Listener.ModificationType) {
            anyCommentItemIsModified = true
            if (type == Listener.ModificationType.DELETE)
                onCommentRemoved(viewModel)
        }

        // Confirmation is emitted on dialogSource; the supplied action runs only from the OK
        // button.
        override fun showConfirmDialog(title: String, message: String, action: () -> Unit) {
            dialogSource.onNext(DialogStylizer.Params(
                    title = title,
                    message = message,
                    cancelButtonText = "لغو",
                    okButtonText = "تایید",
                    okButtonAction = action
            ))
        }

        override fun showReplyView(viewModel: CommentItemViewModel) {
            this@BusinessCommentsViewModel.showReplyView(viewModel)
        }

        override fun showError(snackBarError: CustomSnackbarError) {
            error = snackBarError
        }

        override fun showSuccess(snackBarParams: SnackBarParams) {
            this@BusinessCommentsViewModel.snackBarParams = snackBarParams
        }
    }

    /**
     * True only when the total is known and reached. For example, a total of 25 with 20 loaded
     * gives false, and a null total also gives false.
     */
    private fun isAllCommentsLoaded(): Boolean = commentsCount?.let { commentAdapter.getCommentsCount() >= it } == true

    fun close() {
        activity.run {
            // The caller sees RESULT_OK only if a comment was added, removed or modified here,
            // otherwise RESULT_CANCELED.
            setResult(if (anyCommentItemIsModified) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            finish()
        }
    }

    fun onBackPressed() {
        // Back first leaves reply mode; only a second press closes the screen.
        if (sendReplyParams != null) sendReplyParams = null else close()
    }

    fun onCommentRemoved(viewModel: CommentItemViewModel) {
        anyCommentItemIsModified = true
        commentAdapter.run {
            remove(viewModel)
        }
        // A null count stays null, since minus is only applied through the safe call.
        commentsCount = commentsCount?.minus(1)
    }

    fun onNewCommentAdded() {
        anyCommentItemIsModified = true
        commentsCount = commentsCount?.plus(1)
        refetchComments()
    }

    /**
     * Resets paging and shows a loading row but keeps commentsCount, unlike refetchComments.
     */
    fun onUserLoggedIn() {
        commentAdapter.run {
            currentPage = 0
            clear()
            addProgressItem()
        }
    }

    /**
     * Swipe refresh empties the list and loads page 1 directly, without adding a progress row
     * first.
     */
    val onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        currentPage = 0
        commentAdapter.clear()
        loadComments(business.uuid)
    }

    fun openAddCommentActivity() {

        sendTrack(PiwikTrackCategory.BUSINESS_COMMENT_LIST,
                PiwikTrackAction.BUSINESS_COMMENT_LIST_ADD_COMMENT,
                business.uuid
        )

        showCommentDialog(business, true)
    }

    /**
     * Nulls commentsCount so that isAllCommentsLoaded stays false until the next page response
     * sets a new total.
     */
    fun refetchComments() {
        commentAdapter.run {
            currentPage = 0
            this@BusinessCommentsViewModel.commentsCount = null
            clear()
            addProgressItem()
        }
    }

    /**
     * The list starts with a loading row, so the first page is requested through the adapter's
     * load-more callback.
     */
    init {
        commentAdapter.addProgressItem()
    }

    fun showReplyView(viewModel: CommentItemViewModel) {
        // The first lambda clears sendReplyParams, which leaves reply mode the same way back does.
        sendReplyParams = viewModel.getReplyParams({
            sendReplyParams = null
        }, {})
    }

    /**
     * After a rating is registered, its action, score and level decide the next step through
     * openCongratDialogOrDoNext.
     */
    private fun showRateDialog(businessModel: StandardBusinessModel) {
        val listener = object : ContributionRateDialog.ContributionRateDialogListener {
            override fun rateRegistered(id: String, setRateModel: StandardContributionSetRateModel) {
                openCongratDialogOrDoNext(businessModel.uuid, setRateModel.action, setRateModel.score, setRateModel.level)
            }
        }

        val supportFragmentManager = activity.supportFragmentManager
        openContributionRateDialog(supportFragmentManager, businessModel.uuid, businessModel, businessModel.rate.questions,
                false, listener)
    }

    /**
     * Passes the action three alternatives: show a congratulation dialog, reopen the comment
     * dialog, or open the rate dialog. Chained dialogs use canDismiss false.
     */
    private fun openCongratDialogOrDoNext(businessUuid: String, action: StandardContributionActionModel, score: Int, level: StandardContributionLevelModel) {

        val openCongrat = {
            val listener = object : ContributionCongratDialog.ContributionCongratDialogListener {
                override fun done(id: String, action: StandardContributionActionModel?) {
                    // After the congratulation dialog finishes, the next dialog is chosen by
                    // action.doNext, posted 100 ms later on a new Handler.
                    Handler().postDelayed({
                        action?.doNext({ showCommentDialog(business, false) }, { showRateDialog(business) })
                    }, 100)
                }

                override fun more(id: String) {}
            }

            val supportFragmentManager = activity.supportFragmentManager
            openContributionCongratDialog(supportFragmentManager, businessUuid, action, score, level, false, listener)
        }

        action.openCongratOrDoNext(score, openCongrat, { showCommentDialog(business, false) }, { showRateDialog(business) })
    }

    /**
     * canDismiss is true only when the user opens the dialog from the list, and false when it is
     * chained after a contribution.
     */
    private fun showCommentDialog(businessModel: StandardBusinessModel, canDismiss: Boolean) {
        val listener = object : ContributionCommentDialog.ContributionCommentDialogListener {
            override fun commentRegistered(id: String, setCommentModel: StandardContributionSetCommentModel) {
                // The list is reset to page 1 before any follow-up dialog opens.
                onNewCommentAdded()
                openCongratDialogOrDoNext(businessModel.uuid, setCommentModel.action, setCommentModel.score, setCommentModel.level)
            }
        }

        val supportFragmentManager = activity.supportFragmentManager
        openContributionCommentDialog(supportFragmentManager, businessModel.uuid, businessModel,
                canDismiss, listener)
    }

    private fun loadComments(businessUuid: String) {
        // The requested page is captured so responses can be matched. For example, requesting page
        // 3 (currentPage 2) and then refreshing sets currentPage to 0. When page 3 arrives, 3 ≠ 1,
        // so it is dropped.
        val page = currentPage + 1
        compositeDisposable.add(commentModel
                .getBusinessComments(businessUuid, page)
                .doFinally { refreshing = false }
                .subscribe(
                        { responseModel ->
                            // A page asked for before a refresh is stale once the list restarts.
                            if (page != currentPage + 1) return@subscribe
                            commentAdapter.removeProgressItem()

                            // Paging follows the page number the server returns, not the requested
                            // one.
                            currentPage = responseModel.currentPage

                            // Each response overwrites the total, so server-side additions or
                            // deletions change when paging stops.
                            commentsCount = responseModel.total

                            commentAdapter.addAll(
                                    responseModel.items.asSequence()
                                            .map { commentItemFactory.create(it, commentItemListener) }
                                            .toList()
                            )
                            // The loading row is put back only while more comments remain; its
                            // presence lets the adapter request the next page.
                            if (!isAllCommentsLoaded())
                                commentAdapter.addProgressItem()
                        },
                        {
                            // The stack trace is printed even for stale requests, before the guard
                            // below discards them.
                            it.printStackTrace()
                            if (page != currentPage + 1) return@subscribe
                            commentAdapter.removeProgressItem()
                            // Retry from the snackbar only re-adds the loading row; loading
                            // resumes through the adapter's load-more callback.
                            error = CustomSnackbarError(it,
                                    listener = View.OnClickListener { commentAdapter.addProgressItem() }
                            )
                        }
                )
        )
    }
}
