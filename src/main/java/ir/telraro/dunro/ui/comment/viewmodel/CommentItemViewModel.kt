/*
 * Backs one comment or review row. It wraps a StandardCommentModel, builds the reply and image
 * adapters for it, and handles like, delete, report, share, reply and navigation actions by
 * calling CommentManager. Most actions first send an analytics event chosen by
 * piwikParams.trackCategory, then start the request or navigation. Results, dialogs, snackbars and
 * screen changes are passed to the optional Listener, so with no listener they are dropped. State
 * is shared by mutating the comment model in place through the bindable setters, and each request
 * sets an ObservableBoolean progress flag before it starts and clears it in both the success and
 * error callbacks.
 */
package ir.telraro.dunro.ui.comment.viewmodel

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ListPopupWindow
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction.*
import ir.telraro.android.PiwikTrackCategory.*
import ir.telraro.android.network.API
import ir.telraro.android.sendTrack
import ir.telraro.android.user.User
import ir.telraro.android.view.CustomEditText
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.CustomSnackbar.CustomSnackbarError
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.SidewalkAddCommentView
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.core.DunroViewModel.NavigationModel
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.CommentDataSource.LikeAction
import ir.telraro.dunro.dataaccess.CommentDataSource.LikeAction.DISLIKE
import ir.telraro.dunro.dataaccess.CommentDataSource.LikeAction.LIKE
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardCommentModel
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.ui.business.view.BusinessActivity
import ir.telraro.dunro.ui.business.view.BusinessCommentRepliesActivity
import ir.telraro.dunro.ui.business.view.CommentImagesAdapter
import ir.telraro.dunro.ui.business.viewmodel.CommentReplyAdapter
import ir.telraro.dunro.ui.business.viewmodel.CommentReplyItemViewModel
import ir.telraro.dunro.ui.comment.BaseCommentItemPiwikParams
import ir.telraro.dunro.ui.comment.BusinessInfoCommentItemPiwikParams
import ir.telraro.dunro.ui.comment.CommentManager
import ir.telraro.dunro.ui.comment.MyActivityCommentItemPiwikParams
import ir.telraro.dunro.ui.comment.UserProfileCommentItemPiwikParams
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel.Listener.ModificationType.UPDATE
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel.ShowRepliesMode.ALL
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel.ShowRepliesMode.NONE
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel.ShowRepliesMode.SINGLE
import ir.telraro.dunro.ui.comment.viewmodel.CommentType.RATE
import ir.telraro.dunro.ui.login.view.LoginActivity
import ir.telraro.dunro.ui.profile.view.ProfileActivity
import ir.telraro.dunro.util.dpToPx
import ir.telraro.dunro.util.hasOnly
import ir.telraro.dunro.util.shortenText
import java.util.EnumSet

/**
 * Implements CommentReplyItemViewModel.Listener so reply rows created by commentReplyAdapter call
 * deleteReply and openUserProfile back on this item.
 */
