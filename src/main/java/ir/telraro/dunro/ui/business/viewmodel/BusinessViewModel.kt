/*
 * Backs the business page through data binding. Assigning uuid starts a full load; setBusiness
 * then spreads the result into bindable fields, adapters and the two subjects, and starts saving
 * the visit, loading related businesses and loading the first comments. Every subscription goes
 * into the CompositeDisposable passed in, so clearing that container cancels whatever is still
 * running. Most actions read data and do nothing until a load has succeeded, many send a tracking
 * event first, and some ask for login through isLoggedInOrLogin. Comment rows report back through
 * commentItemListener, which updates the count, the reply mode and the snackbars.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.activity.AddCommentActivity
import ir.telraro.android.activity.MainActivity
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.network.API
import ir.telraro.android.sendTrack
import ir.telraro.android.util.copyToClipboard
import ir.telraro.android.util.getNavigationApplications
import ir.telraro.android.view.CustomEditText
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.SidewalkAddCommentView
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardBlogModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardContributionActionModel
import ir.telraro.dunro.dataaccess.model.StandardContributionSetRateModel
import ir.telraro.dunro.dataaccess.model.StandardMediaModel
import ir.telraro.dunro.helper.open360Page
import ir.telraro.dunro.helper.openBusinessCommentsActivity
import ir.telraro.dunro.helper.openBusinessGalleyActivity
import ir.telraro.dunro.helper.openBusinessMediaActivity
import ir.telraro.dunro.helper.openBusinessMenuActivity
import ir.telraro.dunro.helper.openBusinessMenuItemActivity
import ir.telraro.dunro.helper.openBusinessMoreDataActivity
import ir.telraro.dunro.helper.openBusinessPanelForEdit
import ir.telraro.dunro.helper.openBusinessPanelForReport
import ir.telraro.dunro.helper.openClaimBusiness
import ir.telraro.dunro.helper.openContributionCongratDialog
import ir.telraro.dunro.helper.openContributionRateDialog
import ir.telraro.dunro.helper.openDialer
import ir.telraro.dunro.helper.openEditSuggestBusiness
import ir.telraro.dunro.helper.openLoginActivity
import ir.telraro.dunro.helper.openMapActivity
import ir.telraro.dunro.helper.openPlayerActivity
import ir.telraro.dunro.helper.openRelatedBusinessActivity
import ir.telraro.dunro.helper.openSearchPage
import ir.telraro.dunro.helper.openWebPage
import ir.telraro.dunro.ui.business.model.BusinessModel
import ir.telraro.dunro.ui.business.view.BusinessActivity
import ir.telraro.dunro.ui.business.view.BusinessActivityGalleryAdapter
import ir.telraro.dunro.ui.business.view.BusinessActivityMenuAdapter
import ir.telraro.dunro.ui.business.view.BusinessCommentAdapter
import ir.telraro.dunro.ui.business.view.BusinessGalleryActivity
import ir.telraro.dunro.ui.business.view.BusinessReservationFragment
import ir.telraro.dunro.ui.business.view.BusinessSelectImageSourceDialog
import ir.telraro.dunro.ui.comment.model.CommentModel
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel
import ir.telraro.dunro.ui.contribution.model.ContributionModel
import ir.telraro.dunro.ui.contribution.view.ContributionRateDialog
import ir.telraro.dunro.ui.editsuggestion.EditSuggestionDialogsAnimations
import ir.telraro.dunro.widget.BottomSheetMenuItem
import ir.telraro.dunro.widget.row

/**
 * The business page. Setting uuid loads the business; the page's sections bind to the fields
 * below, and its buttons open the other business screens through OpenPageHandler.
 */
