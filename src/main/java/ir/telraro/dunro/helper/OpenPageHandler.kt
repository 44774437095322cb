/*
 * Top-level helpers that start this app's screens and dialogs, so callers never build intents or
 * fragment transactions themselves. Activities are opened with startActivity or, when the caller
 * needs a reply, startActivityForResult with a fixed or caller-given request code. Dialogs are
 * created, given their arguments and then shown through a FragmentManager. Several dashboard and
 * claim helpers only assemble a URL and pass it to openWebPage, which shows it in WebViewActivity.
 * No state is shared between calls except the account source and preferences read by
 * openProperMobileVerifyDialog.
 */
package ir.telraro.dunro.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.gms.maps.model.LatLng

import ir.telraro.android.activity.AboutUsActivity
import ir.telraro.android.activity.Business360DegreeActivity
import ir.telraro.android.activity.FollowersFolloweesActivity
import ir.telraro.android.activity.PlayerActivity
import ir.telraro.android.activity.RCStarterActivity
import ir.telraro.android.activity.SideWalkBusinessSearchActivity
import ir.telraro.android.activity.WebViewActivity
import ir.telraro.android.network.API
import ir.telraro.android.user.User
import ir.telraro.android.util.Util
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardContributionActionModel
import ir.telraro.dunro.dataaccess.model.StandardContributionLevelModel
import ir.telraro.dunro.dataaccess.model.StandardConversationModel
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.dataaccess.model.StandardRateQuestionModel
import ir.telraro.dunro.ui.business.view.BusinessActivity
import ir.telraro.dunro.ui.business.view.BusinessCommentRepliesActivity
import ir.telraro.dunro.ui.business.view.BusinessCommentsActivity
import ir.telraro.dunro.ui.business.view.BusinessGalleryActivity
import ir.telraro.dunro.ui.business.view.BusinessMapActivity
import ir.telraro.dunro.ui.business.view.BusinessMediaActivity
import ir.telraro.dunro.ui.business.view.BusinessMenuActivity
import ir.telraro.dunro.ui.business.view.BusinessMenuPageActivity
import ir.telraro.dunro.ui.business.view.BusinessMoreActivity
import ir.telraro.dunro.ui.business.view.RelatedBusinessActivity
import ir.telraro.dunro.ui.category.view.CategoryActivity
import ir.telraro.dunro.ui.categorylanding.view.CategoryLandingActivity
import ir.telraro.dunro.ui.contribution.view.ContributionCommentDialog
import ir.telraro.dunro.ui.contribution.view.ContributionCongratDialog
import ir.telraro.dunro.ui.contribution.view.ContributionRateDialog
import ir.telraro.dunro.ui.conversation.view.ConversationActivity
import ir.telraro.dunro.ui.conversation.view.ConversationListActivity
import ir.telraro.dunro.ui.editsuggestion.EditSuggestionDialogsAnimations
import ir.telraro.dunro.ui.editsuggestion.view.BusinessEditSuggestionAddEditWorkingHoursDialog
import ir.telraro.dunro.ui.editsuggestion.view.BusinessEditSuggestionDialog
import ir.telraro.dunro.ui.editsuggestion.view.BusinessEditSuggestionSelectGuildsDialog
import ir.telraro.dunro.ui.editsuggestion.view.BusinessEditSuggestionSelectKeywordsDialog
import ir.telraro.dunro.ui.editsuggestion.view.BusinessEditSuggestionSelectLocationDialog
import ir.telraro.dunro.ui.editsuggestion.view.BusinessEditSuggestionWorkingHoursListDialog
import ir.telraro.dunro.ui.login.view.LoginActivity
import ir.telraro.dunro.ui.login.view.LoginConfirmActivity
import ir.telraro.dunro.ui.login.view.LoginConfirmDialogFragment
import ir.telraro.dunro.ui.login.view.LoginConfirmDialogFragmentType
import ir.telraro.dunro.ui.login.view.LoginEmailActivity
import ir.telraro.dunro.ui.login.view.LoginInsertDialogFragment
import ir.telraro.dunro.ui.login.view.LoginInsertDialogFragmentType
import ir.telraro.dunro.ui.login.view.LoginMobileActivity
import ir.telraro.dunro.ui.login.view.MobileConfirmMode
import ir.telraro.dunro.ui.nearme.view.NearMeActivity
import ir.telraro.dunro.ui.permissionsdialog.view.PermissionsDialog
import ir.telraro.dunro.ui.profile.view.ProfileActivity
import ir.telraro.dunro.ui.search.view.SearchActivity
import ir.telraro.dunro.util.getKoinInstance

