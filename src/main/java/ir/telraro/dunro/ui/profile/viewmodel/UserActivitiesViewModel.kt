/*
 * Drives the screen listing a user's activities. It builds a floating action menu whose three
 * buttons track the tap and start the add-image, add-comment or register-business flow. It also
 * serves as the CommentItemViewModel.Listener for the comment items on the page. Deletions become
 * ids on onItemDeleted, errors and successes fill the snackbar fields, and reply requests fill
 * sendReplyParams. Navigation, dialogs and finish requests go out through the base class streams.
 * A back press clears a pending reply before it finishes the screen, and moving to the
 * edit-suggestions page hides the menu.
 */
package ir.telraro.dunro.ui.profile.viewmodel

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.activity.RCStarterActivity.Companion.CommentActivityViewType
import ir.telraro.android.activity.SideWalkBusinessSearchActivity
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.sendTrack
import ir.telraro.android.user.User
import ir.telraro.android.view.CustomSnackbar.CustomSnackbarError
import ir.telraro.android.view.CustomSnackbar.SnackBarParams
import ir.telraro.android.view.SidewalkAddCommentView.ReplyModeParams
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardUserActivityModel
import ir.telraro.dunro.helper.openRegisterBusinessPage
import ir.telraro.dunro.ui.business.view.BusinessActivity
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel.Listener.ModificationType
import ir.telraro.dunro.ui.profile.model.ProfileModel
import ir.telraro.dunro.ui.profile.view.UserActivityPageType
import ir.telraro.dunro.widget.FabMenuParentItem
import ir.telraro.dunro.widget.fab

/**
 * The context supplies drawables, colours, intents and the register page. userId is used only
 * once, at construction, to work out owner.
 */
