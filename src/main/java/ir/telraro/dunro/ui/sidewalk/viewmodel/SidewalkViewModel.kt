/*
 * Drives the home feed screen: it fetches feed pages through SidewalkModel and puts their rows
 * into an observable collection that the lazily built adapter mirrors. The category row and page 1
 * are both requested in init. Later pages come from the scroll listener, and reset, swipe refresh,
 * permission changes and location picks all start over at page 1. Page 1's answer is kept as feed,
 * which then feeds the header text, the switch prompt, the other-locations dialog and the city
 * passed to the add-content screens. The fields pageIndex, noMoreData, loading and the two request
 * handles are shared by loadFeed, its callbacks and reset, and must be cleared together.
 */
package ir.telraro.dunro.ui.sidewalk.viewmodel

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.provider.Settings
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.activity.MainActivity
import ir.telraro.android.activity.RCStarterActivity.Companion.CommentActivityViewType
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.sendTrack
import ir.telraro.android.util.LocationHelper
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.SidewalkAddCommentView
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.model.SidewalkType
import ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel
import ir.telraro.dunro.dataaccess.model.StandardCityModel
import ir.telraro.dunro.dataaccess.model.StandardLocationModel
import ir.telraro.dunro.dataaccess.model.StandardNeighbourhoodModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkItemModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkLocationModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkModel
import ir.telraro.dunro.helper.DestinationHandler
import ir.telraro.dunro.helper.observablelistadapter.ListChangedCallback
import ir.telraro.dunro.helper.observablelistadapter.ObservableCollection
import ir.telraro.dunro.helper.openCategoryLandingPage
import ir.telraro.dunro.helper.openCategoryPage
import ir.telraro.dunro.helper.openNearMePage
import ir.telraro.dunro.helper.openRegisterBusinessPage
import ir.telraro.dunro.helper.openSearchPage
import ir.telraro.dunro.helper.openSidewalkBusinessSearchActivity
import ir.telraro.dunro.ui.comment.CommentItemPiwikParams
import ir.telraro.dunro.ui.comment.DefaultCommentManager
import ir.telraro.dunro.ui.comment.model.CommentModel
import ir.telraro.dunro.ui.comment.viewmodel.CommentItemViewModel
import ir.telraro.dunro.ui.permissionsdialog.view.PermissionsDialog
import ir.telraro.dunro.ui.permissionsdialog.view.PermissionsDialogParams
import ir.telraro.dunro.ui.sidewalk.model.SidewalkModel
import ir.telraro.dunro.ui.sidewalk.view.OtherLocationsDialog
import ir.telraro.dunro.ui.sidewalk.view.SidewalkCommentItemViewModelFactory
import ir.telraro.dunro.ui.sidewalk.view.SidewalkItemAdapter
import ir.telraro.dunro.ui.story.viewmodel.StoryViewModel
import ir.telraro.dunro.widget.FabMenuParentItem
import ir.telraro.dunro.widget.fab

/**
 * The home feed ("sidewalk"): posts of the feed's city or neighbourhood page by page, the stories
 * row, the category shortcuts, the location header with its other-locations dialog and
 * neighbourhood-change prompt, and the add-content FAB menu.
 *
 * The feed is asked for the last feed location the user saw or picked, together with where the
 * device is (when location is allowed). The server answers with the feed's place and the place the
 * device is really in; when those differ it says so, and the user is offered to switch.
 */