/**
 * Starts the comment screen for a reply delivered to the caller's onActivityResult under
 * requestCode; mode is passed as the enum constant's name string, so its default is the string
 * form of REVIEW.
 */
fun openAddCommentActivity(
    activity: Activity,
    data: StandardBusinessModel,
    requestCode: Int,
    mode: String = RCStarterActivity.Companion.CommentActivityViewType.REVIEW.name
) {
    activity.startActivityForResult(
        RCStarterActivity.createAddCommentActivityIntent(activity, data, mode),
        requestCode
    )
}

/**
 * Opens the about screen with no extras and expects no result.
 */
fun openAboutPage(activity: Activity) {
    activity.startActivity(Intent(activity, AboutUsActivity::class.java))
}

/**
 * Puts the URL in a Bundle, converts the Bundle to JSON and sends it as a single string extra, so
 * the 360 screen reads its input from that JSON string and not from ordinary extras.
 */
fun open360Page(activity: Activity, url: String) {
    val intent = Intent(activity, Business360DegreeActivity::class.java)
    val bundle = Bundle()
    bundle.putString("url_address", url)
    intent.putExtra("extraJsonKey", Util.bundleToJsonObject(bundle).toString())
    activity.startActivity(
        intent
    )
}

/**
 * Passes only data.uuid and the two prompt flags; no other field of the business model reaches the
 * business screen.
 */
fun openBusinessActivity(
    context: Context,
    data: StandardBusinessModel,
    shouldPromptCheckIn: Boolean = false,
    shouldPromptClaim: Boolean = false
) {
    context.startActivity(BusinessActivity.createIntent(context, data.uuid, shouldPromptCheckIn, shouldPromptClaim))
}

/**
 * With forResult true the reply comes back under request code 8520; otherwise the screen is
 * fire-and-forget.
 */
fun openBusinessCommentRepliesActivity(
    activity: Activity,
    commentId: String,
    forResult: Boolean = false
) {
    val intent = BusinessCommentRepliesActivity.createIntent(activity, commentId)
    if (forResult) {
        activity.startActivityForResult(
            intent,
            8520
        )
    } else {
        activity.startActivity(intent)
    }
}

/**
 * Always expects a result, which the caller receives under request code 7530.
 */
fun openBusinessCommentsActivity(
    activity: Activity,
    business: StandardBusinessModel
) {
    activity.startActivityForResult(
        BusinessCommentsActivity.createIntent(activity, business),
        7530
    )
}

/**
 * requestCode has no default, so callers must name it whenever they leave canDelete at its
 * default.
 */
fun openBusinessGalleyActivity(
    activity: Activity,
    data: ArrayList<StandardMediaModel>,
    businessUuid: String,
    canDelete: Boolean = true,
    requestCode: Int
) {
    // ArrayList(data) hands the gallery a new list holding the same elements, so the caller's list
    // object is not the one passed on.
    activity.startActivityForResult(
        BusinessGalleryActivity.createIntent(
            activity,
            ArrayList(data),
            businessUuid,
            canDelete
        ),
        requestCode
    )
}

/**
 * requestCode -1 works as a sentinel: -1 starts the media screen without a result, and any other
 * value, 0 included, starts it for a result under that code.
 */
fun openBusinessMediaActivity(
    activity: Activity,
    data: ArrayList<StandardMediaModel>,
    index: Int,
    canDelete: Boolean = true,
    showThumbnail: Boolean = false,
    requestCode: Int = -1
) {
    if (requestCode == -1) {
        activity.startActivity(
            BusinessMediaActivity.createIntent(
                activity,
                data,
                index,
                canDelete,
                showThumbnail
            )
        )
    } else {
        activity.startActivityForResult(
            BusinessMediaActivity.createIntent(
                activity,
                data,
                index,
                canDelete,
                showThumbnail
            ),
            requestCode
        )
    }
}