class BusinessViewModel(
    val activity: BusinessActivity,
    private val businessModel: BusinessModel,
    private val contributionModel: ContributionModel,
    private val commentModel: CommentModel,
    val disposable: CompositeDisposable,
    private val businessCommentItemViewModelFactory: BusinessCommentItemViewModelFactory
) : DunroViewModel(disposable) {

    /**
     * Only the setter starts a load; the empty initial value is assigned without it, so nothing is
     * requested until the activity sets a uuid. Setting the same value again loads again.
     */
    var uuid: String = ""
        set(value) {
            field = value
            // The field is stored before the request because loadComments, reached from
            // setBusiness, reads this property rather than the argument.
            disposable.add(requestBusinessData(value))
        }

    /**
     * Read once by showCaseDismissed, which clears each flag before acting, so a prompt runs at
     * most once each time it is set.
     */
    var shouldPromptCheckIn = false
    var shouldPromptClaim = false

    /**
     * Emits every loaded business, so the activity can put its stories above the page.
     */
    val addStoryListFragmentPublishSubject: PublishSubject<StandardBusinessModel> = PublishSubject.create()

    /**
     * Emits once the first load has answered, so the activity can show its showcase.
     */
    val onResponse: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Null until a load succeeds; most actions below return early while it is null. The newMedia
     * setter also writes into it.
     */
    var data: StandardBusinessModel? = null

    /**
     * Set to true by every successful load and never reset to false here.
     */
    val businessFound = ObservableBoolean()

    /**
     * True from the subscription of requestBusinessData until it succeeds; loadBusiness reloads
     * without touching it.
     */
    @get:Bindable
    var inProgress: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.inProgress)
        }

    @get:Bindable
    var showError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showError)
        }

    /**
     * Set by commentItemListener's showError and cleared at the start of every full load.
     */
    @get:Bindable
    var error: CustomSnackbar.CustomSnackbarError? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.error)
        }

    /**
     * Set by commentItemListener's showSuccess and by a successful discount request.
     */
    @get:Bindable
    var snackBarParams: CustomSnackbar.SnackBarParams? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.snackBarParams)
        }

    /**
     * Non-null means the page is in reply mode: onBackPressed clears it instead of closing the
     * page.
     */
    @get:Bindable
    var sendReplyParams: SidewalkAddCommentView.ReplyModeParams? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.sendReplyParams)
        }

    /**
     * Mirrors business.likedByUser; addToFavorite flips both together after the server answers.
     */
    @get:Bindable
    var likedByUser: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.likedByUser)
        }

    /**
     * Derived from hasOwner and isSpecial in setBusiness; it reads NOT_CLAIMED until a load has
     * succeeded.
     */
    @get:Bindable
    var businessOwnershipStatus: BusinessOwnershipStatus = BusinessOwnershipStatus.NOT_CLAIMED
        set(value) {
            field = value
            notifyPropertyChanged(BR.businessOwnershipStatus)
        }

    /**
     * True only when the business supports ticketing and the user may also send a ticket.
     */
    @get:Bindable
    var showTicketing: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showTicketing)
        }

    /**
     * Seeded from the business on every load and set to true after a successful check-in.
     */
    val userHasCheckedIn = ObservableBoolean()
    /**
     * Only ever set to true, after a rate is registered; it is not read from the business.
     */
    val userHasRated = ObservableBoolean()
    /**
     * Url of the last media item, or an empty string when there is none; kept up to date by the
     * media setter.
     */
    val lastMediaUrl = ObservableField<String>("")
    val loadingSendingDiscount = ObservableBoolean()

    /**
     * Rows of the single bottom sheet; showMore, fastCall and routing each replace the whole list.
     */
    val bottomSheetMenu = ObservableField<List<BottomSheetMenuItem>>()

    // media

    @get:Bindable
    var media: List<StandardMediaModel> = emptyList()
        set(value) {
            field = value
            // For media [a, b] this holds b's url; an empty list gives an empty string.
            lastMediaUrl.set(value.lastOrNull()?.url ?: "")
            // The gallery adapter gets every new list, so the strip and lastMediaUrl stay in step.
            businessGalleryAdapter.replace(value)
            notifyPropertyChanged(BR.media)
        }

    /**
     * The list a gallery or media screen hands back after its items were changed.
     */
    var newMedia: List<Parcelable> = emptyList()
        set(value) {
            field = value
            // Parcelables that are not StandardMediaModel are dropped without notice.
            val mediaList = value.filterIsInstance<StandardMediaModel>()
            // Written into data as well, so the loaded model matches what the page shows; while
            // data is null only the page list changes.
            data?.media = mediaList
            // Goes through the media setter, which refreshes lastMediaUrl, the adapter and the
            // binding.
            media = mediaList
        }

    /**
     * The tapped position is zero-based, so the first image is tracked as 1. Deleting is offered
     * only when the loaded business says the user owns it, and not while data is null.
     */
    val businessGalleryAdapter = BusinessActivityGalleryAdapter { position ->
        sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_SINGLE_PICTURE, uuid, position + 1L)
        openBusinessMediaActivity(
            activity,
            ArrayList(media),
            position,
            canDelete = data?.isOwner == true,
            requestCode = BusinessGalleryActivity.REQUEST_CODE
        )
    }

    /**
     * reverseLayout is true, so the horizontal strip is laid out from its end side; the menu and
     * blog lists use the same setup.
     */
    val businessGalleryLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true)

    // menu

    @get:Bindable
    var loadMenuProgress: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loadMenuProgress)
        }

    /**
     * The first callback handles a tapped dish and tracks discounted dishes under their own
     * action; the second is the more button, which goes through openMenu.
     */
    val menuAdapter = BusinessActivityMenuAdapter(
        activity,
        { item, position ->
            sendTrack(
                PiwikTrackCategory.BUSINESS_INFO,
                if (item.hasDiscount) PiwikTrackAction.BUSINESS_INFO_MENU_DISCOUNTED_ITEM else PiwikTrackAction.BUSINESS_INFO_MENU_SINGLE_ITEMS,
                uuid,
                position + 1L
            )
            openBusinessMenuItemActivity(activity, item.id)
        },
        { openMenu(PiwikTrackAction.BUSINESS_INFO_MENU_MORE_ITEMS) }
    )

    val menuLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true)

    // blog posts

    val adapter = ObservableField<BlogAdapter>()
    /**
     * Layout manager of the blog list held in adapter.
     */
    val lm = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true)

    // related businesses

    @get:Bindable
    var relatedBusiness: List<StandardBusinessModel> = emptyList()
        set(value) {
            // Every related business is kept for showAllRelatedBusiness, but only the first three
            // become views: five results give three views, and all five are passed on.
            field = value
            notifyPropertyChanged(BR.relatedBusiness)
            relatedBusinessViews = value.take(3).map {
                // Inflated with no parent and without attaching, so the views are not placed
                // anywhere here; relatedBusinessViews hands them to the binding.
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(activity),
                    R.layout.business_activity_related_item,
                    null,
                    false
                ).apply {
                    // Each view gets its own item view model, and its track function is given this
                    // view model.
                    setVariable(BR.viewModel, RelatedBusinessItemViewModel(activity, it, SimilarBusinessTrackFunction(this@BusinessViewModel)))
                    executePendingBindings()
                }.root
            }
        }

    @get:Bindable
    var relatedBusinessViews: List<View> = emptyList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.relatedBusinessViews)
        }

    // comments

    @get:Bindable
    var commentsCount: Int? = null
        set(value) {
            // Total from the first comments page, then adjusted locally: minus one on delete, plus
            // one on a new comment. While it is null, both adjustments leave it null.
            field = value
            notifyPropertyChanged(BR.commentsCount)
        }

    @get:Bindable
    var loadingComments: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loadingComments)
        }

    /**
     * The page shows the first comments only; the rest are on the comments screen.
     */
    val commentAdapter = BusinessCommentAdapter {}

    /**
     * Receives events from each comment row and turns them into this page's state, dialogs and
     * navigation.
     */
    private val commentItemListener = object : CommentItemViewModel.Listener {

        override fun showReplyView(viewModel: CommentItemViewModel) {
            // The params carry a callback that clears sendReplyParams, so the reply view can end
            // reply mode itself.
            sendReplyParams = viewModel.getReplyParams({ sendReplyParams = null })
        }

        override fun onCommentModified(viewModel: CommentItemViewModel, type: CommentItemViewModel.Listener.ModificationType) {
            // Only a deletion changes the list; other modification types leave the rows and the
            // count as they are.
            if (type == CommentItemViewModel.Listener.ModificationType.DELETE) {
                commentAdapter.remove(viewModel)
                // A count of 12 becomes 11; the count is not refetched from the server.
                commentsCount = commentsCount?.minus(1)
            }
        }

        override fun navigationRequest(navigationRequest: DunroViewModel.NavigationModel) {
            // Forwarded unchanged to the inherited navigation stream.
            navigationSource.onNext(navigationRequest)
        }

        override fun showConfirmDialog(title: String, message: String, action: () -> Unit) {
            // The action runs only from the OK button of the dialog.
            dialogSource.onNext(DialogStylizer.Params(title = title, message = message, okButtonAction = action))
        }

        override fun showSuccess(snackBarParams: CustomSnackbar.SnackBarParams) {
            this@BusinessViewModel.snackBarParams = snackBarParams
        }

        override fun showError(snackBarError: CustomSnackbar.CustomSnackbarError) {
            error = snackBarError
        }
    }

    // loading

    fun requestBusinessData(uuid: String): Disposable =
        businessModel.getFullBusiness(uuid)
            .doOnSubscribe {
                // Each attempt starts with the error state cleared, so a retry hides an earlier
                // failure.
                inProgress = true
                showError = false
                error = null
            }
            .subscribe({
                // setBusiness runs before onResponse fires, so subscribers of onResponse already
                // see data. Failures go to LoadErrorConsumer together with the uuid.
                inProgress = false
                setBusiness(it)
                onResponse.onNext(Unit)
            }, LoadErrorConsumer(this, uuid))

    /**
     * Reloads the business in place, with the given button and progress standing for the request.
     */
    fun loadBusiness(uuid: String, button: View?, progress: View?) {
        // Unlike requestBusinessData, this leaves inProgress and onResponse alone and drives only
        // the given views, either of which may be null. A success still runs all of setBusiness,
        // including related businesses and comments.
        disposable.add(
            businessModel.getFullBusiness(uuid)
                .doOnSubscribe(LoadingStartConsumer(button, progress, null))
                .subscribe({
                    progress?.visibility = View.GONE
                    button?.isEnabled = true
                    setBusiness(it)
                }, ErrorHandlerConsumer(this, progress, button, uuid))
        )
    }

    fun refreshBusinessData() {
        // Reload without views; rateRegistered uses it so the new rate shows.
        loadBusiness(uuid, null, null)
    }

    private fun setBusiness(business: StandardBusinessModel) {
        // data is stored first, since the click handlers and actions read it.
        data = business
        businessFound.set(true)
        likedByUser = business.likedByUser
        userHasCheckedIn.set(business.userHasCheckedIn)
        // No owner gives NOT_CLAIMED whatever isSpecial says; an owner with isSpecial gives
        // PREMIUM, and any other owner gives CLAIMED.
        businessOwnershipStatus = when {
            !business.hasOwner -> BusinessOwnershipStatus.NOT_CLAIMED
            business.isSpecial -> BusinessOwnershipStatus.PREMIUM
            else -> BusinessOwnershipStatus.CLAIMED
        }
        showTicketing = business.supportsTicketing && business.canSendTicket
        // Set before media so the adapter already holds this uuid when the new list reaches
        // replace.
        businessGalleryAdapter.businessUuid = business.uuid
        media = business.media
        menuAdapter.replace(business.menuMostVisitedItems)
        // A new adapter is built on every load, since BlogAdapter's list is fixed once the adapter
        // is created.
        adapter.set(BlogAdapter(business.blogList))
        // Refreshes every binding, including those that read plain members such as data, which do
        // not notify by themselves.
        notifyChange()

        // Fires on reloads too, so a subscriber can receive several businesses for the same page.
        addStoryListFragmentPublishSubject.onNext(business)
        // Saving the visit and loading related businesses run side by side; their failures only
        // print a stack trace.
        disposable.add(businessModel.saveRecentlySeen(business).subscribe(EmptyCompletableAction, PrintStackTraceConsumer))
        disposable.add(
            businessModel.getRelatedBusiness(business.uuid)
                .subscribe({ relatedBusiness = it }, PrintStackTraceConsumer)
        )
        // Comments are fetched again on every load, for the uuid property.
        loadComments()
    }

    /**
     * Returns the Disposable without adding it, so the caller must add it, as openMenu does.
     * loadMenuProgress is cleared on success here, while errors go to LoadMenuErrorConsumer.
     */
    fun loadMenu(businessUuid: String): Disposable =
        businessModel.getBusinessMenu(businessUuid)
            .doOnSubscribe { loadMenuProgress = true }
            .subscribe({ menu ->
                loadMenuProgress = false
                when {
                    // Menu images win over a menu url, and the url wins over the in-app menu
                    // screen. Each image pair becomes a media model with its first value as id and
                    // its second as url, shown from index 0 with deletion off.
                    menu.image.isNotEmpty() -> openBusinessMediaActivity(
                        activity,
                        ArrayList(menu.image.map { StandardMediaModel(id = it.first, url = it.second, isImage = true) }),
                        0,
                        canDelete = false
                    )
                    menu.url.isNotEmpty() -> openWebPage(activity, menu.url)
                    else -> openBusinessMenuActivity(activity, businessUuid)
                }
            }, LoadMenuErrorConsumer(this, businessUuid))

    /**
     * Fetches page 1 of the comments. A skeleton row shows while the request is pending and is
     * removed on both success and failure.
     */
    private fun loadComments() {
        disposable.add(
            commentModel.getBusinessComments(uuid, 1)
                .doOnSubscribe {
                    loadingComments = true
                    commentAdapter.addCommentSkeletonItem()
                }
                .doFinally { loadingComments = false }
                .subscribe({ response ->
                    commentAdapter.removeCommentSkeletonItem()
                    // The total counts all comments, though at most three rows are shown: 8
                    // comments give a count of 8 and three rows, created with indexes 0 to 2.
                    commentsCount = response.total
                    commentAdapter.replace(response.items.take(3).mapIndexed { index, comment ->
                        businessCommentItemViewModelFactory.create(comment, commentItemListener, index)
                    })
                }, {
                    commentAdapter.removeCommentSkeletonItem()
                    it.printStackTrace()
                })
        )
    }

    /**
     * Clears the old rows first, so only the skeleton shows while the fetch runs.
     */
    fun refetchComments() {
        commentAdapter.clear()
        loadComments()
    }

    fun onNewCommentAdded() {
        // The raised count shows at once; the refetch then overwrites it with the server's total
        // when page 1 returns.
        commentsCount = commentsCount?.plus(1)
        refetchComments()
    }

    // page actions

    fun close() {
        sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_RETURN, uuid)
        activity.finish()
    }

    fun onBackPressed() {
        // Back first leaves reply mode; only when no reply is open does it close the page.
        if (sendReplyParams != null) sendReplyParams = null else close()
    }

    fun showCaseDismissed() {
        // Each flag is cleared before its action, so a second dismissal does nothing. When both
        // are set, check-in runs before claim, and check-in gets no button or progress view.
        if (shouldPromptCheckIn) {
            shouldPromptCheckIn = false
            checkIn(null, null)
        }
        if (shouldPromptClaim) {
            shouldPromptClaim = false
            claimBusiness()
        }
    }

    /**
     * When the user is logged out it opens the login screen and returns false; the caller stops,
     * and the action is not resumed here after login.
     */
    private fun isLoggedInOrLogin(): Boolean {
        if (businessModel.isUserLoggedIn()) return true
        openLoginActivity(activity, true)
        return false
    }

    private fun sendContributionAction(type: StandardContributionActionModel.ContributionActionType) {
        // Logged-out users are skipped without any login prompt. The action is sent with the
        // business id, not its uuid.
        if (!businessModel.isUserLoggedIn()) return
        data?.let {
            disposable.add(contributionModel.contributionSetAction(it.id, type).subscribe(ContributionActionConsumer, SilentErrorConsumer))
        }
    }

    fun showMore() {
        data?.let { business ->
            sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_OPTION, business.uuid)
            // Share and edit suggestion are always shown; the edit and report buttons are added
            // only when the business reports isOwner.
            bottomSheetMenu.set(listOf(row {
                items {
                    button {
                        it.text = "اشتراک‌گذاری"
                        it.action = { share() }
                    }
                    button {
                        it.text = "پیشنهاد ویرایش"
                        it.action = { editSuggest() }
                    }
                    if (business.isOwner) {
                        button {
                            it.text = "ویرایش کسب‌وکار"
                            it.action = {
                                sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_EDIT_BUSINESS, business.uuid)
                                openBusinessPanelForEdit(activity, businessModel.getBusinessDashboardUrl(), business.uuid)
                            }
                        }
                        button {
                            it.text = "گزارش کسب‌وکار"
                            it.action = {
                                openBusinessPanelForReport(activity, businessModel.getBusinessDashboardUrl(), business.uuid)
                            }
                        }
                    }
                }
            }))
        }
    }

    private fun share() {
        data?.let {
            sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_SHARE, it.uuid)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            // The shared text is the title, a blank line, then the web page base followed by the
            // uuid.
            intent.putExtra(Intent.EXTRA_TEXT, it.title + "\n\n" + API.getDefault().BUSINESS_PAGE_WEB_BASE + it.uuid)
            activity.startActivity(Intent.createChooser(intent, "Choose..."))
        }
    }

    fun openSearchActivity() {
        sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_SEARCH_BUSINESS, uuid)
        openSearchPage(activity)
    }

    fun openFeedActivity() {
        sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_RETURN_TO_FIRST_PAGE, uuid)
        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MainActivity in the task and finishes
        // the activities above it, this page included.
        activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    // detail section

    fun addToFavorite() {
        // Login is checked before tracking, so a logged-out tap sends no event.
        if (!isLoggedInOrLogin()) return
        data?.let { business ->
            sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_WISHLIST_ICON, business.uuid)
            disposable.add(
                businessModel.favoriteBusiness(business.uuid)
                    .subscribe({
                        // The local flag is flipped only after the server call succeeds; it is
                        // toggled, not read from the response.
                        business.likedByUser = !business.likedByUser
                        likedByUser = business.likedByUser
                    }, ErrorHandlerConsumer(this, null, null, business.uuid))
            )
        }
    }

    fun addComment() {
        data?.let {
            sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_ACTIONS_COMMENT, it.uuid)
            // Called by full name, apart from this class's own openAddCommentActivity; this path
            // tracks the actions-bar comment event.
            ir.telraro.dunro.helper.openAddCommentActivity(activity, it, AddCommentActivity.REQUEST_ADD_COMMENT)
        }
    }

    fun addMedia(fromActions: Boolean) {
        // Tracking comes before the login check, so taps by logged-out users are still counted.
        sendTrack(
            PiwikTrackCategory.BUSINESS_INFO,
            if (fromActions) PiwikTrackAction.BUSINESS_INFO_ACTIONS_UPLOAD_MEDIA else PiwikTrackAction.BUSINESS_INFO_MEDIA,
            uuid
        )
        if (!isLoggedInOrLogin()) return
        BusinessSelectImageSourceDialog().show(activity.supportFragmentManager, "IMAGE_SOURCE")
    }

    fun addRate(fromActions: Boolean) {
        // Tracks under the actions-bar or the rate-section event depending on fromActions, then
        // opens the rate dialog with the business's rate questions.
        data?.let { business ->
            sendTrack(
                PiwikTrackCategory.BUSINESS_INFO,
                if (fromActions) PiwikTrackAction.BUSINESS_INFO_ACTIONS_RATE else PiwikTrackAction.BUSINESS_INFO_RATE,
                business.uuid
            )
            openContributionRateDialog(
                activity.supportFragmentManager,
                business.uuid,
                business,
                business.rate.questions,
                false,
                object : ContributionRateDialog.ContributionRateDialogListener {
                    override fun rateRegistered(id: String, setRateModel: StandardContributionSetRateModel) {
                        // After a registered rate the page reloads so the new rate shows, and the
                        // congrat dialog is passed to openCongratOrDoNext.
                        userHasRated.set(true)
                        refreshBusinessData()
                        setRateModel.action.openCongratOrDoNext(setRateModel.score, {
                            openContributionCongratDialog(
                                activity.supportFragmentManager,
                                id,
                                setRateModel.action,
                                setRateModel.score,
                                setRateModel.level,
                                false
                            )
                        })
                    }
                }
            )
        }
    }

    fun checkIn(button: View?, progress: View?) {
        data?.let { business ->
            sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_ACTIONS_CHECK_IN, business.uuid)
            // This return leaves checkIn itself, since let is inline.
            if (!isLoggedInOrLogin()) return

            // A dialog without a title and with a transparent window background, so only the
            // inflated layout is drawn.
            val dialog = Dialog(activity)
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), R.layout.business_check_in_dialog, null, false)
            // The dialog's view model gets a CheckInLocationAction that holds this view model and
            // the caller's button and progress views.
            binding.setVariable(
                BR.viewModel,
                BusinessCheckInDialogViewModel(activity, business, dialog, CheckInLocationAction(dialog, business, this, button, progress))
            )
            binding.executePendingBindings()
            dialog.setContentView(binding.root)
            dialog.show()
        }
    }

    fun checkInBusiness(uuid: String, button: View?, dialog: Dialog?, progress: View?) {
        disposable.add(
            businessModel.businessCheckIn(uuid)
                .doOnSubscribe(LoadingStartConsumer(button, progress, dialog))
                .subscribe({
                    progress?.visibility = View.GONE
                    button?.isEnabled = true
                    // A success only sets the flag; the business is not reloaded.
                    userHasCheckedIn.set(true)
                }, ErrorHandlerConsumer(this, progress, button, uuid))
        )
    }

    fun openGallery(action: PiwikTrackAction) {
        data?.let {
            sendTrack(PiwikTrackCategory.BUSINESS_INFO, action, it.uuid)
            // Passes a copy of the current media, whether the user owns the business, and the same
            // request code the gallery strip uses.
            openBusinessGalleyActivity(activity, ArrayList(media), it.uuid, it.isOwner, BusinessGalleryActivity.REQUEST_CODE)
        }
    }

    fun openFeatureUrl() {
        data?.let {
            openWebPage(activity, it.buttonFeatureUrl)
        }
    }

    fun playSpecialVideo() {
        data?.let {
            sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_SPECIAL_VIDEO, it.uuid)
            openPlayerActivity(activity, it.specialVideoUrl)
        }
    }

    // discount section

    fun sendDiscount(tell: CustomEditText) {
        // Nothing is sent when data or its discount is null. The phone text is sent as typed, and
        // loadingSendingDiscount covers both success and failure.
        data?.let { business ->
            val discount = business.discount ?: return
            sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_ORDER_OR_DISCOUNT_DETAIL, business.uuid)
            disposable.add(
                businessModel.sendDiscount(tell.text.toString(), discount.id.toString())
                    .doOnSubscribe { loadingSendingDiscount.set(true) }
                    .doFinally { loadingSendingDiscount.set(false) }
                    .subscribe({
                        // The server's messages are shown in one snackbar, one per line.
                        snackBarParams = CustomSnackbar.SnackBarParams(message = it.joinToString("\n"))
                    }, ErrorHandlerConsumer(this, null, null, business.uuid))
            )
        }
    }

    // menu section

    fun openMenu(action: PiwikTrackAction) {
        // Tracks under the action the caller passes, so the menu button and the menu adapter's
        // more button are reported separately.
        data?.let {
            sendTrack(PiwikTrackCategory.BUSINESS_INFO, action, it.uuid)
            disposable.add(loadMenu(it.uuid))
        }
    }

    // more section

    fun findSocialMedia(name: String): Boolean =
        data?.socialNetwork?.any { it.name == name } == true

    /**
     * Returns an empty string when data, its networks or a matching name is missing; with
     * duplicate names the first match wins.
     */
    fun getSocialMediaLink(name: String): String =
        data?.socialNetwork?.firstOrNull { it.name == name }?.link ?: ""

    fun fastCall() {
        data?.let {
            // The call contribution and the tracking event are sent before any number is chosen,
            // even when the business has no numbers.
            sendContributionAction(StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_CALL)
            sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_CALL, it.uuid)
            val phones = it.allPhoneNumbersAndMobile
            // Two or more numbers open a bottom sheet to pick from; exactly one is dialed at once;
            // with none nothing more happens.
            if (phones.size > 1) {
                bottomSheetMenu.set(listOf(row(PhoneRowsBuilder(phones, this)::configureRows)))
            } else if (phones.isNotEmpty()) {
                call(phones[0])
            }
        }
    }

    fun call(phone: String) {
        openDialer(activity, phone)
    }

    fun routing() {
        data?.let {
            // The contribution and the tracking event are sent even when the business has no
            // location.
            sendContributionAction(StandardContributionActionModel.ContributionActionType.CONTRIBUTION_ACTION_TYPE_DIRECTION)
            sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_DIRECTIONS, it.uuid)
            it.location?.let { location ->
                val apps = activity.getNavigationApplications(location.lat, location.lng)
                // The sheet appears only with a location and at least one navigation app;
                // otherwise the tap has no visible effect.
                if (apps.isNotEmpty()) {
                    bottomSheetMenu.set(listOf(row(AppListRowsBuilder(apps, this)::configureRows)))
                }
            }
        }
    }

    fun copy(text: String, tag: String) {
        // Tracked as an address copy whatever text is copied.
        sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_COPY_ADDRESS, uuid)
        copyToClipboard(activity, text, tag)
    }

    fun editSuggest() {
        data?.let {
            sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_EDIT_SUGGEST, it.uuid)
            openEditSuggestBusiness(activity, it, EditSuggestionDialogsAnimations.BOTTOM_TO_CENTER)
        }
    }

    fun openConversation() {
        // Login is required before the conversation is fetched; ConversationOpenConsumer handles
        // the result.
        if (!isLoggedInOrLogin()) return
        data?.let {
            sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_CHAT, it.uuid)
            disposable.add(
                businessModel.getBusinessConversation(it.uuid)
                    .subscribe(ConversationOpenConsumer(it, this), ErrorHandlerConsumer(this, null, null, it.uuid))
            )
        }
    }

    fun openDetailPage() {
        data?.let {
            sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_OTHER_INFO, it.uuid)
            openBusinessMoreDataActivity(activity, it)
        }
    }

    fun openMap() {
        data?.let {
            sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_MAP, it.uuid)
            // Without a location the tap is tracked but nothing opens.
            it.location?.let { location ->
                openMapActivity(activity, LatLng(location.lat, location.lng))
            }
        }
    }

    fun showReservationDialog() {
        sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_RESERVE_REQUEST, uuid)
        if (!businessModel.isUserLoggedIn()) {
            // the reservation dialog opens again when the login screen returns with 1234
            openLoginActivity(activity, true, 1234)
            return
        }
        // Reached only by logged-in users, and shown with an empty fragment tag.
        BusinessReservationFragment.newInstance(uuid).show(activity.supportFragmentManager, "")
    }

    // gallery section

    fun open360() {
        data?.let {
            sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_360, it.uuid)
            open360Page(activity, it.dunro360)
        }
    }

    // comments section

    fun openAddCommentActivity() {
        data?.let {
            sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_COMMENT, it.uuid)
            // Same screen as addComment, tracked under the comments-section event.
            ir.telraro.dunro.helper.openAddCommentActivity(activity, it, AddCommentActivity.REQUEST_ADD_COMMENT)
        }
    }

    fun openAllComments() {
        data?.let {
            sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_ALL_COMMENTS, it.uuid)
            openBusinessCommentsActivity(activity, it)
        }
    }

    // related section

    fun showAllRelatedBusiness() {
        data?.let {
            sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_SHOW_ALL_SIMILAR_BUSINESS_NEAR_THIS_BUSINESS, it.uuid)
            openRelatedBusinessActivity(activity, ArrayList(relatedBusiness), it)
        }
    }

    // owner section

    fun claimBusiness() {
        data?.let {
            // a phone number is needed to claim a business, so one is first suggested through an edit
            if (it.phoneNumbers.isEmpty()) {
                // The stylizer is kept so the OK listener can cancel the dialog after opening the
                // edit suggestion.
                val stylizer = DialogStylizer()
                stylizer
                    .createAndStylizeAlertDialog(activity)
                    .setTitleAndMessage(null, "شماره‌ای برای این مکان ثبت نشده است، ابتدا از طریق " +
                            "پیشنهاد ویرایش، شماره ثابت خود را ثبت کرده و سپس پس " +
                            "از تایید کارشناسان نمونه، مجددا برای ادعای مالکیت این مکان اقدام نمایید.")
                    .setButtonCancel("انصراف", DialogCancelClickListener(stylizer))
                    .setButtonOK("ثبت پیشنهاد ویرایش", View.OnClickListener {
                        editSuggest()
                        stylizer.cancel()
                    })
                    .show()
            } else {
                // Only the claim path is tracked; the missing-phone dialog sends no event.
                sendTrack(PiwikTrackCategory.BUSINESS_INFO, PiwikTrackAction.BUSINESS_INFO_CLAIM, it.uuid)
                openClaimBusiness(activity, it)
            }
        }
    }

    fun openClaimBusinessMoreDescription() {
        data?.let {
            openWebPage(activity, API.getDefault().getClaimUrl(it.uuid))
        }
    }

    /**
     * Both premium actions open the same business dashboard url.
     */
    fun showPremiumFeatures() {
        openWebPage(activity, businessModel.getBusinessDashboardUrl())
    }

    fun buyPremium() {
        openWebPage(activity, businessModel.getBusinessDashboardUrl())
    }

    /**
     * Lists the business's blog posts; a tap opens the post in the browser.
     */
    inner class BlogAdapter(private val items: List<StandardBlogModel>) : RecyclerView.Adapter<BlogAdapter.ViewHolder>() {

        /**
         * The list is fixed at construction; setBusiness replaces the whole adapter instead of
         * updating it.
         */
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.business_blog, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position])
        }

        /**
         * Inner, so bind can hand the enclosing view model to the layout.
         */
        inner class ViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(blog: StandardBlogModel) {
                // binding variable ids of the view model and the blog post
                binding.setVariable(BR.viewModel, this@BusinessViewModel)
                binding.setVariable(BR.data, blog)
                // The listener is set on every bind, so a recycled row opens the post it now
                // shows.
                binding.root.setOnClickListener(BlogUrlClickListener(blog))
                binding.executePendingBindings()
            }
        }
    }
}