class UserActivitiesViewModel(

        private val context: Context,
        private val profileModel: ProfileModel,
        compositeDisposable: CompositeDisposable,
        userId: Int)

    : DunroViewModel(compositeDisposable), CommentItemViewModel.Listener {

    /**
     * Emits the comment id of each item that reports a DELETE modification. A PublishSubject only
     * delivers to subscribers that are attached when the id is emitted.
     */
    val onItemDeleted = PublishSubject.create<String>()

    /**
     * Starts visible and is switched only by onPageSelected.
     */
    val showFabMenu = ObservableBoolean(true)

    /**
     * Filled by showError, which passes on errors reported by comment items.
     */
    var error = ObservableField<CustomSnackbarError>()
    /**
     * Filled by showSuccess, which passes on success messages reported by comment items.
     */
    var snackbar = ObservableField<SnackBarParams>()
    /**
     * Non-null while a reply is being written. It is reset to null by onBackPressed or by the
     * close callback given in showReplyView.
     */
    val sendReplyParams = ObservableField<ReplyModeParams?>()


    /**
     * Evaluated once at construction, so the result does not follow any later change of the
     * logged-in user.
     */
    private val owner: Boolean = profileModel.isLoggedInUser(userId)

    private fun notifyItemDeleted(model: CommentItemViewModel) {
        onItemDeleted.onNext(model.comment.id)
    }

    /**
     * Set once in the init block below.
     */
    val fabMenu = ObservableField<FabMenuParentItem>()

    fun addComment() {
        sendTrack(PiwikTrackCategory.MY_ACTIVITY, PiwikTrackAction.MY_ACTIVITY_FLOATING_ACTION_BUTTON_ADD_COMMENT)
        // Starts the business search for a result with REQUEST_CODE. addImage sends the same
        // request but adds the IMAGE view type.
        navigationSource.onNext(NavigationModel(SideWalkBusinessSearchActivity.getIntent(""), SideWalkBusinessSearchActivity.REQUEST_CODE))
    }

    fun addImage() {
        sendTrack(PiwikTrackCategory.MY_ACTIVITY, PiwikTrackAction.MY_ACTIVITY_FLOATING_ACTION_BUTTON_ADD_MEDIA)
        navigationSource.onNext(NavigationModel(SideWalkBusinessSearchActivity.getIntent("", CommentActivityViewType.IMAGE), SideWalkBusinessSearchActivity.REQUEST_CODE))
    }


    fun close() {
        actionSource.onNext(Action.FINISH)
    }


    /**
     * Returns the logged-in user, not the user identified by userId, so showBusiness tracks the
     * viewer's id.
     */
    fun getUser(): User = profileModel.loggedInUser

    /**
     * fabMenu is declared above this block, so it is already initialised when it is set here.
     */
    init {
        fabMenu.set(fab {
            parent {
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_plus)
                backgroundColor = ContextCompat.getColor(context, R.color.secondary_blue)
                expandedBackgroundColor = ContextCompat.getColor(context, R.color.primary_pink)
                // The parent button's own action only sends a tracking event.
                action = {
                    sendTrack(PiwikTrackCategory.MY_ACTIVITY, PiwikTrackAction.MY_ACTIVITY_FLOATING_ACTION_BUTTON)
                }
            }
            children {

                button {
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_gallery)
                    lable = "افزودن عکس"
                    backgroundColor = ContextCompat.getColor(context, R.color.secondary_blue)
                    action = {
                        addImage()
                    }
                }
                button {
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_comment_business_act_white)
                    lable = "نوشتن نظر"
                    backgroundColor = ContextCompat.getColor(context, R.color.secondary_blue)
                    action = {
                        addComment()
                    }
                }
                button {
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_register_business)
                    lable = "ثبت کسب و کار جدید"
                    backgroundColor = ContextCompat.getColor(context, R.color.secondary_blue)
                    action = {
                        openRegisterBusiness()
                    }
                }
            }
        })
    }

    fun isOwner(): Boolean{
        return owner
    }

    /**
     * Item view models request navigation through this method, which forwards it to the same
     * stream this class uses.
     */
    override fun navigationRequest(navigationRequest: NavigationModel) {
        navigationSource.onNext(navigationRequest)
    }

    /**
     * If a reply is open, the first press only closes it and a second press finishes the screen.
     */
    fun onBackPressed() {
        if (sendReplyParams.get() != null) sendReplyParams.set(null)
        else actionSource.onNext(Action.FINISH)
    }


    override fun onCommentModified(viewModel: CommentItemViewModel, type: ModificationType) {
        if (type == ModificationType.DELETE) notifyItemDeleted(viewModel)
    }

    fun onPageSelected(position: Int) {
        // Only the edit-suggestions page hides the menu; every other position shows it.
        if (position == UserActivityPageType.EDIT_SUGGESTIONS.pageNumber) showFabMenu.set(false)
        else showFabMenu.set(true)
    }

    fun openRegisterBusiness() {
        sendTrack(PiwikTrackCategory.MY_ACTIVITY, PiwikTrackAction.MY_ACTIVITY_FLOATING_ACTION_BUTTON_ADD_BUSINESS)
        // Opens the register page directly with the context instead of going through
        // navigationSource, after sending its own tracking event.
        openRegisterBusinessPage(context)

    }

    fun showBusiness(userActivity: StandardUserActivityModel, pageType: UserActivityPageType) {
        // Only the two page types listed here send a tracking event. Any other page type skips
        // tracking but still navigates.
        when (pageType) {
            UserActivityPageType.EDIT_SUGGESTIONS -> sendTrack(PiwikTrackCategory.MY_ACTIVITY, PiwikTrackAction.MY_ACTIVITY_BUSINESS_INFO_EDIT_SUGGEST_DETAILS, getUser().id, 0L, userActivity.id)
            UserActivityPageType.REGISTERED_BUSINESSES -> sendTrack(PiwikTrackCategory.MY_ACTIVITY, PiwikTrackAction.MY_ACTIVITY_BUSINESS_INFO_REGISTER_BUSINESS_DETAILS, getUser().id, 0L, userActivity.id)
        }
        // Opens the business by its uuid, whatever the page type.
        navigationSource.onNext(NavigationModel(BusinessActivity.createIntent(context, userActivity.business.uuid)))
    }


    override fun showConfirmDialog(title: String, message: String, action: () -> Unit) {
        // Only the confirm button runs the action; cancel does nothing beyond dismissing.
        dialogSource.onNext(DialogStylizer.Params(title, message,
                cancelButtonText = "لغو", okButtonText = "تایید", okButtonAction = action))
    }

    override fun showError(snackBarError: CustomSnackbarError) {
        error.set(snackBarError)
    }

    override fun showReplyView(viewModel: CommentItemViewModel) {
        // The first callback clears the reply params so the reply view closes; the second callback
        // is empty.
        sendReplyParams.set(viewModel.getReplyParams({ sendReplyParams.set(null) }, { }))
    }

    override fun showSuccess(snackBarParams: SnackBarParams) {
        snackbar.set(snackBarParams)
    }


}