/**
 * A null menuCategoryId is passed through unchanged for the menu screen to interpret.
 */
fun openBusinessMenuActivity(activity: Activity, uuid: String, menuCategoryId: Int? = null) {
    activity.startActivity(BusinessMenuActivity.createIntent(activity, uuid, menuCategoryId))
}

fun openBusinessMenuItemActivity(context: Context, id: Int) {
    context.startActivity(
        BusinessMenuPageActivity.createIntent(
            context,
            id
        )
    )
}

/**
 * Shows more details for a business and expects no result.
 */
fun openBusinessMoreDataActivity(
    activity: Activity,
    data: StandardBusinessModel
) {
    activity.startActivity(BusinessMoreActivity.createIntent(activity, data))
}

/**
 * A null uuid makes this a no-op; otherwise a base of B and uuid u1 open B/business/u1/edit in the
 * in-app web view.
 */
fun openBusinessPanelForEdit(
    context: Context,
    baseBusinessDashboardUrl: String,
    uuid: String?
) {
    if (uuid != null) {
        openWebPage(
            context,
            baseBusinessDashboardUrl +
                    "/business/" +
                    uuid +
                    "/edit"
        )
    }
}

/**
 * Same URL shape as the edit helper but ending in /report, for example B/business/u1/report; a
 * null uuid opens nothing.
 */
fun openBusinessPanelForReport(
    context: Context,
    baseBusinessDashboardUrl: String,
    uuid: String?
) {
    if (uuid != null) {
        openWebPage(
            context,
            baseBusinessDashboardUrl +
                    "/business/" +
                    uuid +
                    "/report"
        )
    }
}

/**
 * Does nothing unless all three checks pass: a null context, an id below 0 (for example -1) or an
 * empty title skips the launch, while id 0 is accepted.
 */
fun openCategoryLandingPage(context: Context?, id: Int, title: String) {
    if (context != null && id > -1 && title.isNotEmpty()) {
        context.startActivity(CategoryLandingActivity.createIntent(context, id, title))
    }
}

/**
 * A null activity is ignored; otherwise the category list screen starts with no result.
 */
fun openCategoryPage(activity: Activity?) {
    activity?.let {
        it.startActivity(CategoryActivity.starter(it))
    }
}

/**
 * The claim page URL comes from the default API instance for this business's uuid and is shown in
 * the in-app web view.
 */
fun openClaimBusiness(activity: Activity, data: StandardBusinessModel) {
    openWebPage(activity, API.getDefault().getClaimUrl(data.uuid))
}

/**
 * Arguments are set before the dialog is added, while the fragment is still unattached;
 * commitAllowingStateLoss lets the add go through even after the host has saved its state, at the
 * cost that the dialog may not survive a state restore.
 */
fun openContributionCommentDialog(
    fm: FragmentManager,
    id: String,
    business: StandardBusinessModel,
    startingPoint: Boolean = false,
    listener: ContributionCommentDialog.ContributionCommentDialogListener? = null
) {
    val dialog = ContributionCommentDialog()
    dialog.arguments = ContributionCommentDialog
        .createArguments(id, business, startingPoint)
    dialog.listener = listener
    val transaction = fm.beginTransaction()
    transaction.add(dialog, "")
    transaction.commitAllowingStateLoss()
}

/**
 * Follows the same create, set arguments, attach listener and commitAllowingStateLoss sequence as
 * the comment dialog, carrying the earned score and level for the congratulation dialog.
 */
fun openContributionCongratDialog(
    fm: FragmentManager,
    id: String,
    action: StandardContributionActionModel,
    score: Int,
    level: StandardContributionLevelModel,
    canShowMore: Boolean,
    listener: ContributionCongratDialog.ContributionCongratDialogListener? = null
) {
    val dialog = ContributionCongratDialog()
    dialog.arguments = ContributionCongratDialog
        .createArguments(id, action, score, level, canShowMore)
    dialog.listener = listener
    val transaction = fm.beginTransaction()
    transaction.add(dialog, "")
    transaction.commitAllowingStateLoss()
}