class SidewalkViewModel(
    private val context: Context,
    private val fragment: Fragment,
    private val model: SidewalkModel,
    private val compositeDisposable: CompositeDisposable,
    private val sharedPreferences: SharedPreferences,
    private val destinationHandler: DestinationHandler,
    private val accountDataSource: AccountDataSource,
    val storyViewModel: StoryViewModel,
    private val commentModel: CommentModel
) : DunroViewModel(compositeDisposable), CommentItemViewModel.Listener,
    OtherLocationsDialog.LocationSelectListener {

    /**
     * Values sent through onFabPositionMoved; only fabMover sends them, from a snackbar's show and
     * hide animations.
     */
    enum class FabPosition {
        UP,
        DOWN
    }

    /** Emits after each feed page the server returned. */
    val onResponse: PublishSubject<Unit> = PublishSubject.create()

    /** The FAB goes up while a snackbar shows, and down again after. */
    val onFabPositionMoved: PublishSubject<FabPosition> = PublishSubject.create()

    val showFabMenu = ObservableBoolean(true)
    /**
     * Holds the menu built once in init, so the layout can bind it; nothing here replaces it
     * afterwards.
     */
    val fabMenu = ObservableField<FabMenuParentItem>()

    /**
     * The scroll listener reads its counts, so the RecyclerView must use this same instance for
     * the paging check to measure the list on screen.
     */
    val layoutManager = LinearLayoutManager(context)

    /**
     * Feed rows, including the temporary loading row from addLoading and the single story row;
     * each change reaches the adapter through the callback set in init.
     */
    private val items = ObservableCollection<StandardSidewalkItemModel>()

    /**
     * First read in init, so it is built during construction, and requireActivity throws unless
     * the fragment is attached to an activity by then.
     */
    val adapter: SidewalkItemAdapter by lazy {
        SidewalkItemAdapter(
            activity = fragment.requireActivity(),
            commentItemViewModelFactory = SidewalkCommentItemViewModelFactory(
                context,
                DefaultCommentManager(commentModel, compositeDisposable),
                CommentItemPiwikParams(PiwikTrackCategory.WALL),
                this,
                accountDataSource
            ),
            piwikTrackCategory = PiwikTrackCategory.WALL,
            storyViewModel = storyViewModel,
            destinationHandler = destinationHandler,
            onNeighborhoodSelected = ::onPopularNeighbourhoodSelected,
            claimBusiness = ::claimBusiness,
            userId = if (accountDataSource.isUserLoggedIn()) {
                // blockingGet waits on the calling thread for the stored user; toIntOrNull leaves
                // userId null when the id is not numeric.
                accountDataSource.getLoggedInUser().blockingGet().id.toIntOrNull()
            } else null
        )
    }

    val rcvScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only downward scrolls ask for more, once ten or fewer rows remain below the visible
            // ones.
            if (dy <= 0) return
            val visibleItemCount = layoutManager.childCount
            val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
            // Example: 5 rows on screen, the first at position 40 and 55 rows in all gives 5 + 40
            // + 10 = 55 >= 55, so the next page is asked for; the loading row counts in itemCount.
            if (visibleItemCount + pastVisibleItems + 10 >= layoutManager.itemCount) {
                // Each scroll event can reach this line, but loadNextPage returns at once while a
                // request is in flight, so a burst of events starts one request.
                loadNextPage()
            }
        }
    }

    val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        // Turns the spinner on; onFeedLoaded and onFeedError turn it off when page 1 answers.
        enableRefreshingMode = true
        reset()
    }

    /**
     * Read once at construction and again in reset; onResume compares it with the live value to
     * notice outside changes.
     */
    @Bindable
    var hasPermission: Boolean = LocationHelper.hasPermission()
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasPermission)
        }

    /**
     * Null until getCategoryData succeeds; reset asks again only while it is null or empty.
     */
    @Bindable
    var category: List<StandardCategoryItemModel>? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.category)
        }

    @Bindable
    var loadCategory: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loadCategory)
        }

    @Bindable
    var loadCategoryError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loadCategoryError)
        }

    @Bindable
    var showHeader: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showHeader)
        }

    /**
     * True from the start of a page 1 request until showFeedPlace or onFeedError clears it.
     */
    @Bindable
    var showLocationNameLoading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showLocationNameLoading)
        }

    @Bindable
    var activeNeighborhoodName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.activeNeighborhoodName)
        }

    @Bindable
    var otherLocationsText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.otherLocationsText)
        }

    @Bindable
    var enableRefreshingMode: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableRefreshingMode)
        }

    /**
     * The setter notifies even when the value is already 0, so scrollToTop scrolls again every
     * time it is called.
     */
    @Bindable
    var scrollTo: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.scrollTo)
        }

    @Bindable
    var shouldShowEmptySidewalkText: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.shouldShowEmptySidewalkText)
        }

    @Bindable
    var neighbourhoodChanger: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.neighbourhoodChanger)
        }

    @Bindable
    var neighbourhoodChangerMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.neighbourhoodChangerMessage)
        }

    /**
     * Shown as a snackbar; set by a failed feed page and by comment actions, and cleared by reset
     * and by the retry button.
     */
    @Bindable
    var error: CustomSnackbar.CustomSnackbarError? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.error)
        }

    /**
     * Set by showReplyView; the close callback it passes sets it back to null.
     */
    @Bindable
    var sendReplyParams: SidewalkAddCommentView.ReplyModeParams? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.sendReplyParams)
        }

    /**
     * Written only by setSnackbar, which sends the notification for snackbar below.
     */
    private var snackbarParams: CustomSnackbar.SnackBarParams? = null

    @get:Bindable
    val snackbar: CustomSnackbar.SnackBarParams?
        get() = snackbarParams

    /** The feed as the server last answered it (first page). */
    private var feed: StandardSidewalkModel? = null
    /**
     * The last page that loaded; a failed page leaves it alone, and its retry asks for that same
     * page.
     */
    private var pageIndex = 1
    /**
     * Set when a page comes back with no rows; stops paging until reset clears it.
     */
    private var noMoreData = false
    /**
     * True from loadFeed until its success or error callback; loadNextPage checks it to avoid
     * overlapping requests.
     */
    private var loading = false
    /**
     * Held apart from compositeDisposable so reset can cancel only the request in flight, keeping
     * a late answer out of the cleared list.
     */
    private var fetchDisposable: Disposable? = null
    /**
     * An RxJava 1 subscription from LocationHelper.once, which compositeDisposable cannot hold, so
     * reset and dispose unsubscribe it themselves.
     */
    private var locationSubscription: rx.Subscription? = null
    /** The real neighbourhood the user declined to switch to; not offered again. */
    private var declinedNeighbourhoodId: Int? = null

    /**
     * Attached to every snackbar and error set by this class, so the FAB rises and drops with
     * them.
     */
    private val fabMover = object : CustomSnackbar.SnackBarAnimationListener {
        override fun onBringUpAnimationStarted() {
            onFabPositionMoved.onNext(FabPosition.UP)
        }

        override fun onBringDownAnimationStarted() {
            onFabPositionMoved.onNext(FabPosition.DOWN)
        }
    }

    init {
        // Reading adapter here creates it and links it to items before any row is added.
        items.setOnListChangedCallback(ListChangedCallback(adapter))
        fabMenu.set(fab {
            parent {
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_plus)
                backgroundColor = ContextCompat.getColor(context, R.color.secondary_blue)
                expandedBackgroundColor = ContextCompat.getColor(context, R.color.primary_pink)
                action = WallFloatingActionTrack
            }
            children {
                // Each child button calls one of the private launchers below; addPoint is also
                // public for the layout.
                button {
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_gallery)
                    lable = "افزودن عکس"
                    backgroundColor = ContextCompat.getColor(context, R.color.secondary_blue)
                    action = { addImage() }
                }
                button {
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_comment_business_act_white)
                    lable = "نوشتن نظر"
                    backgroundColor = ContextCompat.getColor(context, R.color.secondary_blue)
                    action = { addComment() }
                }
                button {
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_register_business)
                    lable = "ثبت کسب و کار جدید"
                    backgroundColor = ContextCompat.getColor(context, R.color.secondary_blue)
                    action = { addPoint() }
                }
            }
        })
        // Categories and page 1 load independently; a failure of either does not stop the other.
        getCategoryData()
        loadFeed(1)
    }

    // region feed

    /**
     * Loads the feed again from its first page, with the current location and saved place.
     */
    fun reset() {
        // Cancels the running fetch and location wait before the list is cleared, so neither can
        // add rows afterwards.
        fetchDisposable?.dispose()
        locationSubscription?.unsubscribe()
        // The cancelled request will never reach its callbacks, so the flag is cleared here;
        // loadFeed sets it again.
        loading = false
        items.removeLoading()
        items.clear()
        pageIndex = 1
        noMoreData = false
        error = null
        // Read again so the layout and onResume's comparison match the permission the new request
        // is made with.
        hasPermission = LocationHelper.hasPermission()
        if (category.isNullOrEmpty()) getCategoryData()
        loadFeed(1)
    }

    fun onResume() {
        // A permission granted or taken away elsewhere changes what the feed is asked for.
        val permission = LocationHelper.hasPermission()
        // Example: the user grants location in system settings while away; on return the stored
        // false differs from true, and the feed is reloaded with a location.
        if (permission != hasPermission) {
            hasPermission = permission
            reset()
        }
    }

    fun scrollToTop() {
        scrollTo = 0
    }

    fun setSnackbar(params: CustomSnackbar.SnackBarParams?) {
        // Copies the params with fabMover, so the FAB also moves for snackbars made elsewhere;
        // null hides the snackbar.
        snackbarParams = params?.copy(snackBarAnimationListener = fabMover)
        notifyPropertyChanged(BR.snackbar)
    }

    private fun loadNextPage() {
        // feed stays null until page 1 succeeds, so scrolling before that asks for nothing; a
        // failed page 1 is retried from its error snackbar.
        if (loading || noMoreData || feed == null) return
        sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_PAGE_LOADING)
        loadFeed(pageIndex + 1)
    }

    /**
     * Order: mark loading, show the loading row, wait for the device location, read the saved feed
     * place, put the location in it, then fetch the page.
     */
    private fun loadFeed(page: Int) {
        loading = true
        // Only a first page hides the empty-feed text and shows the place name spinner; later
        // pages keep the header as it is.
        if (page == 1) {
            showLocationNameLoading = true
            shouldShowEmptySidewalkText = false
        }
        // The loading row appears before the location wait, so it also covers the time spent
        // waiting for a fix.
        items.addLoading()
        // The block may run now or after a new fix arrives; the saved place keeps its city and
        // neighbourhood and only its location is replaced, possibly by null.
        withDeviceLocation { location ->
            fetchDisposable = model.lastSidewalkLocationOrEmpty()
                .map { saved -> saved.copy(location = location) }
                .flatMap { model.getSidewalkPosts(page, null, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onFeedLoaded(page, it) }, { onFeedError(page, it) })
            // Kept in compositeDisposable so disposing the view model also stops the request;
            // reset cancels it earlier through fetchDisposable.
            compositeDisposable.add(fetchDisposable!!)
        }
    }

    private fun onFeedLoaded(page: Int, result: StandardSidewalkModel) {
        loading = false
        enableRefreshingMode = false
        items.removeLoading()
        // Set only on success; example: page 3 loads, so the next scroll asks for page 4.
        pageIndex = page
        // Example: page 4 returns no rows, so paging stops there until reset.
        noMoreData = result.items.isEmpty()
        if (page == 1) {
            // Only page 1 replaces feed, so the place fields of later pages are not used.
            feed = result
            showFeedPlace(result)
            shouldShowEmptySidewalkText = result.items.isEmpty()
        }
        // Appended after the rows already there; after reset the list is empty, so page 1 starts
        // the list.
        items.addAll(result.items)
        if (page == 1) {
            // Runs after the page 1 rows are in, so the story row can be put in front of them.
            updateStoryPlacement()
            (fragment.activity as? MainActivity)?.onHomePageReady()
        }
        onResponse.onNext(Unit)
    }

    /**
     * For page 1 the header keeps whatever it showed before, and the retry button reloads the same
     * page.
     */
    private fun onFeedError(page: Int, throwable: Throwable) {
        throwable.printStackTrace()
        loading = false
        enableRefreshingMode = false
        items.removeLoading()
        if (page == 1) {
            showLocationNameLoading = false
            (fragment.activity as? MainActivity)?.onHomePageReady()
        }
        error = CustomSnackbar.CustomSnackbarError(
            e = throwable,
            listener = View.OnClickListener {
                error = null
                // The retry asks again for the page that failed, not for the next one.
                loadFeed(page)
            },
            snackBarAnimationListener = fabMover
        )
    }

    private fun showFeedPlace(result: StandardSidewalkModel) {
        showLocationNameLoading = false
        showHeader = true
        // Example: an empty neighbourhoodName with city set shows the city name in the header.
        activeNeighborhoodName = if (result.neighbourhoodName.isNotEmpty()) result.neighbourhoodName else result.city
        // A positive neighbourhoodId marks a neighbourhood feed, so the text names its city;
        // otherwise the text offers other cities.
        otherLocationsText = if (result.neighbourhoodId > 0) "محله‌های دیگر ${result.city}" else "شهرهای دیگر"

        // The place of the feed, as the analytics dimensions read it.
        sharedPreferences.edit()
            .putString("SideWalkNeighborhoodName", result.neighbourhoodName)
            .putInt("SideWalkNeighborhoodId", result.neighbourhoodId)
            .putString("SideWalkCityName", result.city)
            .putInt("SideWalkCityId", result.cityId)
            .apply()

        // Example: the feed is neighbourhood 12 and the device is in 7 with nothing declined, so
        // the prompt shows; after the user declines, 7 is not offered again, but a later move to 9
        // is.
        val offerSwitch = result.hasNeighbourhoodChanged &&
                result.realNeighbourhoodId > 0 &&
                result.realNeighbourhoodId != declinedNeighbourhoodId
        neighbourhoodChangerMessage = if (offerSwitch) {
            "الان در محله‌ی ${result.realNeighbourhoodName} هستید. پیاده‌روی این محله را ببینید؟"
        } else null
        neighbourhoodChanger = offerSwitch
    }

    /**
     * Keeps one story row at the top while there are stories, none otherwise.
     */
    private fun updateStoryPlacement() {
        // Asks the story view model for stories and edits the list in its callback, so at most one
        // story row is kept.
        storyViewModel.fetchStories { storyCollection ->
            val index = items.indexOfFirst { it.type == SidewalkType.STORY }
            if (storyCollection.isEmpty()) {
                if (index > -1) items.removeAt(index)
            } else if (index < 0) {
                // Inserted at position 0 and followed by a scroll to the top so the new row comes
                // into view.
                items.add(0, StandardSidewalkItemModel(type = SidewalkType.STORY))
                scrollTo = 0
            }
        }
    }

    /**
     * Runs block with where the device is: the last fix when it is fresh, else a new fix when
     * location is allowed and on, else null.
     */
    private fun withDeviceLocation(block: (StandardLocationModel?) -> Unit) {
        // Example: no fresh fix with permission and location on waits for a single new fix; a
        // fresh fix, or permission or service off, runs the block at once.
        val lastLocation = LocationHelper.getLastValidLocation()
        if (lastLocation != null || !LocationHelper.hasPermissionAndIsAvailable()) {
            block(lastLocation?.toLocationModel())
            return
        }
        // A failed fix still runs the block with null, so the feed loads without a device
        // location.
        locationSubscription = LocationHelper.once()
            .subscribe({ block(it?.toLocationModel()) }, { block(null) })
    }

    /**
     * Only latitude and longitude are kept from the platform Location.
     */
    private fun Location.toLocationModel() = StandardLocationModel(latitude, longitude)

    /**
     * When the saved place cannot be read, an empty place is used, so the request still goes out.
     */
    private fun SidewalkModel.lastSidewalkLocationOrEmpty() =
        getLastSidewalkLocation().onErrorReturn { StandardSidewalkLocationModel() }

    /**
     * Saves the chosen place first and reloads only after the save completes, since loadFeed reads
     * the place back from the model; a failed save changes nothing on screen.
     */
    private fun showFeedOf(city: StandardCityModel, neighbourhood: StandardNeighbourhoodModel?) {
        compositeDisposable.add(
            model.saveLastFeedLocation(StandardSidewalkLocationModel(city = city, neighbourhood = neighbourhood))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    scrollToTop()
                    reset()
                }, { it.printStackTrace() })
        )
    }

    // endregion

    // region location

    fun locationAccessAction() {
        // Each tap is tracked, then one of three cases runs: ask for permission, open the location
        // settings when the service is off, or reload when both are on.
        sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_ACCESS_TO_LOCATION)
        when {
            !LocationHelper.hasPermission() -> permissionSource.onNext(
                PermissionsDialogParams(
                    PermissionsDialog.PermissionType.LOCATION,
                    object : PermissionsDialog.PermissionsDialogListener {
                        override fun onAllowed() {
                            reset()
                        }

                        // A refused permission leaves the feed as it is.
                        override fun onReject(rejectType: PermissionsDialog.RejectType) {}
                    }
                )
            )
            // Coming back from the settings (request 535) the fragment resets the feed.
            !LocationHelper.isLocationServiceAvailable() -> navigationSource.onNext(
                NavigationModel(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 535)
            )
            else -> reset()
        }
    }

    /**
     * Picks another neighbourhood of the feed's city, or another city (always when isCity, or
     * when the feed's city has no neighbourhoods).
     */
    fun onOtherLocationsClicked(isCity: Boolean) {
        // Does nothing until page 1 has loaded, since the dialog needs the feed's places.
        val feed = feed ?: return
        // Ids of 0 or less mean no such place, so those models become null.
        val feedCity = StandardCityModel(feed.cityId, feed.city).takeIf { it.id > 0 }
        val feedNeighbourhood = StandardNeighbourhoodModel(feed.neighbourhoodId, feed.neighbourhoodName)
            .takeIf { it.id > 0 }
        val userCity = StandardCityModel(feed.realCityId, feed.realCity).takeIf { it.id > 0 }
        val userNeighbourhood = StandardNeighbourhoodModel(feed.realNeighbourhoodId, feed.realNeighbourhoodName)
            .takeIf { it.id > 0 }

        // Example: a feed of a city with neighbourhood id 0 has no neighbourhood, so even isCity
        // false opens the city list.
        val type = if (isCity || feedNeighbourhood == null || feedCity == null) {
            sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_SELECT_OTHER_CITIES)
            OtherLocationsDialog.OtherLocationsDialogType.CITY
        } else {
            sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_SELECT_OTHER_NEIGHBOURHOODS)
            OtherLocationsDialog.OtherLocationsDialogType.NEIGHBORHOOD
        }
        OtherLocationsDialog().apply {
            arguments = OtherLocationsDialog.createArgument(
                type,
                feedCity,
                feedNeighbourhood,
                userCity,
                userNeighbourhood
            )
            // The dialog reports a pick back through onCitySelected or onNeighborhoodSelected
            // below.
            listener = this@SidewalkViewModel
        }.show(fragment.childFragmentManager, "other_locations")
    }

    override fun onCitySelected(city: StandardCityModel) {
        // A city pick saves no neighbourhood, so the feed becomes the whole city.
        showFeedOf(city, null)
    }

    override fun onNeighborhoodSelected(neighborhood: StandardNeighbourhoodModel, city: StandardCityModel) {
        showFeedOf(city, neighborhood)
    }

    /**
     * Searches the popular neighbourhood rows of page 1 only, because feed holds only the first
     * page.
     */
    private fun onPopularNeighbourhoodSelected(neighbourhoodId: Int) {
        val feed = feed ?: return
        sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_SHOW_THRIVING_NEIGHBOURHOOD)
        val item = feed.items.asSequence()
            .flatMap { it.popularNeighborhoods.asSequence() }
            .firstOrNull { it.neighborhoodId == neighbourhoodId }
        // Example: a row with cityId 0, or the feed's own city, keeps the feed's city with its
        // name; a row in city 30 passes only the id 30.
        val city = if (item == null || item.cityId <= 0 || item.cityId == feed.cityId) {
            StandardCityModel(feed.cityId, feed.city)
        } else {
            StandardCityModel(item.cityId)
        }
        // The name is empty when no row matched the id.
        showFeedOf(city, StandardNeighbourhoodModel(neighbourhoodId, item?.title ?: ""))
    }

    fun acceptNeighbourhoodChange() {
        val feed = feed ?: return
        // Hides the prompt at once; the reloaded feed decides whether it comes back.
        neighbourhoodChanger = false
        showFeedOf(
            StandardCityModel(feed.realCityId, feed.realCity),
            StandardNeighbourhoodModel(feed.realNeighbourhoodId, feed.realNeighbourhoodName)
        )
    }

    fun cancelNeighbourhoodChange() {
        // Null when no feed has loaded, which declines nothing.
        declinedNeighbourhoodId = feed?.realNeighbourhoodId
        neighbourhoodChanger = false
    }

    // endregion

    // region categories and navigation

    fun getCategoryData() {
        // No scheduler is set here, so the callbacks run on the thread the model's stream emits
        // on.
        compositeDisposable.add(
            model.getCategory()
                .doOnSubscribe {
                    // Clears a past error so the retry shows loading instead.
                    loadCategoryError = false
                    loadCategory = true
                }
                .subscribe({
                    loadCategory = false
                    category = it
                }, {
                    it.printStackTrace()
                    loadCategory = false
                    loadCategoryError = true
                })
        )
    }

    fun showAllCategory() {
        sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_ALL_CATEGORIES)
        openCategoryPage(fragment.activity)
    }

    fun showCategoryAt(index: Int) {
        // A null list or an out-of-range index does nothing.
        val item = category?.getOrNull(index) ?: return
        // An id of -1 is tracked with an empty value.
        sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_CATEGORY_INFO, if (item.id == -1) "" else item.id.toString())
        // Categories with a main page open their landing page; others open their search
        // destination, and a null intent does nothing.
        if (item.hasMainPage) {
            openCategoryLandingPage(fragment.activity, item.id, item.title)
        } else {
            destinationHandler.getIntent(item.searchDestination)?.let {
                navigationSource.onNext(NavigationModel(it))
            }
        }
    }

    fun search() {
        sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_SEARCH_BUSINESS)
        openSearchPage(fragment.activity)
    }

    fun nearMe() {
        sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_AROUND_ME)
        openNearMePage(fragment.activity)
    }

    /** Registers a new business. */
    fun addPoint() {
        // Public, so it is reachable from both the FAB child button and the layout.
        sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_FLOATING_ACTION_BUTTON_ADD_BUSINESS)
        openRegisterBusinessPage(fragment.activity)
    }

    // The business search reports back to MainActivity (request 846), which resets the feed.
    private fun addComment() {
        sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_FLOATING_ACTION_BUTTON_ADD_COMMENT)
        // Before page 1 has loaded the search opens with an empty city.
        fragment.activity?.let { openSidewalkBusinessSearchActivity(it, feed?.city ?: "") }
    }

    private fun addImage() {
        sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_FLOATING_ACTION_BUTTON_ADD_MEDIA)
        fragment.activity?.let { openSidewalkBusinessSearchActivity(it, feed?.city ?: "", CommentActivityViewType.IMAGE) }
    }

    private fun claimBusiness() {
        // Passed to the adapter, which calls it from a feed row; it uses the same search screen in
        // claim mode.
        fragment.activity?.let { openSidewalkBusinessSearchActivity(it, feed?.city ?: "", CommentActivityViewType.CLAIM) }
    }

    // endregion

    // region comments

    override fun navigationRequest(navigationRequest: NavigationModel) {
        // Comment rows ask for navigation here, and it is passed on unchanged.
        navigationSource.onNext(navigationRequest)
    }

    override fun onCommentModified(viewModel: CommentItemViewModel, type: CommentItemViewModel.Listener.ModificationType) {
        // Only deletes change the list; the first review row with the same comment id is removed,
        // and a missing one is ignored.
        if (type == CommentItemViewModel.Listener.ModificationType.DELETE) {
            val index = items.indexOfFirst { it.type == SidewalkType.REVIEW && it.comment.id == viewModel.comment.id }
            if (index >= 0) items.removeAt(index)
        }
    }

    override fun showConfirmDialog(title: String, message: String, action: () -> Unit) {
        // The OK button runs the given action; cancel only closes the dialog.
        dialogSource.onNext(
            DialogStylizer.Params(
                title, message,
                cancelButtonText = "لغو",
                okButtonText = "تایید",
                okButtonAction = action
            )
        )
    }

    override fun showError(snackBarError: CustomSnackbar.CustomSnackbarError) {
        // Copied with fabMover, so comment errors also move the FAB.
        error = snackBarError.copy(snackBarAnimationListener = fabMover)
    }

    override fun showReplyView(viewModel: CommentItemViewModel) {
        // The close callback clears the params, which hides the reply box.
        sendReplyParams = viewModel.getReplyParams({ sendReplyParams = null })
    }

    override fun showSuccess(snackBarParams: CustomSnackbar.SnackBarParams) {
        setSnackbar(snackBarParams)
    }

    // endregion

    override fun dispose() {
        // The location subscription is outside compositeDisposable and the story view model is
        // separate, so both are stopped here before super.dispose.
        locationSubscription?.unsubscribe()
        storyViewModel.dispose()
        super.dispose()
    }
}
