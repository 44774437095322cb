/*
 * Shows a user profile screen whose state lives in a ProfileViewModel built from the fragment
 * arguments, and animates the profile title while the sections scroll. Events reach the view model
 * by three paths: activity results from the login, logout, edit and list-detail screens; Otto bus
 * subscriptions for new messages, follow changes and user-list updates; and Rx streams from the
 * view model that open the add-list dialog or restart the title animation. The bus is registered
 * for the whole fragment lifetime, from onCreate to onDestroy, while the scroll listener lives
 * only as long as the view. User-list events that arrive while the fragment is not resumed are
 * held in one slot and applied in onResume.
 */
package ir.telraro.dunro.ui.profile.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import com.squareup.otto.Subscribe
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.activity.EditProfileActivity
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.sendScreenView
import ir.telraro.android.util.BusHelper
import ir.telraro.android.util.UserListUpdateEvent
import ir.telraro.dunro.core.BaseFragment
import ir.telraro.dunro.dataaccess.model.StandardConversationModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.helper.pushnotificationhandler.PushNotification
import ir.telraro.dunro.ui.login.view.LoginActivity
import ir.telraro.dunro.ui.profile.ProfileStatus
import ir.telraro.dunro.ui.profile.viewmodel.ProfileViewModel
import ir.telraro.dunro.ui.profile.viewmodel.RelationType
import ir.telraro.dunro.ui.userlists.view.UserListsAddEditFolderDialog
import ir.telraro.dunro.ui.userlists.view.UserListsItemDetailActivity
import ir.telraro.dunro.util.clamp
import ir.telraro.dunro.util.percentOf
import ir.telraro.dunro.util.percentOf100
import kotlinx.android.synthetic.main.profile_fragment.*
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import kotlin.math.absoluteValue

class ProfileFragment : BaseFragment() {
    /**
     * The view model is injected lazily, so the arguments are read on first access. Missing
     * arguments fall back to -1, an empty page name and false, and activity is force-unwrapped, so
     * that first access needs the fragment attached.
     */
    private val viewModel by inject<ProfileViewModel> {
        parametersOf(
            arguments?.getInt("user_id", -1) ?: -1,
            arguments?.getString("page_name", "") ?: "",
            arguments?.getBoolean(
                "show_as_tabbed",
                false
            ) ?: false,
            activity!!
        )
    }

    /** Hold a reference to the scroll changed listener so it can be removed
     * before a new one is added and in onDestroyView */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * Holds only the latest user-list event received while not resumed; a newer one replaces an
     * older one before onResume applies it.
     */
    private var pendingUserListEvent: UserListUpdateEvent? = null

    companion object {
        /**
         * Sets no page name, so the view model receives an empty string for it.
         */
        fun newInstance(userId: Int, showAsTabbed: Boolean = false): ProfileFragment =
            ProfileFragment().apply {
                arguments = Bundle().apply {
                    putInt("user_id", userId)
                    putBoolean("show_as_tabbed", showAsTabbed)
                }
            }

        /**
         * Sets no user id, so the view model receives -1 and show_as_tabbed false.
         */
        fun newInstance(pageName: String): ProfileFragment = ProfileFragment().apply {
            arguments = Bundle().apply {
                putString("page_name", pageName)
            }
        }
    }