/**
 * The rate questions list goes into the dialog's arguments along with the business; it is added
 * the same state-loss-tolerant way as the other contribution dialogs.
 */
fun openContributionRateDialog(
    fm: FragmentManager,
    id: String,
    business: StandardBusinessModel,
    questions: List<StandardRateQuestionModel>,
    startingPoint: Boolean = false,
    listener: ContributionRateDialog.ContributionRateDialogListener? = null
) {
    val dialog = ContributionRateDialog()
    dialog.arguments = ContributionRateDialog
        .createArguments(id, business, questions, startingPoint)
    dialog.listener = listener
    val transaction = fm.beginTransaction()
    transaction.add(dialog, "")
    transaction.commitAllowingStateLoss()
}

/**
 * businessUuid is optional and passed through as null when the conversation is not tied to a
 * business.
 */
fun openConversationActivity(
    context: Context,
    conversation: StandardConversationModel,
    businessUuid: String? = null
) {
    context.startActivity(
        ConversationActivity.createIntent(context, conversation, businessUuid)
    )
}

/**
 * Launching from the fragment rather than its activity sends any result to the fragment's own
 * onActivityResult under request code 8521.
 */
fun openConversationListActivity(
    fragment: Fragment,
    conversation: StandardConversationModel? = null,
    forResult: Boolean = false
) {
    // If the fragment is not attached its activity is null and nothing is launched.
    fragment.activity?.let {
        if (forResult) {
            fragment.startActivityForResult(
                ConversationListActivity.createIntent(it, conversation),
                8521
            )
        } else {
            fragment.startActivity(ConversationListActivity.createIntent(it, conversation))
        }

    }
}


/**
 * ACTION_DIAL only opens the dialer with the number filled in and places no call, so no call
 * permission is needed; with no dialer app installed startActivity throws
 * ActivityNotFoundException.
 */
fun openDialer(activity: Activity, number: String) {
    val intent = Intent(Intent.ACTION_DIAL);
    // The number is appended without encoding, so for example 021-555 becomes tel:021-555.
    intent.data = Uri.parse("tel:$number");
    activity.startActivity(intent);
}

/**
 * DialogFragment.show commits with a plain commit, so calling this after the activity has saved
 * its state throws IllegalStateException, unlike the contribution dialogs above.
 */
fun openEditSuggestAddEditWorkingHoursDialog(
    activity: AppCompatActivity,
    params: BusinessEditSuggestionAddEditWorkingHoursDialog.Params,
    enterAnimation: EditSuggestionDialogsAnimations
) {
    BusinessEditSuggestionAddEditWorkingHoursDialog.createInstance(params, enterAnimation)
        .show(activity.supportFragmentManager, "")
}

/**
 * Opens the main edit-suggestion dialog for a business, using the given enter animation.
 */
fun openEditSuggestBusiness(
    activity: AppCompatActivity,
    data: StandardBusinessModel,
    enterAnimation: EditSuggestionDialogsAnimations
) {
    BusinessEditSuggestionDialog.createInstance(data, enterAnimation)
        .show(activity.supportFragmentManager, "")
}

/**
 * Opens the edit-suggestion guild selection dialog for the given business and animation.
 */
fun openEditSuggestSelectGuildsDialog(
    activity: AppCompatActivity,
    data: StandardBusinessModel,
    enterAnimation: EditSuggestionDialogsAnimations
) {
    BusinessEditSuggestionSelectGuildsDialog.createInstance(data, enterAnimation)
        .show(activity.supportFragmentManager, "")
}

/**
 * Opens the edit-suggestion keyword selection dialog for the given business and animation.
 */
fun openEditSuggestSelectKeywordsDialog(
    activity: AppCompatActivity,
    data: StandardBusinessModel,
    enterAnimation: EditSuggestionDialogsAnimations
) {
    BusinessEditSuggestionSelectKeywordsDialog.createInstance(data, enterAnimation)
        .show(activity.supportFragmentManager, "")
}

/**
 * Opens the edit-suggestion location selection dialog for the given business and animation.
 */
