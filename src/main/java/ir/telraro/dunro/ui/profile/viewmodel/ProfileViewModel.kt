/*
 * Loads one user's profile, turns the response into bindable state, and drives the profile's
 * sections and relation actions. fetchProfile picks the request by how the view model was built.
 * onProfileReceived fills user, derives visibility from the two relation directions through
 * updateRelationState, then starts the section loads. Latest activities and user lists load only
 * when contents are visible, owned businesses and the unread count only for the owner, and the
 * leaderboard for every profile. Relation actions go through runStatusAction or
 * followRequestAction, which change local state after the server succeeds and post the change on
 * the bus; onProfileStatusChanged applies changes posted from elsewhere. Each subscription joins
 * the shared CompositeDisposable.
 */
package ir.telraro.dunro.ui.profile.viewmodel

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import ir.telraro.BR
import ir.telraro.databinding.ProfileOwnedBusinessItemBinding
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.activity.EditProfileActivity
import ir.telraro.android.activity.FollowerFolloweeViewType
import ir.telraro.android.activity.FollowersFolloweesActivity
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.network.API
import ir.telraro.android.sendTrack
import ir.telraro.android.util.BusHelper
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.SidewalkAddCommentView
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardLeaderboardModel
import ir.telraro.dunro.dataaccess.model.StandardUserActivityModel
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.dataaccess.model.UserActivityType
import ir.telraro.dunro.dataaccess.remote.model.user.UserProfileResponse
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel
import ir.telraro.dunro.ui.conversation.view.ConversationListActivity
import ir.telraro.dunro.ui.profile.ProfileRelationStatusModel
import ir.telraro.dunro.ui.profile.ProfileStatus
import ir.telraro.dunro.ui.profile.ProfileUserDetailModel
import ir.telraro.dunro.ui.profile.ProfileUserLevel
import ir.telraro.dunro.ui.profile.RelationManagerCallback
import ir.telraro.dunro.ui.profile.model.ProfileModel
import ir.telraro.dunro.ui.profile.view.ProfileActivitiesAdapter
import ir.telraro.dunro.ui.profile.view.ProfileEvent
import ir.telraro.dunro.ui.profile.view.UserActivitiesActivity
import ir.telraro.dunro.ui.profile.view.UserActivityPageType
import ir.telraro.dunro.ui.userlists.view.ProfileLeaderBoardsAdapter
import ir.telraro.dunro.ui.userlists.view.ProfileUserListsAdapter
import ir.telraro.dunro.ui.userlists.view.UserListsItemDetailActivity

/**
 * View model of one profile, chosen either by user id or by page name. It serves the profile
 * fragment and all its included sections, and it is the listener of the comment rows among the
 * latest activities.
 */