class CommentItemViewModel(
    private val context: Context,
    val uiSettings: UiSettings,
    val comment: StandardCommentModel,
    val business: StandardBusinessModel? = null,
    val piwikParams: BaseCommentItemPiwikParams,
    private val commentManager: CommentManager,
    private val accountRepository: AccountDataSource,
    private val listener: Listener? = null
) : BaseObservable(), CommentReplyItemViewModel.Listener {

    /**
     * True only when uiSettings carries a ShowBusiness value, whatever its flags are.
     */
    val showPointer: Boolean = uiSettings.showBusiness != null

    /**
     * Derived once at construction from the comment's data. Example: empty content, no images and
     * an average rate of 3.5 give {RATE}, and the two reply-navigation methods then return early
     * because of hasOnly(RATE). An average of 0 or less adds nothing, so the set can be empty.
     */
    val commentType: EnumSet<CommentType> = EnumSet.noneOf(CommentType::class.java).apply {
        if (comment.content.isNotEmpty()) add(CommentType.COMMENT)
        if (comment.images.isNotEmpty()) add(CommentType.IMAGE)
        if (comment.userRate.average > 0) add(CommentType.RATE)
    }

    /**
     * Kept separate from actionInProgress so a like request and a delete or report request show
     * their own progress independently.
     */
    val likingInProgress = ObservableBoolean()
    val actionInProgress = ObservableBoolean()
    /**
     * Set to true by expandTextOrGoToSingle; nothing in this class sets it back to false.
     */
    val expanded = ObservableBoolean()

    /**
     * Passes this as the row listener, so delete and profile taps on replies come back to
     * deleteReply and openUserProfile below.
     */
    val commentReplyAdapter = CommentReplyAdapter(
        context,
        this,
        comment.pageUuid,
        piwikParams.trackCategory,
        accountRepository
    )

    /**
     * Navigation requests raised by image taps are forwarded to the listener and are lost when no
     * listener is given.
     */
    val imagesAdapter = CommentImagesAdapter(context, comment, piwikParams) { navigationRequest ->
        listener?.navigationRequest(navigationRequest)
    }

    /**
     * Runs after the property initializers above, so commentReplyAdapter already exists here.
     */
    init {
        val replyItems = comment.replyItems

        // Example: SINGLE with 3 replies adds only the first one, and ALL adds all 3. take returns
        // fewer items when the list is shorter, so an empty reply list adds nothing in every mode.
        val numberOfRepliesToShow = when (uiSettings.showRepliesMode) {
            ALL -> comment.replyItems.size
            SINGLE -> 1
            NONE -> 0
        }
        commentReplyAdapter.addAll(replyItems.take(numberOfRepliesToShow))
    }

    /**
     * Blocks the calling thread until the data source emits the logged-in user, and queries again
     * on every read. It is read by openMenu, share, some tracking branches and ReplySentHandler.
     */
    private val user: User
        get() = accountRepository.getLoggedInUser().blockingGet()

    /**
     * Uses the same 150-character limit that shortText passes to shortenText. Content of exactly
     * 150 characters counts as short.
     */
    private val isShortContent: Boolean
        get() = comment.content.length <= 150

    /**
     * A true status shows a green message and reports a DELETE modification so the host can drop
     * the row. A false status shows the server message in red through showSuccess. A request error
     * offers a retry that calls this method again.
     */
    fun deleteComment() {
        actionInProgress.set(true)

        commentManager.deleteComment(
            comment,
            { result ->
                if (result.status) {
                    listener?.showSuccess(CustomSnackbar.SnackBarParams(message = result.message, type = CustomSnackbar.SnackbarType.GREEN))
                    listener?.onCommentModified(this, Listener.ModificationType.DELETE)
                } else
                    listener?.showSuccess(CustomSnackbar.SnackBarParams(message = result.message, type = CustomSnackbar.SnackbarType.RED))
                actionInProgress.set(false)
            },
            { error ->
                listener?.showError(CustomSnackbarError(
                    error,
                    listener = View.OnClickListener { deleteComment() }, isLocked = false
                ))
                actionInProgress.set(false)
            }
        )
    }

    /**
     * Same flow as deleteComment, but a successful report is passed to the listener with the
     * default UPDATE type.
     */
    fun reportComment() {
        actionInProgress.set(true)

        commentManager.reportComment(
            comment,
            { result ->
                if (result.status) {
                    listener?.showSuccess(CustomSnackbar.SnackBarParams(message = result.message, type = CustomSnackbar.SnackbarType.GREEN))
                    listener?.onCommentModified(this)
                } else
                    listener?.showSuccess(CustomSnackbar.SnackBarParams(message = result.message, type = CustomSnackbar.SnackbarType.RED))
                actionInProgress.set(false)
            },
            { error ->
                listener?.showError(CustomSnackbarError(
                    error,
                    listener = View.OnClickListener { reportComment() },
                    isLocked = false
                ))
                actionInProgress.set(false)
            }
        )
    }

    /**
     * Only forwards the request. Without a listener no dialog appears and action never runs.
     */
    fun showConfirmDialog(title: String, message: String, action: () -> Unit) {
        listener?.showConfirmDialog(title, message, action)
    }

    /**
     * Called by reply rows and by the retry button in DeleteReplyErrorHandler. Removal starts only
     * after the user confirms, so a retry asks for confirmation again.
     */
    override fun deleteReply(replyId: String, inProgress: ObservableBoolean) {
        showConfirmDialog(
            "حذف پاسخ",
            "آیا می\u200cخواهید پاسخ خود به این نظر را پاک کنید؟",
            action = {
                removeReply(replyId, inProgress)
            }
        )
    }

    /**
     * On the first tap, long content expands in place. On a later tap, or any tap when the content
     * is short, it opens the replies screen. Example: 200 characters and not expanded sets
     * expanded; the next tap calls showAllReplies, which can still return early.
     */
    fun expandTextOrGoToSingle() {
        if (expanded.get() || isShortContent) {
            showAllReplies()
        } else {
            expanded.set(true)
        }
    }

    /**
     * Each setter writes through to the comment model before notifying, so the model and the bound
     * views show the same value.
     */
    @get:Bindable
    var commentLikeCount: Int
        get() = comment.likeCount
        set(likeCount) {
            comment.likeCount = likeCount
            // binding property id
            notifyPropertyChanged(BR.commentLikeCount)
        }

    @get:Bindable
    var repliesCount: Int
        get() = comment.repliesCount
        set(repliesCount) {
            comment.repliesCount = repliesCount
            // binding property id
            notifyPropertyChanged(BR.repliesCount)
        }

    /**
     * The BR id is likedByUser because data binding takes the name from the is-prefixed getter.
     */
    @get:Bindable
    var isLikedByUser: Boolean
        get() = comment.isLikedByUser
        set(likedByUser) {
            comment.isLikedByUser = likedByUser
            // binding property id
            notifyPropertyChanged(BR.likedByUser)
        }

    val helpedUserCountString: String
        get() {
            // The first placeholder gets totalReviews and the second gets totalViews.
            return ("با %s نظر به %s نفر کمک کرده است").format(
                comment.totalReviews,
                comment.totalViews
            )
        }

    /**
     * Every read builds a new manager, because a LayoutManager can be attached to only one
     * RecyclerView. reverseLayout is true, so the first image sits at the far end of the
     * horizontal row.
     */
    val imagesLayoutManager: LinearLayoutManager
        get() {
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            linearLayoutManager.initialPrefetchItemCount = 4

            return linearLayoutManager
        }

    /**
     * autoAddComment becomes SubmitReplyAction.addToTop. When it is false, a sent reply is not
     * inserted locally, but repliesCount still goes up.
     */
    fun getReplyParams(
        onSuccess: () -> Unit,
        onError: (() -> Unit)? = null,
        autoAddComment: Boolean = true
    ): SidewalkAddCommentView.ReplyModeParams {
        return SidewalkAddCommentView.ReplyModeParams(
            comment,
            SubmitReplyAction(
                addToTop = autoAddComment,
                onSuccess = onSuccess,
                onFailure = onError
            )
        )
    }

    val shortText: CharSequence
        get() = comment.content.shortenText(context, 150)

    /**
     * A logged-out user is sent to LoginActivity with its request code, and the method returns
     * before any tracking or request. Otherwise the event is tracked, and the request asks for the
     * opposite of the current like state.
     */
    fun likeComment() {
        if (!accountRepository.isUserLoggedIn()) {
            listener?.navigationRequest(
                NavigationModel(
                    LoginActivity.createIntent(context),
                    LoginActivity.REQUEST_CODE
                )
            )
            return
        }

        // Tracking happens before the request, so the event is recorded even if the request later
        // fails. Categories without a branch send nothing. The value is -1 when the comment is
        // already liked (an unlike) and 1 otherwise, including in the WALL branch, which only
        // writes the condition the other way round.
        when (piwikParams.trackCategory) {

            BUSINESS_COMMENT_LIST -> {

                sendTrack(
                    BUSINESS_COMMENT_LIST,
                    BUSINESS_COMMENT_LIST_LIKE_COMMENT,
                    if (isLikedByUser) "-1" else "1",
                    entityId = comment.id
                )
            }

            BUSINESS_INFO -> {

                sendTrack(
                    BUSINESS_INFO,
                    BUSINESS_INFO_COMMENT_DETAIL_LIKE_COMMENT,
                    comment.pageUuid,
                    (piwikParams as BusinessInfoCommentItemPiwikParams).index.toLong(),
                    comment.id)

            }
            USER_PROFILE ->
                sendTrack(
                    USER_PROFILE, USER_PROFILE_LIKE_ACTIVITY,
                    user.id,
                    if (isLikedByUser) -1 else 1,
                    (piwikParams as UserProfileCommentItemPiwikParams).userActivityId
                )
            MY_ACTIVITY ->
                sendTrack(
                    MY_ACTIVITY, MY_ACTIVITY_LIKE_ACTIVITY_COMMENT_AND_RATE_DETAILS,
                    user.id,
                    if (isLikedByUser) -1 else 1,
                    comment.id
                )
            WALL ->
                sendTrack(
                    WALL, WALL_LIKE_REVIEW,
                    comment.pageUuid,
                    if (!isLikedByUser) 1 else -1,
                    comment.id
                )
            CATEGORY_INFO ->
                sendTrack(
                    CATEGORY_INFO, CATEGORY_INFO_LIKE_REVIEW,
                    comment.pageUuid,
                    if (isLikedByUser) -1 else 1,
                    comment.id
                )
            COMMENT_DETAIL ->
                sendTrack(
                    COMMENT_DETAIL, COMMENT_DETAIL_LIKE_COMMENT,
                    if (isLikedByUser) "-1" else "1",
                    entityId = comment.id
                )
        }
        // Set just before the request and cleared in both callbacks, so the like control can show
        // progress while the request runs.
        likingInProgress.set(true)

        commentManager.likeComment(
            comment,
            if (isLikedByUser) DISLIKE else LIKE,
            { model ->
                isLikedByUser = model.status == LikeAction.LIKE
                commentLikeCount = model.likeCount
                listener?.onCommentModified(this)
                likingInProgress.set(false)
            },
            { error ->
                listener?.showError(
                    CustomSnackbarError(
                        error,
                        listener = View.OnClickListener { likeComment() }, isLocked = false
                    )
                )
                likingInProgress.set(false)
            }
        )
    }

    /**
     * Tracks only for four categories, but navigation to the business screen is requested in every
     * case, with no request code.
     */
    fun openBusiness() {
        when (piwikParams.trackCategory) {

            USER_PROFILE ->
                sendTrack(
                    USER_PROFILE,
                    USER_PROFILE_ACTIVITY_BUSINESS,
                    comment.id,
                    entityId = comment.pageUuid
                )

            MY_ACTIVITY ->
                sendTrack(
                    MY_ACTIVITY,
                    MY_ACTIVITY_BUSINESS_INFO_COMMENT_AND_RATE_DETAILS,
                    comment.id,
                    entityId = comment.pageUuid
                )
            WALL ->
                sendTrack(
                    WALL, WALL_BUSINESS_INFO,
                    label = comment.pageUuid)
            CATEGORY_INFO ->
                sendTrack(
                    CATEGORY_INFO, CATEGORY_INFO_BUSINESS_INFO,
                    label = comment.pageUuid)
        }

        listener?.navigationRequest(
            NavigationModel(
                BusinessActivity.createIntent(context, comment.pageUuid)
            )
        )
    }

    /**
     * Tracking covers only WALL and CATEGORY_INFO. The popup is anchored to the tapped view, is
     * 100dp wide and is modal.
     */
    fun openMenu(view: View) {

        when (piwikParams.trackCategory) {

            WALL ->
                sendTrack(
                    WALL, WALL_REVIEW_OPTION,
                    comment.pageUuid,
                    entityId = comment.id
                )
            CATEGORY_INFO ->
                sendTrack(
                    CATEGORY_INFO, CATEGORY_INFO_REVIEW_OPTION,
                    comment.pageUuid,
                    entityId = comment.id
                )
        }


        // The first entry is always added; the second is added only when the viewer wrote the
        // comment. The same list goes to both the adapter and the click listener.
        val menu = ArrayList<String>()
        menu.add("گزارش")
        // The author id is an Int, so it is turned into text before being compared with the
        // logged-in user's id. This read of user blocks until the account source emits.
        if (comment.user.id.toString() == user.id)
            menu.add("حذف")

        val listPopupWindow = ListPopupWindow(context)

        listPopupWindow.anchorView = view
        listPopupWindow.width = dpToPx(context, 100)
        listPopupWindow.height = ListPopupWindow.WRAP_CONTENT
        listPopupWindow.isModal = true

        val adapter = PopupItemAdapter(context, R.layout.popup_item, menu, this, view, menu)
        listPopupWindow.setAdapter(adapter)
        listPopupWindow.setOnItemClickListener(CommentMenuClickListener(listPopupWindow, this, view, menu))

        listPopupWindow.show()
    }


    /**
     * Tracks the tap under the current category, then opens the comment author's profile through
     * openProfile.
     */
    fun openUserProfile() {
        when (piwikParams.trackCategory) {
            BUSINESS_COMMENT_LIST ->
                sendTrack(
                    BUSINESS_COMMENT_LIST,
                    BUSINESS_COMMENT_LIST_USER_INFO,
                    comment.id,
                    entityId = comment.user.id.toString()
                )

            BUSINESS_INFO ->
                sendTrack(
                    BUSINESS_INFO, BUSINESS_INFO_COMMENT_DETAIL_USER_INFO,
                    comment.id,
                    (piwikParams as BusinessInfoCommentItemPiwikParams).index.toLong(),
                    comment.user.id.toString()
                )
            USER_PROFILE ->
                sendTrack(
                    USER_PROFILE, USER_PROFILE_ACTIVITY_USER,
                    (piwikParams as UserProfileCommentItemPiwikParams).userActivityId,
                    entityId = comment.user.id.toString()
                )
            WALL ->
                sendTrack(
                    WALL, WALL_REVIEW_INFO_USER,
                    comment.id,
                    entityId = comment.user.id.toString())
            CATEGORY_INFO ->
                sendTrack(
                    CATEGORY_INFO, CATEGORY_INFO_REVIEW_INFO_USER,
                    comment.id,
                    entityId = comment.user.id.toString())
            MY_ACTIVITY ->
                sendTrack(
                    MY_ACTIVITY, MY_ACTIVITY_USER_INFO_COMMENT_AND_RATE_DETAILS,
                    comment.id,
                    entityId = comment.user.id.toString())
            COMMENT_DETAIL ->
                sendTrack(
                    COMMENT_DETAIL, COMMENT_DETAIL_USER_INFO,
                    comment.id,
                    entityId = comment.user.id.toString()
                )
        }
        openProfile(comment.user.id)
    }

    /**
     * Starts the chooser straight from context, not through the listener. FLAG_ACTIVITY_NEW_TASK
     * is set because starting an activity from a non-Activity context requires it.
     */
    fun share() {

        when (piwikParams.trackCategory) {
            BUSINESS_INFO ->
                sendTrack(
                    BUSINESS_INFO, BUSINESS_INFO_COMMENT_DETAIL_SHARE,
                    comment.pageUuid,
                    (piwikParams as BusinessInfoCommentItemPiwikParams).index.toLong(),
                    comment.id
                )
            USER_PROFILE ->
                sendTrack(
                    USER_PROFILE,
                    USER_PROFILE_SHARE_ACTIVITY,
                    user.id,
                    entityId = (piwikParams as UserProfileCommentItemPiwikParams).userActivityId
                )
            MY_ACTIVITY ->
                sendTrack(
                    MY_ACTIVITY,
                    MY_ACTIVITY_SHARE_ACTIVITY_COMMENT_AND_RATE_DETAILS,
                    user.id,
                    entityId = (piwikParams as MyActivityCommentItemPiwikParams).userActivityId
                )
            WALL ->
                sendTrack(
                    WALL,
                    WALL_SHARE_REVIEW,
                    comment.pageUuid,
                    entityId = comment.id
                )
            CATEGORY_INFO ->
                sendTrack(
                    CATEGORY_INFO,
                    CATEGORY_INFO_SHARE_REVIEW,
                    comment.pageUuid,
                    entityId = comment.id
                )
            COMMENT_DETAIL ->
                sendTrack(
                    COMMENT_DETAIL, COMMENT_DETAIL_SHARE,
                    label = comment.id
                )
        }

        val shareUrl = API.getDefault().getSingleCommentShareUrl(
            comment.pageUuid,
            comment.id
        )
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"

        val shareContent: String
        // A non-empty title wins. Otherwise, content shorter than 50 characters is shared whole.
        // Example: 80 characters with no title gives the first 50 characters, then "...", a blank
        // line and the URL. Content of exactly 50 characters takes the last branch, so it is
        // shared whole with "..." added.
        shareContent = if (comment.title.isNotEmpty()) {
            comment.title + "\n\n" + shareUrl
        } else if (comment.content.length < 50) {
            comment.content + "\n\n" + shareUrl
        } else {
            comment.content.substring(0, 50) + "..." + "\n\n" + shareUrl
        }

        intent.putExtra(Intent.EXTRA_TEXT, shareContent)
        context.startActivity(
            Intent.createChooser(intent, "Choose...").apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
    }


    /**
     * Returns early when this item already lists every reply or the comment is only a rating.
     * Unlike showMoreReplies, it navigates with no request code.
     */
    fun showAllReplies() {
        if (uiSettings.showRepliesMode == ALL || commentType.hasOnly(RATE)) return

        when (piwikParams.trackCategory) {
            BUSINESS_COMMENT_LIST -> {

                sendTrack(
                    BUSINESS_COMMENT_LIST,
                    BUSINESS_COMMENT_LIST_COMMENT_DETAIL,
                    comment.pageUuid,
                    entityId = comment.id
                )
            }
            BUSINESS_INFO -> {

                sendTrack(
                    BUSINESS_INFO,
                    BUSINESS_INFO_SHOW_COMMENT,
                    comment.pageUuid,
                    (piwikParams as BusinessInfoCommentItemPiwikParams).index.toLong(),
                    comment.id
                )

            }
            USER_PROFILE ->
                sendTrack(USER_PROFILE,
                    USER_PROFILE_ACTIVITY_COMMENT,
                    (piwikParams as UserProfileCommentItemPiwikParams).userActivityId,
                    entityId = comment.id
                )
            MY_ACTIVITY ->
                sendTrack(MY_ACTIVITY,
                    MY_ACTIVITY_COMMENT_INFO_COMMENT_AND_RATE_DETAILS,
                    (piwikParams as MyActivityCommentItemPiwikParams).userActivityId,
                    entityId = comment.id
                )
            WALL ->
                sendTrack(
                    WALL,
                    WALL_REVIEW_INFO,
                    comment.pageUuid,
                    entityId = comment.id
                )
            CATEGORY_INFO ->
                sendTrack(
                    CATEGORY_INFO,
                    CATEGORY_INFO_REVIEW_INFO,
                    comment.pageUuid,
                    entityId = comment.id
                )
        }

        listener?.navigationRequest(
            NavigationModel(
                BusinessCommentRepliesActivity.createIntent(context, comment.id)
            )
        )
    }


    /**
     * Same guard as showAllReplies, but tracking covers only four categories. It passes
     * REQUEST_COMMENT_REPLIES, so the host can react when the replies screen returns.
     */
    fun showMoreReplies() {
        if (uiSettings.showRepliesMode == ALL || commentType.hasOnly(RATE)) return

        when (piwikParams.trackCategory) {
            BUSINESS_COMMENT_LIST ->
                sendTrack(
                    BUSINESS_COMMENT_LIST,
                    BUSINESS_COMMENT_LIST_COMMENT_DETAIL,
                    comment.pageUuid,
                    entityId = comment.id
                )
            BUSINESS_INFO ->
                sendTrack(
                    BUSINESS_INFO,
                    BUSINESS_INFO_SHOW_ALL_REPLIES_TO_COMMENT,
                    comment.pageUuid,
                    (piwikParams as BusinessInfoCommentItemPiwikParams).index.toLong(),
                    comment.id
                )

            USER_PROFILE ->
                sendTrack(
                    USER_PROFILE,
                    USER_PROFILE_ACTIVITY_COMMENT,
                    (piwikParams as UserProfileCommentItemPiwikParams).userActivityId,
                    entityId = comment.id
                )
            MY_ACTIVITY ->
                sendTrack(
                    MY_ACTIVITY,
                    MY_ACTIVITY_COMMENT_INFO_COMMENT_AND_RATE_DETAILS,
                    (piwikParams as MyActivityCommentItemPiwikParams).userActivityId,
                    entityId = comment.id
                )

        }

        listener?.navigationRequest(
            NavigationModel(
                BusinessCommentRepliesActivity.createIntent(context, comment.id),
                BusinessCommentRepliesActivity.REQUEST_COMMENT_REPLIES
            )
        )
    }

    /**
     * Tracks the tap, then passes this item to the listener, which can call getReplyParams to set
     * up the reply input.
     */
    fun showReplyView() {

        when (piwikParams.trackCategory) {
            BUSINESS_COMMENT_LIST ->
                sendTrack(
                    BUSINESS_COMMENT_LIST,
                    BUSINESS_COMMENT_LIST_REPLY,
                    label = comment.id
                )
            BUSINESS_INFO ->
                sendTrack(
                    BUSINESS_INFO,
                    BUSINESS_INFO_COMMENT_DETAIL_REPLY,
                    comment.pageUuid,
                    (piwikParams as BusinessInfoCommentItemPiwikParams).index.toLong(),
                    comment.id
                )
            MY_ACTIVITY ->
                sendTrack(
                    MY_ACTIVITY,
                    MY_ACTIVITY_REPLY_TO_ACTIVITY_COMMENT_AND_RATE_DETAILS,
                    (piwikParams as MyActivityCommentItemPiwikParams).userActivityId,
                    entityId = comment.id
                )
            USER_PROFILE ->
                sendTrack(
                    USER_PROFILE,
                    USER_PROFILE_REPLY_TO_ACTIVITY,
                    (piwikParams as UserProfileCommentItemPiwikParams).userActivityId,
                    entityId = comment.id
                )
            COMMENT_DETAIL ->
                sendTrack(
                    COMMENT_DETAIL,
                    COMMENT_DETAIL_REPLY,
                    label = comment.id
                )
            WALL ->
                sendTrack(
                    WALL,
                    WALL_REPLY_TO_REVIEW,
                    comment.pageUuid,
                    entityId = comment.id
                )
            CATEGORY_INFO ->
                sendTrack(
                    CATEGORY_INFO,
                    CATEGORY_INFO_REPLY_TO_REVIEW,
                    comment.pageUuid,
                    entityId = comment.id
                )
        }
        listener?.showReplyView(this)
    }

    /**
     * The parameter hides the class field of the same name: here it is the reply row's flag, not
     * this item's flag.
     */
    private fun removeReply(replyId: String, actionInProgress: ObservableBoolean) {
        actionInProgress.set(true)

        commentManager.deleteReply(
            comment,
            replyId,
            { result ->
                if (result.status) {
                    listener?.showSuccess(CustomSnackbar.SnackBarParams(message = result.message, type = CustomSnackbar.SnackbarType.GREEN))
                    // The same index is removed from both comment.replyItems and the adapter,
                    // which relies on the two lists holding replies in the same order. If the id
                    // is not found (index -1), nothing is removed and the count is unchanged, but
                    // the green message has already been shown.
                    val replyIndex = comment.replyItems.indexOfFirst { it.id == replyId }
                    if (replyIndex > -1) {
                        comment.replyItems.removeAt(replyIndex)
                        commentReplyAdapter.removeAt(replyIndex)
                        // Goes through the bindable setter, so the model's count and the bound
                        // views both update.
                        repliesCount--

                    }
                } else {
                    actionInProgress.set(false)
                    listener?.showSuccess(CustomSnackbar.SnackBarParams(message = result.message, type = CustomSnackbar.SnackbarType.RED))

                }
                actionInProgress.set(false)
            },
            DeleteReplyErrorHandler(replyId, actionInProgress)
        )
    }

    private fun openProfile(userId: Int) {
        listener?.navigationRequest(NavigationModel(ProfileActivity.createIntent(context, userId)))
    }


    /**
     * Called by reply rows when a reply author's name or avatar is tapped.
     */
    override fun openUserProfile(userId: Int) {
        openProfile(userId)
    }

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
     * On a failed reply delete, it shows the error with a retry action and clears the row's
     * progress flag. The retry goes back through deleteReply, so the confirm dialog is shown
     * again.
     */
    inner class DeleteReplyErrorHandler(private val replyId:String, private val deleting:ObservableBoolean) : (Throwable) -> Unit {
        override fun invoke(t: Throwable) {
            listener?.showError(CustomSnackbar.CustomSnackbarError(t, listener = RetryDeleteReplyClickListener()))
            deleting.set(false)
        }

        private inner class RetryDeleteReplyClickListener : View.OnClickListener {
            override fun onClick(v: View?) {
                deleteReply(replyId, deleting)
            }
        }
    }


    /**
     * Runs when the reply view submits text. The given view must contain vgLoading, etBody,
     * tvCancel and snackbar. Inputs are locked and the loader shown before sendReply, and each
     * handler below unlocks them again.
     */
    inner class SubmitReplyAction(private val addToTop: Boolean, private val onSuccess: () -> Unit, private val onFailure: (() -> Unit)?) : (String, View) -> Unit {
        override fun invoke(message: String, view: View) {
            // A logged-out user is sent to login and nothing is sent or locked.
            if (!accountRepository.isUserLoggedIn()) {
                listener?.navigationRequest(DunroViewModel.NavigationModel(LoginActivity.createIntent(context), LoginActivity.REQUEST_CODE))
                return
            }
            view.findViewById<FrameLayout>(R.id.vgLoading).visibility = View.VISIBLE
            view.findViewById<CustomEditText>(R.id.etBody).isEnabled = false
            view.findViewById<CustomTextView>(R.id.tvCancel).isEnabled = false
            commentManager.sendReply(comment.id, message, ReplySentHandler(view), ReplyErrorHandler(view))
        }


        /**
         * The returned reply is shown with the logged-in user's name and avatar and a creation
         * time of now in seconds (for example 12,345 ms becomes 12). Each user read here blocks
         * until the account source emits.
         */
        private inner class ReplySentHandler(private val view: View) : (StandardCommentModel) -> Unit {

            override fun invoke(it: StandardCommentModel) {
                var userNode = it.user
                userNode = userNode.copy(name = user.fullName, avatar = StandardMediaModel(url = user.avatar))
                val item = it.copy(user = userNode, createdAt = System.currentTimeMillis() / 1000)
                // In NONE mode the list starts empty, so clearing first keeps at most the newest
                // locally added reply visible.
                if (uiSettings.showRepliesMode == ShowRepliesMode.NONE) {
                    commentReplyAdapter.clear()
                }

                // Inserts at index 0 in both the model and the adapter, keeping their order
                // matched for removeReply.
                if (addToTop) {
                    comment.replyItems.add(0, item)
                    commentReplyAdapter.add(0, item)
                }

                // Counted even when addToTop is false, since the reply exists on the server either
                // way.
                repliesCount++
                listener?.onCommentModified(this@CommentItemViewModel)
                view.findViewById<FrameLayout>(R.id.vgLoading).visibility = View.GONE
                view.findViewById<CustomEditText>(R.id.etBody).isEnabled = true
                view.findViewById<CustomTextView>(R.id.tvCancel).isEnabled = true
                // The text is cleared only on success; after a failure the typed message stays for
                // another attempt.
                view.findViewById<CustomEditText>(R.id.etBody).setText("")
                onSuccess()
            }

        }

        /**
         * Shows the error in the reply view's own snackbar rather than through the listener, with
         * an action that does nothing. It unlocks the inputs and then calls onFailure if one was
         * given.
         */
        private inner class ReplyErrorHandler(private val view: View) : (Throwable) -> Unit {

            override fun invoke(t: Throwable) {
                view.findViewById<CustomSnackbar>(R.id.snackbar).showError(CustomSnackbar.CustomSnackbarError(t, "", listener = CommentItemViewModel.NoOpClickListener.NO_OP))
                view.findViewById<FrameLayout>(R.id.vgLoading).visibility = View.GONE
                view.findViewById<CustomEditText>(R.id.etBody).isEnabled = true
                view.findViewById<CustomTextView>(R.id.tvCancel).isEnabled = true
                onFailure?.invoke()
            }

        }
    }

    /**
     * Wraps reportComment as a () -> Unit bound to a given item, for callers that need a function
     * object.
     */
    class ReportCommentReference(private val model: CommentItemViewModel) : () -> Unit {
        override fun invoke() {
            model.reportComment()
        }
    }

    /**
     * Wraps deleteComment as a () -> Unit bound to a given item.
     */
    class DeleteCommentReference(private val model: CommentItemViewModel) : () -> Unit {
        override fun invoke() {
            model.deleteComment()
        }
    }

    /**
     * Display options fixed at construction. showBusiness decides showPointer, and showRepliesMode
     * decides how many replies the adapter starts with and whether reply navigation is allowed.
     */
    data class UiSettings(
        val showBusiness: ShowBusiness? = null,
        val showRepliesMode: ShowRepliesMode = SINGLE,
        val showLikes: Boolean = true,
        val showCreatedAt: Boolean = true,
        val showHelpedUsersCount: Boolean = false
    )

    /**
     * ALL lists every loaded reply and turns off reply navigation, SINGLE starts with the first
     * reply, and NONE starts with none.
     */
    enum class ShowRepliesMode {
        ALL,
        SINGLE,
        NONE
    }


    data class ShowBusiness(
        val showDistance: Boolean = false,
        val showNeighbourhoodName: Boolean = false
    )

    /**
     * Callbacks to the host screen. showSuccess also receives failure messages, marked RED, when a
     * request succeeds but returns a false status. onCommentModified defaults to UPDATE; only
     * deleteComment sends DELETE.
     */
    interface Listener {
        enum class ModificationType { UPDATE, DELETE }

        fun showReplyView(viewModel: CommentItemViewModel)
        fun onCommentModified(viewModel: CommentItemViewModel, type: ModificationType = UPDATE)
        fun navigationRequest(navigationRequest: NavigationModel)
        fun showConfirmDialog(title: String, message: String, action: () -> Unit)
        fun showSuccess(snackBarParams: CustomSnackbar.SnackBarParams)
        fun showError(snackBarError: CustomSnackbarError)
    }
}