fun openEditSuggestSelectLocationDialog(
    activity: AppCompatActivity,
    data: StandardBusinessModel,
    enterAnimation: EditSuggestionDialogsAnimations
) {
    BusinessEditSuggestionSelectLocationDialog.createInstance(data, enterAnimation)
        .show(activity.supportFragmentManager, "")
}

/**
 * Opens the edit-suggestion working-hours list dialog for the given business and animation.
 */
fun openEditSuggestWorkingHoursListDialog(
    activity: AppCompatActivity,
    data: StandardBusinessModel,
    enterAnimation: EditSuggestionDialogsAnimations
) {
    BusinessEditSuggestionWorkingHoursListDialog.createInstance(data, enterAnimation)
        .show(activity.supportFragmentManager, "")
}

/**
 * Like open360Page, the inputs are packed into a Bundle and sent as one JSON string extra.
 */
fun openFollowersFolloweesActivity(
    context: Context,
    url: String,
    type: String,
    userId: Int,
    isOwner: Boolean
) {
    val intent = Intent(context, FollowersFolloweesActivity::class.java)
    val bundle = Bundle()
    bundle.putString("url", url)
    bundle.putString("type", type)
    bundle.putBoolean("owner", isOwner)
    // The user id is stored as text, so 42 is sent as "42" and the followers screen must read it
    // as a string.
    bundle.putString("user_id", userId.toString())
    intent.putExtra("extraJsonKey", Util.bundleToJsonObject(bundle).toString())
    context.startActivity(
        intent
    )
}

/**
 * Uses request code 56, the same code as openLoginEmailActivity, so a result handler cannot tell
 * these two screens apart by code alone.
 */
fun openInsertMobileActivity(activity: Activity?) {
    activity?.let {
        it.startActivityForResult(
            Intent(it, LoginMobileActivity::class.java),
            56
        )
    }
}

/**
 * requestCode matters only when forResult is true; without it the login screen starts with no
 * result.
 */
fun openLoginActivity(
    activity: Activity,
    forResult: Boolean = false,
    requestCode: Int = 54,
    shouldShowToast: Boolean = false,
    reason: String = ""
) {
    val intent = LoginActivity.createIntent(activity, reason)
    if (forResult) {
        activity.startActivityForResult(intent, requestCode)
    } else {
        activity.startActivity(
            intent
        )
    }
    // The toast is shown right after the launch, whether or not a result is expected.
    if (shouldShowToast) {
        Toast.makeText(activity, "برای ادامه لطفا وارد شوید", Toast.LENGTH_LONG).show()
    }
}

/**
 * Always starts for a result under request code 55, carrying the number being confirmed and the
 * confirm mode.
 */
fun openLoginConfirmActivity(
    activity: Activity,
    mobile: String,
    mode: MobileConfirmMode
) {
    activity.startActivityForResult(
        LoginConfirmActivity.createIntent(
            activity,
            mobile,
            mode
        ), 55
    )
}

fun openLoginEmailActivity(activity: Activity) {
    activity.startActivityForResult(Intent(activity, LoginEmailActivity::class.java), 56)
}

/**
 * Opens the map screen centred on the given coordinates.
 */
fun openMapActivity(activity: Activity, location: LatLng) {
    activity.startActivity(
        BusinessMapActivity.createIntent(activity, location)
    )
}

/**
 * The safe call skips the launch when activity is null.
 */
fun openNearMePage(activity: Activity?) {
    activity?.startActivity(NearMeActivity.createIntent(activity))
}

/**
 * The listener is set directly on the instance and the permission type goes into its arguments
 * before show attaches it.
 */
fun openPermissionsDialog(
    fm: FragmentManager,
    type: PermissionsDialog.PermissionType,
    listener: PermissionsDialog.PermissionsDialogListener?
) {
    val dialog = PermissionsDialog()
    dialog.listener = listener
    dialog.arguments = PermissionsDialog.createArgument(type)
    dialog.show(fm, "")
}

/**
 * Only the URL_HIGH extra is set; the block runs only when activity is not null.
 */
fun openPlayerActivity(activity: Activity?, url: String) {
    activity?.apply {
        val intent = Intent(this, PlayerActivity::class.java)
        intent.putExtra(PlayerActivity.URL_HIGH, url)
        startActivity(
            intent
        )
    }
}