class ProfileViewModel private constructor(
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val model: ProfileModel,
    private var profileUserId: Int,
    private val pageName: String,
    private val commentItemViewModelFactory: ProfileCommentItemViewModelFactory,
    val showAsTabbed: Boolean
) : DunroViewModel(compositeDisposable), RelationManagerCallback, CommentItemViewModel.Listener {

    /**
     * Chooses the profile by user id. The empty page name marks the id path, and an id of 0 or
     * less gives the logged-in user's own profile.
     */
    constructor(
        context: Context,
        compositeDisposable: CompositeDisposable,
        model: ProfileModel,
        userId: Int,
        commentItemViewModelFactory: ProfileCommentItemViewModelFactory,
        showAsTabbed: Boolean
    ) : this(context, compositeDisposable, model, userId, "", commentItemViewModelFactory, showAsTabbed)

    /**
     * Chooses the profile by page name. The id of -1 sends fetchProfile down the page-name path,
     * unless profileID is empty, which gives the own profile.
     */
    constructor(
        context: Context,
        compositeDisposable: CompositeDisposable,
        model: ProfileModel,
        profileID: String,
        commentItemViewModelFactory: ProfileCommentItemViewModelFactory,
        showAsTabbed: Boolean
    ) : this(context, compositeDisposable, model, -1, profileID, commentItemViewModelFactory, showAsTabbed)

    /**
     * One of the latest activities with the row view model built for it: a CommentItemViewModel
     * for reviews and rates, a ProfileUserActivityViewModel for the other types.
     */
    data class CachedUserActivity(
        val type: UserActivityType,
        val userActivity: StandardUserActivityModel,
        val viewModel: Any,
        val tag: Any?
    )

    /**
     * Emits when createNewUserList or the user-lists adapter's add button asks for the add-list
     * dialog. setupUserLists hands this subject to each adapter it builds.
     */
    val onOpenAddUserListDialogClicked: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Emits the relation model after each profile load and after each relation change, so the view
     * can redraw its relation buttons.
     */
    val onRelationStatusChanged: PublishSubject<ProfileRelationStatusModel> = PublishSubject.create()

    /**
     * Drives the full-screen loading. It stays off during a pull-to-refresh, so only the refresh
     * spinner shows.
     */
    val loading = ObservableBoolean(false)
    val isRefreshing = ObservableBoolean(false)
    /**
     * Set when the profile request fails and cleared when a new request subscribes.
     */
    val userFailedToInitialize = ObservableBoolean(false)
    /**
     * Busy flag for accepting or declining this user's follow request. It is kept apart from
     * profileStatusActionInProgress, which covers the logged-in user's own actions.
     */
    val followRequestActionInProgress = ObservableBoolean(false)
    /**
     * Non-null while a reply box is open for a comment row. onBackPressed closes it before
     * anything else.
     */
    val sendReplyParams = ObservableField<SidewalkAddCommentView.ReplyModeParams?>()

    /**
     * Pull-to-refresh reloads the whole profile. Setting isRefreshing first keeps fetchProfile
     * from also turning on the full-screen loading.
     */
    val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        isRefreshing.set(true)
        fetchProfile()
    }

    /**
     * Replaced as a whole on each profile load, so bindings to BR.user receive the new object. Its
     * observable fields are changed in place by the relation actions.
     */
    @get:Bindable
    var user: ProfileUserDetailModel = ProfileUserDetailModel()
        private set(value) {
            field = value
            notifyPropertyChanged(BR.user)
        }

    /**
     * Stays true until the first profile response arrives. onResume reads it to skip the unread
     * count before ownership is known.
     */
    @get:Bindable
    var loadingDetail = true
        private set(value) {
            field = value
            notifyPropertyChanged(BR.loadingDetail)
        }

    /**
     * True when the profile's owner has blocked the logged-in user.
     */
    @get:Bindable
    var isBlockedByOwner = false
        private set(value) {
            field = value
            // The data-binding id drops the is prefix of the generated getter, which is why this
            // setter uses BR.blockedByOwner.
            notifyPropertyChanged(BR.blockedByOwner)
        }

    /**
     * Follows the login state. It is set at construction and again on each login or logout event.
     */
    @get:Bindable
    var showOptionButton = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.showOptionButton)
        }

    @get:Bindable
    var unreadMessagesCount = 0
        private set(value) {
            field = value
            notifyPropertyChanged(BR.unreadMessagesCount)
        }

    @get:Bindable
    var focusDirection = View.FOCUS_UP
        private set(value) {
            field = value
            notifyPropertyChanged(BR.focusDirection)
        }

    /**
     * Assigning a value notifies the layout, which shows a success snackbar. Only showSuccess sets
     * it.
     */
    @get:Bindable
    var snackbarParams: CustomSnackbar.SnackBarParams? = null
        private set(value) {
            field = value
            notifyPropertyChanged(BR.snackbarParams)
        }

    /**
     * Set by every failed request here, usually with a retry listener that repeats the same
     * request.
     */
    @get:Bindable
    var snackbarError: CustomSnackbar.CustomSnackbarError? = null
        private set(value) {
            field = value
            notifyPropertyChanged(BR.snackbarError)
        }

    /**
     * True while a follow, unfollow, block, unblock or cancel runs through runStatusAction.
     */
    @get:Bindable
    var profileStatusActionInProgress = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.profileStatusActionInProgress)
        }

    /**
     * True when the sections are shown: the profile is public, followed or the user's own, and
     * its owner has not blocked the logged-in user.
     */
    @get:Bindable
    var areContentsVisible = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.areContentsVisible)
        }

    /**
     * Set from isOwner in updateRelationState, so only the owner's profile offers to add a list.
     */
    @get:Bindable
    var canAddNewUserList = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.canAddNewUserList)
        }

    @get:Bindable
    var userHasAnyActivity = false
        /**
         * True when any counted activity is above zero. For example, 0 comments, 2 rates and 0 of
         * the rest sum to 2, which makes it true.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(BR.userHasAnyActivity)
        }

    // owned businesses
    @get:Bindable
    var ownedBusinesses: List<View> = listOf()
        /**
         * Holds inflated item views rather than models. fetchOwnedBusinesses builds them, and the
         * layout places them as they are.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(BR.ownedBusinesses)
        }

    @get:Bindable
    var loadingOwnedBusinesses = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.loadingOwnedBusinesses)
        }

    @get:Bindable
    var ownedBusinessesError = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.ownedBusinessesError)
        }

    // latest activities
    val latestActivitiesLayoutManager = LinearLayoutManager(context)
    /**
     * Holds CachedUserActivity items. Its getActualSize feeds latestActivitiesCount after each
     * load or delete.
     */
    val latestActivitiesAdapter = ProfileActivitiesAdapter(context)

    @get:Bindable
    var latestActivitiesCount = 0
        private set(value) {
            field = value
            notifyPropertyChanged(BR.latestActivitiesCount)
        }

    @get:Bindable
    var loadingLatestActivities = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.loadingLatestActivities)
        }

    @get:Bindable
    var latestActivitiesError = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.latestActivitiesError)
        }

    // leaderboard
    val leaderboardsLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * Cleared and refilled on each leaderboard load.
     */
    val leaderboardsAdapter = ProfileLeaderBoardsAdapter()

    @get:Bindable
    var loadingLeaderboard = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.loadingLeaderboard)
        }

    @get:Bindable
    var leaderboardError = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.leaderboardError)
        }

    // user lists
    val userListsLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * Built once the profile is known, because its rows depend on ownership.
     */
    var userListsAdapter: ProfileUserListsAdapter? = null
        private set

    /**
     * Next page of user lists to request. It is reset to 1 whenever setupUserLists builds a new
     * adapter.
     */
    private var userListsPage = 1

    /**
     * Subscription to the current adapter's detail clicks. It is kept so it can be removed from
     * the composite, which disposes it, before a rebuilt adapter subscribes.
     */
    private var userListsDetailDisposable: Disposable? = null

    /**
     * Fixed at construction: an id of 0 or less with no page name means the own profile. isOwner
     * instead follows the loaded relation status, so a profile opened by id or page name can still
     * turn out to be the owner's.
     */
    private val ownProfile = profileUserId <= 0 && pageName.isEmpty()

    /**
     * Reads the relation model, so it is false until onProfileReceived has set OWNER.
     */
    private val isOwner: Boolean
        get() = user.relationStatus.meToOther.get() == ProfileStatus.OWNER

    /**
     * The first profile request starts as soon as the view model is created.
     */
    init {
        showOptionButton = model.isUserLoggedIn()
        fetchProfile()
    }

    /**
     * Picks the request from the construction values. After a load, profileUserId holds the
     * response id, so a profile first opened by page name reloads by id. For example, page name
     * with id -1 returns id 42, and the next refresh calls getUserProfileById(42).
     */
    private fun fetchProfile() {
        val source = when {
            ownProfile -> model.getOwnerProfile()
            profileUserId > 0 -> model.getUserProfileById(profileUserId)
            pageName.isNotEmpty() -> model.getUserProfileByPageName(pageName)
            else -> model.getOwnerProfile()
        }
        compositeDisposable.add(
            source
                .doOnSubscribe {
                    if (!isRefreshing.get()) loading.set(true)
                    userFailedToInitialize.set(false)
                }
                .doFinally {
                    // doFinally runs after success, error or disposal, so both spinners stop in
                    // every case.
                    loading.set(false)
                    isRefreshing.set(false)
                }
                .subscribe({ response ->
                    onProfileReceived(response)
                }, { e ->
                    e.printStackTrace()
                    // The snackbar's action calls fetchProfile again, and each new failure sets a
                    // new snackbar with the same retry.
                    userFailedToInitialize.set(true)
                    snackbarError = CustomSnackbar.CustomSnackbarError(
                        e,
                        listener = View.OnClickListener { fetchProfile() }
                    )
                })
        )
    }

    private fun onProfileReceived(response: UserProfileResponse) {
        // Keeps the server id, so later reloads and all section requests use it.
        profileUserId = response.id
        // Ownership is decided by comparing the logged-in user's id, not the relation fields. For
        // the owner, both directions become OWNER whatever the server sent.
        val owner = model.isLoggedInUser(response.id)
        val relationStatus = ProfileRelationStatusModel(
            ObservableField(if (owner) ProfileStatus.OWNER else ProfileStatus.getByValue(response.relationStatus.meToOther)),
            ObservableField(if (owner) ProfileStatus.OWNER else ProfileStatus.getByValue(response.relationStatus.otherToMe))
        )
        // The name is joined with one space and trimmed, so an empty last name gives just the
        // first name with no trailing space.
        user = ProfileUserDetailModel(
            id = response.id,
            fullName = ObservableField("${response.firstName} ${response.lastName}".trim()),
            avatarUrl = response.avatar.large,
            followersCount = ObservableInt(response.followersCount),
            followeesCount = ObservableInt(response.followeesCount),
            currentScore = ObservableInt(response.score),
            currentLevel = response.level.current.toProfileUserLevel(),
            nextLevel = response.level.next.toProfileUserLevel(),
            commentsAndRatesCount = ObservableInt(response.commentsCount + response.ratesCount),
            imagesAndVideosCount = response.mediaCount,
            editSuggestionsCount = response.editSuggestionCount,
            registeredBusinessesCount = response.businessRegisterCount,
            isPrivate = response.isPrivate,
            status = response.name,
            relationStatus = relationStatus
        )
        // Sums every counted activity. For example, 0 + 0 + 1 + 0 + 0 gives 1, so the activity
        // part shows.
        userHasAnyActivity = response.commentsCount + response.ratesCount + response.mediaCount +
                response.editSuggestionCount + response.businessRegisterCount > 0
        loadingDetail = false
        // Must run before the checks below, because areContentsVisible decides which sections
        // load.
        updateRelationState()
        onRelationStatusChanged.onNext(relationStatus)

        // Private profiles that are not followed, and blocked ones, skip activities and lists.
        // setMeToOther loads them later if a relation change makes them visible.
        if (areContentsVisible) {
            fetchLatestActivities(false)
            setupUserLists()
        }
        // Only the owner's profile loads businesses and the unread message count.
        if (owner) {
            fetchOwnedBusinesses()
            fetchUnreadMessagesCount()
        }
        // Requested for every loaded profile, whether or not its contents are visible.
        fetchLeaderboard()
    }

    private fun UserProfileResponse.Level.LevelItem.toProfileUserLevel(): ProfileUserLevel {
        val levelColor = try {
            // A color string that Color.parseColor rejects falls back to black instead of
            // throwing.
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        }
        return ProfileUserLevel(levelColor, label, text, point)
    }

    /**
     * Recomputes what depends on the two relation directions.
     */
    private fun updateRelationState() {
        // For example, a private profile with meToOther PENDING and otherToMe FOLLOWING is not
        // blocked in either direction, but it is private and neither owned nor followed, so
        // contents stay hidden.
        val meToOther = user.relationStatus.meToOther.get()
        val otherToMe = user.relationStatus.otherToMe.get()
        isBlockedByOwner = otherToMe == ProfileStatus.BLOCKED
        areContentsVisible = !isBlockedByOwner && meToOther != ProfileStatus.BLOCKED &&
                (!user.isPrivate || meToOther == ProfileStatus.OWNER || meToOther == ProfileStatus.FOLLOWING)
        canAddNewUserList = isOwner
    }

    /**
     * Records visibility before the change, so the sections load only on a hidden-to-visible
     * transition and are not reloaded when they were already shown.
     */
    private fun setMeToOther(status: ProfileStatus) {
        val contentsWereVisible = areContentsVisible
        user.relationStatus.meToOther.set(status)
        updateRelationState()
        onRelationStatusChanged.onNext(user.relationStatus)
        // A follow accepted on a private profile, or an unblock, shows sections not loaded yet.
        if (!contentsWereVisible && areContentsVisible) {
            fetchLatestActivities(false)
            setupUserLists()
        }
    }

    /**
     * Changes only the other user's direction. Visibility is recomputed, but no section is loaded
     * from here.
     */
    private fun setOtherToMe(status: ProfileStatus) {
        user.relationStatus.otherToMe.set(status)
        updateRelationState()
        onRelationStatusChanged.onNext(user.relationStatus)
    }

    /**
     * Shared runner for the logged-in user's relation actions. It flags progress while running and
     * calls onDone only after the server succeeds. On failure it shows a snackbar whose retry
     * subscribes to the same action and onDone again.
     */
    private fun runStatusAction(
        action: Completable,
        onDone: () -> Unit
    ) {
        compositeDisposable.add(
            action
                .doOnSubscribe { profileStatusActionInProgress = true }
                .doFinally { profileStatusActionInProgress = false }
                .subscribe({ onDone() }, { e ->
                    e.printStackTrace()
                    snackbarError = CustomSnackbar.CustomSnackbarError(
                        e,
                        listener = View.OnClickListener { runStatusAction(action, onDone) }
                    )
                })
        )
    }

    // RelationManagerCallback
    override fun follow() {
        // Sends a tracking event with the profile id as its value before the request starts.
        sendTrack(PiwikTrackCategory.USER_PROFILE, PiwikTrackAction.USER_PROFILE_FOLLOW, "", 0, user.id.toString())
        runStatusAction(model.followUser(user.id)) {
            // A private profile only gets a pending request, so the follower count rises only on a
            // direct follow. For example, a public profile with 10 followers becomes FOLLOWING
            // with 11.
            val status = if (user.isPrivate) ProfileStatus.PENDING else ProfileStatus.FOLLOWING
            if (status == ProfileStatus.FOLLOWING) {
                user.followersCount.set(user.followersCount.get() + 1)
            }
            setMeToOther(status)
            // Posts the new state on the bus so other open screens can match it.
            BusHelper.followStateChanged(
                user.id,
                if (status == ProfileStatus.FOLLOWING) FollowersFollowees.FollowStatus.FOLLOWING
                else FollowersFollowees.FollowStatus.PENDING
            )
        }
    }

    override fun unfollow() {
        // Asks for confirmation first. The tracking event and the request run only from the
        // dialog's OK action.
        dialogSource.onNext(DialogStylizer.Params("لغو دنبال کردن", "آیا مطمئنید؟",
            cancelButtonText = "خیر", okButtonText = "بله", okButtonAction = {
                sendTrack(PiwikTrackCategory.USER_PROFILE, PiwikTrackAction.USER_PROFILE_UNFOLLOW, "", 0, user.id.toString())
                runStatusAction(model.unfollowUser(user.id)) {
                    // Clamped at zero, so a count of 0 stays 0 instead of becoming -1.
                    user.followersCount.set(Math.max(0, user.followersCount.get() - 1))
                    setMeToOther(ProfileStatus.UNFOLLOW)
                    BusHelper.followStateChanged(user.id, FollowersFollowees.FollowStatus.UNFOLLOW)
                }
            }))
    }

    override fun unblock() {
        sendTrack(PiwikTrackCategory.USER_PROFILE, PiwikTrackAction.USER_PROFILE_UNBLOCK, "", 0, user.id.toString())
        // After an unblock the relation becomes UNFOLLOW, with no earlier follow restored.
        runStatusAction(model.unblockUser(user.id)) {
            setMeToOther(ProfileStatus.UNFOLLOW)
        }
    }

    override fun cancelFollowRequest() {
        sendTrack(PiwikTrackCategory.USER_PROFILE, PiwikTrackAction.USER_PROFILE_CANCEL_FOLLOW, "", 0, user.id.toString())
        // Only a pending request can be cancelled. The relation returns to UNFOLLOW and the bus is
        // told the same.
        runStatusAction(model.cancelFollowRequest(user.id)) {
            setMeToOther(ProfileStatus.UNFOLLOW)
            BusHelper.followStateChanged(user.id, FollowersFollowees.FollowStatus.UNFOLLOW)
        }
    }

    override fun editProfile() {
        sendTrack(PiwikTrackCategory.USER_PROFILE, PiwikTrackAction.USER_PROFILE_EDIT, "", 0, user.id.toString())
        // Sent with the edit screen's request code, so its result can be told apart from other
        // screens.
        navigationSource.onNext(NavigationModel(Intent(context, EditProfileActivity::class.java), EditProfileActivity.REQUEST_CODE))
    }

    /**
     * Reached only from the others' popup menu in openMenu, and confirmed by a dialog before the
     * request.
     */
    private fun block() {
        dialogSource.onNext(DialogStylizer.Params("بلاک کردن", "آیا مطمئنید؟",
            cancelButtonText = "خیر", okButtonText = "بله", okButtonAction = {
                runStatusAction(model.blockUser(user.id)) {
                    setMeToOther(ProfileStatus.BLOCKED)
                    BusHelper.followStateChanged(user.id, FollowersFollowees.FollowStatus.BLOCKED)
                }
            }))
    }

    // follow request of this profile's user to the logged-in user
    fun onFollowRequestAccepted() {
        // Both handlers change otherToMe, the other user's relation to the logged-in user, not
        // meToOther.
        followRequestAction(model.acceptFollowRequest(user.id), ProfileStatus.FOLLOWING)
    }

    fun onFollowRequestDeclined() {
        followRequestAction(model.rejectFollowRequest(user.id), ProfileStatus.UNFOLLOW)
    }

    /**
     * Works like runStatusAction, but with its own progress flag. It posts the change with
     * RelationType.OTHER_TO_ME so listeners update the right direction.
     */
    private fun followRequestAction(action: Completable, newStatus: ProfileStatus) {
        compositeDisposable.add(
            action
                .doOnSubscribe { followRequestActionInProgress.set(true) }
                .doFinally { followRequestActionInProgress.set(false) }
                .subscribe({
                    setOtherToMe(newStatus)
                    BusHelper.followStateChanged(
                        user.id,
                        if (newStatus == ProfileStatus.FOLLOWING) FollowersFollowees.FollowStatus.FOLLOWING
                        else FollowersFollowees.FollowStatus.UNFOLLOW,
                        RelationType.OTHER_TO_ME
                    )
                }, { e ->
                    e.printStackTrace()
                    snackbarError = CustomSnackbar.CustomSnackbarError(
                        e,
                        listener = View.OnClickListener { followRequestAction(action, newStatus) }
                    )
                })
        )
    }

    // sections
    fun fetchLatestActivities(refresh: Boolean) {
        // getUserActivities applies no schedulers, so they are set here. The first page with no
        // type filter is what the latest-activities section shows.
        compositeDisposable.add(
            model.getUserActivities(user.id, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { pair -> pair.first.map { it.toCachedUserActivity() } }
                .doOnSubscribe {
                    latestActivitiesError = false
                    // A refresh keeps the section spinner hidden, but any earlier error is still
                    // cleared.
                    if (!refresh) loadingLatestActivities = true
                }
                .doFinally { loadingLatestActivities = false }
                .subscribe({ list ->
                    latestActivitiesAdapter.update(list)
                    // The count is taken from the adapter after the update, the same way
                    // onCommentModified takes it after a delete.
                    latestActivitiesCount = latestActivitiesAdapter.getActualSize()
                }, { e ->
                    e.printStackTrace()
                    latestActivitiesError = true
                })
        )
    }

    private fun StandardUserActivityModel.toCachedUserActivity(): CachedUserActivity {
        // Reviews and rates get comment rows with this view model as their listener, so replies
        // and deletes come back here. Other types show the edit-suggestion content for
        // EDIT_SUGGEST and the business-register content for every other type.
        val rowViewModel: Any = when (type) {
            UserActivityType.REVIEW, UserActivityType.RATE ->
                commentItemViewModelFactory.create(this, this@ProfileViewModel)
            else -> ProfileUserActivityViewModel(
                context,
                navigationSource,
                ProfileUserActivityViewModel.Model(
                    if (type == UserActivityType.EDIT_SUGGEST) editSuggestion.content else businessRegister.content,
                    user,
                    business,
                    createdAt
                )
            )
        }
        // createdAt is also used as the tag.
        return CachedUserActivity(type, this, rowViewModel, createdAt)
    }

    fun fetchLeaderboard() {
        // Clears before adding, so a reload replaces the leaderboard instead of appending to it.
        compositeDisposable.add(
            model.getUserLeaderboard(user.id)
                .doOnSubscribe {
                    leaderboardError = false
                    loadingLeaderboard = true
                }
                .doFinally { loadingLeaderboard = false }
                .subscribe({ list: List<StandardLeaderboardModel> ->
                    leaderboardsAdapter.clear()
                    leaderboardsAdapter.addAll(list.map { ProfileLeaderboardItemViewModel(it) })
                }, { e ->
                    e.printStackTrace()
                    leaderboardError = true
                })
        )
    }

    /**
     * The owned businesses are those of the logged-in user, so only the owner's profile asks.
     */
    fun fetchOwnedBusinesses() {
        if (!isOwner) return
        compositeDisposable.add(
            model.getUserOwnedBusinesses()
                .doOnSubscribe {
                    ownedBusinessesError = false
                    loadingOwnedBusinesses = true
                }
                .doFinally { loadingOwnedBusinesses = false }
                .subscribe({ businesses ->
                    val dashboardUrl = model.getBusinessDashboardUrl()
                    // The dashboard URL read just above is shared by every business row.
                    val inflater = LayoutInflater.from(context)
                    ownedBusinesses = businesses.map { business ->
                        val binding = ProfileOwnedBusinessItemBinding.inflate(inflater)
                        binding.setVariable(
                            BR.viewModel,
                            OwnedBusinessViewModel(context, navigationSource, dashboardUrl, user.id.toString(), business)
                        )
                        // Binds at once, so each view is complete before the list is handed to the
                        // layout.
                        binding.executePendingBindings()
                        binding.root
                    }
                }, { e ->
                    e.printStackTrace()
                    // Only the owned-businesses section shows the error, and the views built
                    // earlier stay.
                    ownedBusinessesError = true
                })
        )
    }

    /**
     * A failure only logs the error, and the last count stays on screen.
     */
    private fun fetchUnreadMessagesCount() {
        compositeDisposable.add(
            model.getTotalUnreadMessagesCount()
                .subscribe({ count ->
                    unreadMessagesCount = count
                }, { e ->
                    e.printStackTrace()
                })
        )
    }

    /**
     * Builds a fresh adapter each time contents become visible. The old detail-click subscription
     * is removed from the composite, which disposes it, before the new one is added, so only the
     * current adapter opens details.
     */
    private fun setupUserLists() {
        userListsPage = 1
        // The first argument is the adapter's request for more rows, which runs fetchUserLists.
        // The second decides whether the rows act as the owner's.
        val adapter = ProfileUserListsAdapter({ fetchUserLists() }, isOwner)
        adapter.openAddDialog = onOpenAddUserListDialogClicked
        userListsDetailDisposable?.let { compositeDisposable.remove(it) }
        userListsDetailDisposable = adapter.openDetail.subscribe {
            sendTrack(PiwikTrackCategory.USER_PROFILE, PiwikTrackAction.USER_PROFILE_SEE_SINGLE_LIST, "", 0, it.id)
            navigationSource.onNext(
                NavigationModel(
                    UserListsItemDetailActivity.getIntent(context, it.id),
                    UserListsItemDetailActivity.REQUEST_CODE
                )
            )
        }
        userListsDetailDisposable?.let { compositeDisposable.add(it) }
        if (isOwner) {
            adapter.addAddButton()
        }
        adapter.addLoading()
        // Published only after the add button and loading row are in place.
        userListsAdapter = adapter
        // A full change makes the lists section read the new adapter.
        notifyChange()
    }

    private fun fetchUserLists() {
        // Does nothing until setupUserLists has built an adapter. A page result always lands in
        // the adapter that was current when it was requested.
        val adapter = userListsAdapter ?: return
        compositeDisposable.add(
            model.getUserLists(user.id, userListsPage)
                .subscribe({ lists ->
                    adapter.addItems(lists.items)
                    // Asks for another page only while fewer items are shown than the total and
                    // the last page was not empty. For example, with a total of 25 and 10 shown
                    // after page 1, the page moves to 2 and a loading row is added. An empty page
                    // stops paging even below the total.
                    if (adapter.listItemCount < lists.total && lists.items.isNotEmpty()) {
                        userListsPage++
                        adapter.addLoading()
                    }
                }, { e ->
                    e.printStackTrace()
                    // The adapter shows the error in its own rows. userListsPage is unchanged, so
                    // a retry asks for the same page.
                    adapter.showError()
                })
        )
    }

    fun createNewUserList() {
        sendTrack(PiwikTrackCategory.USER_PROFILE, PiwikTrackAction.USER_PROFILE_CREATE_NEW_LIST, "", 0, user.id.toString())
        // Opens the same dialog as the adapter's add button.
        onOpenAddUserListDialogClicked.onNext(Unit)
    }

    fun onNewUserListItemAdded(item: StandardUserListsItemDetailModel) {
        // Updates the lists in place after the add dialog or the detail screen reports back,
        // without fetching again.
        userListsAdapter?.addItem(item)
    }

    fun onUserListItemUpdated(item: StandardUserListsItemDetailModel, isDeleted: Boolean) {
        if (isDeleted) userListsAdapter?.removeItem(item.id)
        else userListsAdapter?.updateItem(item)
    }

    // navigation
    fun openMenu(view: View) {
        // Owner and others get different menus. Only the others' menu can start a block.
        val provider: PopupMenuProvider = if (isOwner) {
            OwnerPopupMenuProvider(view.context, { user.id.toString() }, { navigationSource.onNext(it) })
        } else {
            OthersPopupMenuProvider(view.context) { block() }
        }
        val popup = provider.create(user.relationStatus)
        popup.anchorView = view
        popup.show()
    }

    fun openConversationActivity() {
        sendTrack(PiwikTrackCategory.USER_PROFILE, PiwikTrackAction.USER_PROFILE_PRIVATE_MESSAGE, "", 0, user.id.toString())
        navigationSource.onNext(NavigationModel(ConversationListActivity.createIntent(context)))
    }

    fun finish() {
        actionSource.onNext(Action.FINISH)
    }

    fun showFollowers() {
        // Hidden contents also keep the follower and followee lists closed.
        if (!areContentsVisible) return
        sendTrack(PiwikTrackCategory.USER_PROFILE, PiwikTrackAction.USER_PROFILE_FOLLOWER_LIST, "", 0, user.id.toString())
        openFollowersFollowees("followers", FollowerFolloweeViewType.FOLLOWERS)
    }

    fun showFollowees() {
        if (!areContentsVisible) return
        sendTrack(PiwikTrackCategory.USER_PROFILE, PiwikTrackAction.USER_PROFILE_FOLLOWEE_LIST, "", 0, user.id.toString())
        openFollowersFollowees("followees", FollowerFolloweeViewType.FOLLOWING)
    }

    /**
     * The list screen pages through the URL it is given, here the user's followers or followees
     * under the follow API.
     */
    private fun openFollowersFollowees(path: String, type: String) {
        // Built from the default API host and the user's id. The path chooses between followers
        // and followees.
        val url = API.getDefault().hostname + "api/v1.4/follow/$path/${user.id}"
        navigationSource.onNext(
            NavigationModel(FollowersFolloweesActivity.createIntent(context, url, type, isOwner, user.id))
        )
    }

    fun showUserActivities(pageType: UserActivityPageType) {
        if (!areContentsVisible) return
        // Each page type has its own tracking action, and the when covers all three.
        val action = when (pageType) {
            UserActivityPageType.REVIEWS_AND_PHOTOS -> PiwikTrackAction.USER_PROFILE_COMMENT_AND_RATE_DETAILS
            UserActivityPageType.REGISTERED_BUSINESSES -> PiwikTrackAction.USER_PROFILE_REGISTER_BUSINESS_DETAILS
            UserActivityPageType.EDIT_SUGGESTIONS -> PiwikTrackAction.USER_PROFILE_EDIT_SUGGEST_DETAILS
        }
        sendTrack(PiwikTrackCategory.USER_PROFILE, action, "", 0, user.id.toString())
        navigationSource.onNext(NavigationModel(UserActivitiesActivity.createIntent(context, user.id, pageType)))
    }

    // fragment events
    fun onResume() {
        // Skips until the profile has loaded, because isOwner needs the relation status.
        if (!loadingDetail && isOwner) fetchUnreadMessagesCount()
    }

    /**
     * Returns true when it consumed the back press by closing the reply box, otherwise false.
     */
    fun onBackPressed(): Boolean {
        if (sendReplyParams.get() != null) {
            sendReplyParams.set(null)
            return true
        }
        return false
    }

    fun onUserLoggedIn() {
        // A login can change ownership and relations, so the whole profile is reloaded.
        showOptionButton = model.isUserLoggedIn()
        fetchProfile()
    }

    fun onUserLoggedOut() {
        showOptionButton = model.isUserLoggedIn()
        // A standalone profile screen closes on logout, while the tabbed one stays open.
        if (!showAsTabbed) actionSource.onNext(Action.FINISH)
    }

    fun onProfileEdited() {
        fetchProfile()
    }

    fun onNewMessageReceived() {
        if (isOwner) fetchUnreadMessagesCount()
    }

    fun onProfileStatusChanged(event: ProfileEvent) {
        // Ignores events about other users.
        if (event.userId != user.id) return
        val status = when (event.followStatus) {
            // ACCEPT maps to FOLLOWING, and every other status maps by its value.
            FollowersFollowees.FollowStatus.ACCEPT -> ProfileStatus.FOLLOWING
            else -> ProfileStatus.getByValue(event.followStatus.value)
        }
        when (event.relationType) {
            // Applies a change only when it differs from the current state, so a repeated event
            // does nothing.
            RelationType.ME_TO_OTHER -> if (user.relationStatus.meToOther.get() != status) setMeToOther(status)
            RelationType.OTHER_TO_ME -> if (user.relationStatus.otherToMe.get() != status) setOtherToMe(status)
        }
    }

    // CommentItemViewModel.Listener
    override fun showReplyView(viewModel: CommentItemViewModel) {
        // The first callback closes the reply box by clearing sendReplyParams. The second does
        // nothing.
        sendReplyParams.set(viewModel.getReplyParams({ sendReplyParams.set(null) }, { }))
    }

    override fun onCommentModified(
        viewModel: CommentItemViewModel,
        type: CommentItemViewModel.Listener.ModificationType
    ) {
        if (type == CommentItemViewModel.Listener.ModificationType.DELETE) {
            // The row is found by the identity of its view model, which is the object that
            // reported the delete.
            val index = latestActivitiesAdapter.indexOfFirst { it.viewModel === viewModel }
            if (index > -1) {
                latestActivitiesAdapter.removeAt(index)
                // The count is taken again from the adapter, so the header matches the rows that
                // are left.
                latestActivitiesCount = latestActivitiesAdapter.getActualSize()
            }
        }
    }

    override fun navigationRequest(navigationRequest: NavigationModel) {
        navigationSource.onNext(navigationRequest)
    }

    override fun showConfirmDialog(title: String, message: String, action: () -> Unit) {
        // Unlike unfollow and block, the action runs exactly as the comment row passed it.
        dialogSource.onNext(DialogStylizer.Params(title, message,
            cancelButtonText = "لغو", okButtonText = "تایید", okButtonAction = action))
    }

    override fun showSuccess(snackBarParams: CustomSnackbar.SnackBarParams) {
        snackbarParams = snackBarParams
    }

    override fun showError(snackBarError: CustomSnackbar.CustomSnackbarError) {
        snackbarError = snackBarError
    }
}