    /**
     * Called every time the view model reports a new relation status, so it recomputes all offsets
     * for that status and replaces the previous scroll listener.
     */
    private fun applyStatusScrollAnimation(status: ProfileStatus) {
        val isShowAsTabbed = arguments?.getBoolean("show_as_tabbed", false) ?: false

        // A PENDING profile uses the phase-one threshold for vertical movement; any other status
        // uses phase two.
        val thresold = if (status == ProfileStatus.PENDING) {
            resources.getDimensionPixelOffset(R.dimen.profile_title_scroll_phase_one_threshold)
        } else {
            resources.getDimensionPixelOffset(R.dimen.profile_title_scroll_phase_two_threshold)
        }

        val scaleThreshold =
            resources.getDimensionPixelOffset(R.dimen.profile_title_scroll_phase_two_threshold)

        // In tabbed mode dX is 0, so the translationX clamp range collapses to 0 and the title
        // only moves vertically and scales.
        val dX = if (isShowAsTabbed) {
            0f
        } else {
            -resources.getDimension(R.dimen.dp48)
        }

        val startTranslationY = if (status == ProfileStatus.PENDING) {
            resources.getDimension(R.dimen.profile_title_pending_start_translation_Y)
        } else {
            resources.getDimension(R.dimen.profile_title_default_start_translation_Y)
        }

        /** Scroll offset from which the title starts to scale and move horizontally */
        val scaleTranslationThreshold = if (status == ProfileStatus.PENDING) {
            resources.getDimensionPixelOffset(R.dimen.profile_title_scroll_phase_two_threshold)
        } else {
            0
        }

        // A pivot at the right edge makes scaling shrink the title toward its right side; width is
        // read now, so it reflects the current layout.
        tv_profile_name.pivotX = tv_profile_name.width.toFloat()

        // Stays hidden until the first updateTitle call below sets it to VISIBLE or INVISIBLE.
        v_profile_toolbar_divider.visibility = View.GONE

        // Moves and scales the title according to the current scroll offset
        fun updateTitle() {
            sv_profile_sections.scrollY.absoluteValue.also { scroll ->

                val dy = scroll.toFloat().percentOf(thresold.toFloat())

                // The vertical offset falls from startTranslationY as the scroll grows and is
                // clamped between 0 and startTranslationY.
                tv_profile_name.translationY =
                    (startTranslationY - dy.percentOf100((0F - startTranslationY).absoluteValue))
                        .clamp(0F, startTranslationY)

                // Example: for PENDING, scaleTranslationThreshold equals the phase-two threshold,
                // so a scroll below it keeps scale 1 and no horizontal shift; for other statuses
                // it is 0, so scaling follows the scroll from the top.
                if (scroll >= scaleTranslationThreshold) {

                    val translateX = (scaleTranslationThreshold - scroll).absoluteValue.toFloat().percentOf(
                        scaleThreshold.toFloat()
                    )

                    // Scale is bounded to the 0.7 to 1 range, so the title never shrinks below 70
                    // percent of its size.
                    val scaleFactor = (1F - translateX.percentOf100((1F - 0.7F).absoluteValue))
                        .clamp(0.7F, 1F)

                    with(tv_profile_name) {
                        scaleX = scaleFactor
                        scaleY = scaleFactor
                        translationX = (0F - translateX.percentOf100((0F - dX).absoluteValue))
                            .clamp(dX, 0F)
                    }
                } else {
                    with(tv_profile_name) {
                        scaleX = 1F
                        scaleY = 1F
                        translationX = 0F
                    }
                }

                // The divider flips to VISIBLE once dy reaches 100 and back to INVISIBLE below
                // that; the visibility checks skip redundant sets on every scroll tick.
                if (dy >= 100F) {
                    if (v_profile_toolbar_divider.visibility != View.VISIBLE)
                        v_profile_toolbar_divider.visibility =
                            View.VISIBLE
                } else {
                    if (v_profile_toolbar_divider.visibility != View.INVISIBLE)
                        v_profile_toolbar_divider.visibility =
                            View.INVISIBLE
                }
            }
        }

        // Runs once immediately so the title matches the current scroll position before any scroll
        // event arrives.
        updateTitle()

        with(sv_profile_sections.viewTreeObserver) {
            // Removing the earlier listener first keeps repeated status changes from stacking
            // several listeners on the same observer.
            removeOnScrollChangedListener(scrollListener)

            scrollListener = ViewTreeObserver.OnScrollChangedListener {
                updateTitle()
            }

            addOnScrollChangedListener(scrollListener)
        }
    }