/**
 * Assigning flags replaces any flags createIntent may have set; CLEAR_TOP closes the activities
 * above an existing profile screen in the task.
 */
fun openProfileActivity(context: Context, userId: Int, clearTop: Boolean = false) {
    val intent = ProfileActivity.createIntent(context, userId)
    if (clearTop) {
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
    context.startActivity(intent)
}

/**
 * Chooses between two blocking dialogs from the user's verification state: unverified with a saved
 * or temporary mobile shows the confirm dialog, unverified with neither shows the insert dialog,
 * and a verified user sees nothing.
 */
fun openProperMobileVerifyDialog(fm: FragmentManager) {
    // blockingGet holds the calling thread until the account source delivers the logged-in user,
    // so this blocks the UI thread when called from it.
    val user: User = getKoinInstance<AccountDataSource>().getLoggedInUser().blockingGet()
    val mobileTemporary = getKoinInstance<SharedPreferences>().getString("user_mobile_temporary", "")
    if (!user.mobileVerified && (user.mobile.isNotBlank() || mobileTemporary.isNotBlank())) {
        // The no-argument Handler binds to the current thread's Looper, so show runs after the
        // current message finishes rather than during it.
        Handler().post {
            val fragment =
                LoginConfirmDialogFragment()
            fragment.loginConfirmDialogFragmentType =
                LoginConfirmDialogFragmentType.PREVENT
            fragment.show(fm, "ConfirmNumber")
        }

    } else if (!user.mobileVerified && user.mobile.isBlank() && mobileTemporary.isBlank()) {
        Handler().post {
            val fragment =
                LoginInsertDialogFragment()
            fragment.loginInsertDialogFragmentType =
                LoginInsertDialogFragmentType.PREVENT
            fragment.show(fm, "InsertNumber")
        }
    }
}

/**
 * A null context is ignored; otherwise a fixed URL is shown in the in-app web view.
 */
fun openRegisterBusinessPage(context: Context?) {
    context?.let {
        openWebPage(it, "https://m.placeholder.example/user/login")
    }
}

/**
 * Passes both the related businesses and the business they relate to.
 */
fun openRelatedBusinessActivity(
    activity: Activity,
    data: ArrayList<StandardBusinessModel>,
    hostBusiness: StandardBusinessModel
) {
    activity.startActivity(
        RelatedBusinessActivity.createIntent(activity, data, hostBusiness)
    )
}

/**
 * The null-safe call skips the launch for a null activity.
 */
fun openSearchPage(activity: Activity?) {
    activity?.startActivity(Intent(activity, SearchActivity::class.java))
}

/**
 * Unlike openAddCommentActivity, mode is passed as the enum value itself; the result arrives under
 * request code 846, and getIntent takes no context.
 */
fun openSidewalkBusinessSearchActivity(
    activity: Activity,
    city: String,
    mode: RCStarterActivity.Companion.CommentActivityViewType = RCStarterActivity.Companion.CommentActivityViewType.REVIEW
) {
    activity.startActivityForResult(
        SideWalkBusinessSearchActivity.getIntent(city, mode), 846
    )
}

/**
 * Every dashboard, claim and register helper above opens its page through this in-app web view,
 * not through an external browser.
 */
fun openWebPage(context: Context, url: String) {
    context.startActivity(
        WebViewActivity.createIntent(context, url)
    )
}

/**
 * Overload that starts from a URL instead of a model.
 */
fun openBusinessActivity(context: Context, url: String, shouldPromptCheckIn: Boolean = false) {
    // the business uuid is the second-to-last path segment of the url
    val list = url.split("/")
    // For a URL ending in a slash, such as a/b/u1/, split gives [a, b, u1, ""] and this picks u1;
    // without the trailing slash it picks the segment before the last one, and a URL with no slash
    // throws IndexOutOfBoundsException.
    val uuid = list[list.size - 2]
    context.startActivity(BusinessActivity.createIntent(context, uuid, shouldPromptCheckIn))
}

/**
 * Overload that opens a profile by page name instead of numeric id, without the clear-top option.
 */
fun openProfileActivity(context: Context, pageName: String) {
    context.startActivity(
        ProfileActivity.createIntent(context, pageName)
    )
}