    /**
     * Results are only acted on with RESULT_OK; any other request code or result is ignored after
     * the base call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LoginActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.onUserLoggedIn()
        } else if (requestCode == UserAccountSettingsActivity.REQUEST_LOGOUT && resultCode == Activity.RESULT_OK) {
            viewModel.onUserLoggedOut()
        } else if (requestCode == EditProfileActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.onProfileEdited()
        } else if (requestCode == UserListsItemDetailActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The cast assumes the detail screen put a StandardUserListsItemDetailModel under this
            // key. The update is then handed to BusHelper as a UserListUpdateEvent instead of
            // going straight to the view model.
            val updatedItem =
                data.getParcelableExtra<Parcelable>("EXTRA_UPDATED_ITEM") as StandardUserListsItemDetailModel
            val deletItem = data.getBooleanExtra("EXTRA_DELETE_ITEM", false)
            BusHelper.onUserListUpdated(
                UserListUpdateEvent(updatedItem, deletItem)
            )
        }
    }

    fun onBackPressed(): Boolean {
        return viewModel.onBackPressed()
    }

    override fun onBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bindView(
            inflater,
            R.layout.profile_fragment,
            container,
            BR.viewModel,
            viewModel
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate rather than with the view means bus events can arrive while the
        // view is gone. User-list updates are buffered then, and the other subscribers forward
        // straight to the view model.
        BusHelper.register(this)
    }

    override fun onDestroy() {
        // Unregisters from the bus before disposing subscriptions and the view model, so no later
        // bus callback reaches a disposed view model.
        BusHelper.unregister(this)
        compositeDisposable.dispose()
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The scroll listener updates views of this layout, so it is removed here before the view
        // is torn down.
        sv_profile_sections
            .viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        super.onDestroyView()
    }


    @Subscribe
    fun onNewMessage(pushNotification: PushNotification<StandardConversationModel>) {
        viewModel.onNewMessageReceived()
    }

    @Subscribe
    @Throws(JSONException::class)
    fun onRelationStatusChanged(json: JSONObject) {
        // Only follow-state-changed messages are handled, and any other JSON on the bus is
        // ignored. A follow status that getByValue does not resolve is skipped, and a missing key
        // makes the getters throw JSONException.
        when {
            BusHelper.hasTypeOf(json, BusHelper.TYPE_FOLLOW_STATE_CHANGED) -> {
                FollowersFollowees.FollowStatus.getByValue(json.getString(BusHelper.FOLLOW_STATUS))
                    ?.also { followStatus ->
                        viewModel.onProfileStatusChanged(
                            ProfileEvent(
                                json.getInt(BusHelper.USER_ID),
                                followStatus,
                                RelationType.getByName(json.getString(BusHelper.RELATION_TYPE))
                            )
                        )
                    }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Any exception from screen tracking is swallowed so it cannot block the rest of onResume;
        // with no arguments the id is sent as the string "null".
        try {
            sendScreenView(
                activity,
                PiwikTrackZone.USER_PROFILE,
                arguments?.getInt("user_id").toString()
            )
        } catch (e: Exception) {
        }
        // Applies and clears an update deferred by onUserListsUpdated before the view model's own
        // resume handling.
        pendingUserListEvent?.let {
            viewModel.onUserListItemUpdated(it.userListsItemDetail, it.isDeleted)
            pendingUserListEvent = null
        }
        viewModel.onResume()
    }

    @Subscribe
    fun onUserListsUpdated(event: UserListUpdateEvent) {
        // Only a resumed fragment applies the update at once; otherwise it is saved for onResume.
        // This matters because activity results are delivered before the fragment resumes.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            pendingUserListEvent = null
            viewModel.onUserListItemUpdated(event.userListsItemDetail, event.isDeleted)
        } else {
            pendingUserListEvent = event
        }
    }

    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {
        compositeDisposable.add(
            viewModel.onOpenAddUserListDialogClicked
                .subscribe {
                    // Each click creates a fresh dialog, and an item added in it goes straight to
                    // the view model.
                    val dialog = UserListsAddEditFolderDialog()
                    dialog.listener = object : UserListsAddEditFolderDialog.ListUpdateListener {
                        override fun onItemAdded(item: StandardUserListsItemDetailModel) {
                            viewModel.onNewUserListItemAdded(item)
                        }
                    }
                    dialog.show(childFragmentManager, "")
                }
        )

        // A relation status with a null otherToMe value leaves the title animation unchanged.
        compositeDisposable.add(
            viewModel.onRelationStatusChanged.subscribe { profileRelationStatusModel ->
                profileRelationStatusModel.otherToMe.get()?.also { profileStatus ->
                    applyStatusScrollAnimation(profileStatus)
                }
            }
        )
    }
}
