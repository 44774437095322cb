/*
 * Runs a search screen for businesses and areas. Typed business or area text goes to suggestion
 * observers registered with SearchModel, and the replies are turned into inflated suggestion rows
 * that are held in Bindable lists. Choosing a suggestion, an area, an ordering, filters or a map
 * rectangle rewrites the shared currentRequest and then calls fetchSearchResult, which sends each
 * reply to both the list fragment and the map fragment. Each new search tears down the suggestion
 * observers through disposeRequests, so suggestions flow again only after an input box regains
 * focus. Paging asks for "both" business kinds on page 1 and "regular" after that, until
 * noMorePages stops it. goToPreviousState handles back presses by unwinding the drawer, the
 * suggestions, area search, the map and the advanced panel, in that order, before it finishes the
 * activity.
 */
package ir.telraro.dunro.ui.search.viewmodel

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.location.Location
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.fragment.GetLocationFragment
import ir.telraro.android.model.destination.DestinationAction
import ir.telraro.android.sendTrack
import ir.telraro.android.util.Util
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.SearchOrderType
import ir.telraro.dunro.dataaccess.model.StandardAreaFilterModel
import ir.telraro.dunro.dataaccess.model.StandardAreaModel
import ir.telraro.dunro.dataaccess.model.StandardAreaSuggestionModel
import ir.telraro.dunro.dataaccess.model.StandardDestinationModel
import ir.telraro.dunro.dataaccess.model.StandardDestinationParamModel
import ir.telraro.dunro.dataaccess.model.StandardFilterModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel
import ir.telraro.dunro.dataaccess.model.StandardLabelModel
import ir.telraro.dunro.dataaccess.model.StandardOnlineConfigModel
import ir.telraro.dunro.dataaccess.model.StandardRectangularAreaModel
import ir.telraro.dunro.dataaccess.model.StandardSearchOrderItemModel
import ir.telraro.dunro.dataaccess.model.StandardSearchOrderModel
import ir.telraro.dunro.dataaccess.model.StandardSearchResultModel
import ir.telraro.dunro.dataaccess.model.StandardSuggestionItemModel
import ir.telraro.dunro.dataaccess.model.StandardTitleSuggesterModel
import ir.telraro.dunro.dataaccess.model.SuggestionType
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.AreaFilter
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.SearchResultRequest
import ir.telraro.dunro.helper.DestinationHandler
import ir.telraro.dunro.helper.toRequest
import ir.telraro.dunro.helper.toSearchResultRequest
import ir.telraro.dunro.helper.toStandard
import ir.telraro.dunro.ui.search.model.SearchModel
import ir.telraro.dunro.ui.search.view.SearchActivity
import ir.telraro.dunro.ui.search.view.SearchFilterFragment
import ir.telraro.dunro.ui.search.view.SearchPreFragment
import ir.telraro.dunro.ui.search.view.SearchResultListFragment
import ir.telraro.dunro.ui.search.view.SearchResultMapFragment
import ir.telraro.dunro.ui.search.view.SearchSuggestionViewModel
import ir.telraro.dunro.util.dpToPx
import ir.telraro.dunro.util.hideKeyboard
import timber.log.Timber

class SearchViewModel(private val searchModel: SearchModel,
                      private val activity: SearchActivity,
                      private val compositeDisposable: CompositeDisposable,
                      private val destinationHandler: DestinationHandler)
    : DunroViewModel(compositeDisposable), GetLocationFragment.OnLocationFoundListener {
    /**
     * Read once, when the view model is built, from the owning activity.
     */
    val fragmentManager: FragmentManager = activity.supportFragmentManager
    /**
     * The fragments below are created once per view model and kept for its whole life, so methods
     * such as addResults, clearResults and setFilter always reach the same instances.
     */
    val searchFilterFragment: SearchFilterFragment = SearchFilterFragment()
    /**
     * Always the physical left edge, whatever the layout direction, which is why the RTL lint
     * warning is suppressed.
     */
    @SuppressLint("RtlHardcoded")
    val drawerGravity = Gravity.LEFT
    val typeface: Typeface = Util.getTypeFace(activity, Util.Typeface.MAIN_REGULAR)
    val searchPreFragment = SearchPreFragment()
    val searchResultMapFragment = SearchResultMapFragment()
    val searchResultListFragment = SearchResultListFragment()
    val getLocationFragment = GetLocationFragment()
    /**
     * Emits Unit after each successful search reply, but only while the list view is showing, and
     * before the reply's results are added to the fragments.
     */
    val onResponse: PublishSubject<Unit> = PublishSubject.create<Unit>()

    /**
     * A non-null value here means that suggestion observer is registered; fetchBusinessSuggestions
     * and fetchAreaSuggestions do nothing while their disposable is null.
     */
    private var businessSuggestionsDisposable: Disposable? = null
    private var areaSuggestionsDisposable: Disposable? = null
    /**
     * Holds only the latest search call; fetchSearchResult disposes it before each new call, so a
     * slower earlier reply can never overwrite a newer one.
     */
    private var searchResultsDisposable: Disposable? = null

    /**
     * True after handleSearchRequestFromOtherForms and false again once the business box gains
     * focus; goToPreviousState reads it to finish the activity instead of resetting to the empty
     * search.
     */
    private var isRequestFromOtherForms: Boolean = false

    /**
     * A provisional request; the second init block replaces it through setCurrentRequest, which
     * also resets paging and notifies currentGuild.
     */
    private var currentRequest: SearchResultRequest = toDestinationParam(StandardAreaFilterModel(true)).toSearchResultRequest()

    /**
     * Whether the search panel is slid into view; it changes only through setSearchPanelExpanded,
     * which notifies searchPanelMarginTop.
     */
    private var searchPanelExpanded = true

    /**
     * The "near me" choice, marked by the id Int.MAX_VALUE; applyAreaSelection and selectArea
     * recognise it by that id, while the editor action and the focus listener recognise it by its
     * address text.
     */
    private val nearMeArea: StandardAreaModel = StandardAreaModel(activity.getString(R.string.search_activity_area_search_near_me), Int.MAX_VALUE)

    /**
     * Set by onSearchResultLoaded, cleared by resetRequestPaging, and read by
     * requestNextSearchPage.
     */
    private var noMorePages: Boolean = false

    @get:Bindable var error: CustomSnackbar.CustomSnackbarError? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.error)
        }

    @Bindable
    var selectedOrderingType: SearchOrderModel? = null
        set(value) {
            // Works like a radio group: only the entry equal to the new value stays checked, and
            // null unchecks all of them. This setter reads orderTypes, so it must not run before
            // orderTypes is built, which is why the first assignment is in the second init block.
            orderTypes.forEach { it.isChecked = it == value }
            field = value
            notifyPropertyChanged(BR.selectedOrderingType)
        }

    /**
     * The four business suggestion lists hold ready-made row views, one per section, which
     * showBusinessSuggestions builds and clearBusinessSuggestions empties. canOpenBusinessSearch
     * treats any non-empty list as a reason to expand the panel.
     */
    @Bindable var businessSuggestions = listOf<View>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.businessSuggestions)
        }
    @get:Bindable var businessSuggestionsInGuilds = listOf<View>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.businessSuggestionsInGuilds)
        }
    @get:Bindable var businessSuggestionsInBusinesses = listOf<View>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.businessSuggestionsInBusinesses)
        }
    @get:Bindable var businessSuggestionsInOrders = listOf<View>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.businessSuggestionsInOrders)
        }
    /**
     * Area rows built by showAreaSuggestions, at most three, and emptied by clearAreaSuggestions.
     */
    @get:Bindable var areaSuggestions = listOf<View>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.areaSuggestions)
        }
    /**
     * Rows for areas searched earlier, filled once at start from searchModel.getLastSeenAreas, at
     * most three.
     */
    @get:Bindable var areaHistory = listOf<View>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.areaHistory)
        }

    @get:Bindable
    var filterDrawerState: FilterDrawerState = FilterDrawerState.CLOSE
        set(value) {
            field = value
            notifyPropertyChanged(BR.filterDrawerState)
            // Keeping the lock mode tied to the state means a closed drawer is locked shut and
            // cannot be swiped open; only openFiltersDrawer opens it.
            drawerLockMode = when (value) {
                FilterDrawerState.OPEN -> DrawerLayout.LOCK_MODE_UNLOCKED
                FilterDrawerState.CLOSE -> DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            }
        }
    @get:Bindable
    var searchViewState: SearchViewState = SearchViewState.PRE_SEARCH
        set(value) {
            field = value
            // The toggle icon, togglePresentationImageResource, is not notified here;
            // toggleResultViewMode and applyParamToSearch notify it themselves after they change
            // this state.
            notifyPropertyChanged(BR.fragmentContainerTopPadding)
            notifyPropertyChanged(BR.searchViewState)
        }
    @get:Bindable
    var searchSuggestionsPanelState: SuggestionsPanelState = SuggestionsPanelState.COLLAPSE
        set(value) {
            field = value
            notifyPropertyChanged(BR.searchSuggestionsPanelState)
        }
    @get:Bindable
    var searchPanelState: SearchPanelState = SearchPanelState.BUSINESS_SEARCH
        set(value) {
            field = value
            // Both derived properties below read searchPanelState, so they are notified together
            // with it.
            notifyPropertyChanged(BR.showBtnClearAreaSearchText)
            notifyPropertyChanged(BR.searchPanelState)
            notifyPropertyChanged(BR.fragmentContainerTopPadding)
        }

    @get:Bindable var drawerLockMode: Int = DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        set(value) {
            field = value
            notifyPropertyChanged(BR.drawerLockMode)
        }
    @get:Bindable
    var businessSearchQuery: String = ""
        // also read while the first request is built in the constructor, before this field is assigned
        get() = field ?: ""
        set(value) {
            field = value
            // A valid query asks the registered observer for suggestions; an invalid one collapses
            // the suggestion panel through resetSearchPanelState(false), which leaves the keyboard
            // and focus as they are.
            if (searchModel.isSearchQueryValid(field)) {
                fetchBusinessSuggestions(field)
            } else {
                resetSearchPanelState(false)
            }
            notifyPropertyChanged(BR.businessSearchQuery)
            notifyPropertyChanged(BR.showBtnClearBusinessSearchText)
        }
    @get:Bindable
    var areaSearchQuery: String = ""
        set(value) {
            field = value
            // Suggestions are fetched only while the area box is in use. Programmatic writes made
            // in other panel states, for example by updateAreaQueryFromFilter after
            // closeAreaSearch has switched to ADVANCE_SEARCH, change the text without starting a
            // lookup.
            if (searchPanelState == SearchPanelState.AREA_SEARCH && searchModel.isSearchQueryValid(field)) {
                fetchAreaSuggestions(field)
            } else {
                isLoadingAreaSuggestions = false
            }
            notifyPropertyChanged(BR.areaSearchQuery)
            notifyPropertyChanged(BR.showBtnClearAreaSearchText)
        }
    @get:Bindable var selectedFiltersCount: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedFiltersCount)
        }

    @get:Bindable var etAreaSearchBoxHasFocus: Boolean = false
        set(value) {
            field = value
            // The focus listener is called with a null view, so setting this property from code
            // takes the same path as a real focus gain. A value of false does nothing inside the
            // listener.
            etAreaFilterSearchFocusChangeListener.onFocusChange(null, field)
            notifyPropertyChanged(BR.etAreaSearchBoxHasFocus)
        }

    @get:Bindable var etBusinessSearchBoxHasFocus: Boolean = false
        set(value) {
            field = value
            etBusinessSearchFocusChangeListener.onFocusChange(null, field)
            notifyPropertyChanged(BR.etBusinessSearchBoxHasFocus)
        }

    /**
     * Data binding drops the "is" prefix from the property name, so the notification id is
     * BR.loadingAreaSuggestions.
     */
    @get:Bindable
    var isLoadingAreaSuggestions: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loadingAreaSuggestions)
        }

    @get:Bindable
    var isLoadingBusinessSuggestions: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loadingBusinessSuggestions)
        }

    /**
     * When collapsed, the margin is minus the panel height, so the panel slides fully above its
     * container. When expanded, it is 0.
     */
    @get:Bindable val searchPanelMarginTop: Int
        get() = (when (searchPanelExpanded) {
            true -> 0
            false -> -activity.resources.getDimensionPixelSize(R.dimen.search_panel_height)
        })

    /**
     * Taken from the first category in the request whose isSelected is true. It is null when no
     * category is selected or the request has no filters.
     */
    @get:Bindable
    val currentGuild: StandardGuildModel?
        get() = currentRequest.filters?.categories?.firstOrNull { it.isSelected == true }
                ?.guild
                ?.toStandard()

    @get:Bindable
    val showBtnClearAreaSearchText: Boolean
        get() = searchPanelState == SearchPanelState.AREA_SEARCH && areaSearchQuery.isNotEmpty()

    @get:Bindable
    val showBtnClearBusinessSearchText: Boolean
        get() = businessSearchQuery.isNotEmpty()

    @get:Bindable
    val togglePresentationImageResource: Int
        get() {
            return when (searchViewState) {
                SearchViewState.SEARCH_RESULT_MAP -> R.drawable.ic_list_black_24dp
                else -> R.drawable.ic_map_black_24dp
            }
        }
    /**
     * The value is in pixels: 180 dp while the advanced panel is open, 80 dp in every other panel
     * state.
     */
    @get:Bindable
    val fragmentContainerTopPadding: Int
        get() {
            return dpToPx(activity,
                    when (searchPanelState) {
                        SearchPanelState.ADVANCE_SEARCH -> 180
                        else -> 80
                    })
        }

    @get:Bindable
    val etAreaFilterSearchFocusChangeListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            if (hasFocus) {
                // If the box still shows the near-me label, it is emptied so the user starts
                // typing on a blank field.
                if (areaSearchQuery == nearMeArea.address) {
                    clearAreaSearchQuery()
                }
                // observeAreaSuggestions returns early when it is already registered, so repeated
                // focus gains register at most one observer.
                observeAreaSuggestions()
                goToAreaSearchState()
            }
        }
    }
    @get:Bindable
    val etBusinessSearchFocusChangeListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            if (hasFocus) {
                // Typing a new query makes this a search started on this screen, so back from the
                // advanced panel resets the screen again instead of finishing it.
                isRequestFromOtherForms = false
                observeBusinessSuggestions()
                tryOpenBusinessSearch()
            }
        }
    }
    @get:Bindable
    val drawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerOpened(drawerView: View) {

        }

        override fun onDrawerStateChanged(newState: Int) {
        }

        // Closing by a gesture brings the state back to CLOSE, which also locks the drawer again
        // through the filterDrawerState setter.
        override fun onDrawerClosed(drawerView: View) {
            filterDrawerState = FilterDrawerState.CLOSE
        }

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        }
    }
    @get:Bindable
    val etAreaSearchEditorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            isLoadingAreaSuggestions = false
            val trimmedQuery = areaSearchQuery.trim()
            // Both a blank query and the exact near-me label choose nearMeArea. Any other text
            // becomes a new area built from the untrimmed query, so its id is whatever
            // StandardAreaModel gives by default.
            val selectedArea = when {
                trimmedQuery == "" -> nearMeArea
                trimmedQuery == nearMeArea.address -> nearMeArea
                else -> StandardAreaModel(areaSearchQuery)
            }
            selectArea(selectedArea)
            // Returning true consumes the IME action, so the keyboard's default handling does not
            // run.
            return true
        }
    }
    @get:Bindable
    val etBusinessSearchEditorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            isLoadingBusinessSuggestions = false
            // The typed text is copied into the request, and that request is then sent through the
            // same path as a suggestion click with no suggestion type. That path turns it into a
            // param and rebuilds currentRequest from it.
            currentRequest.searchQuery = businessSearchQuery
            resetRequestPaging()
            onBusinessSuggestionClick(currentRequest.toStandard())
            return true
        }
    }

    /**
     * Declarations and init blocks run in the order they are written. This block therefore runs
     * before onlineConfig and orderTypes exist, and it must not touch them.
     */
    init {
        searchViewState = SearchViewState.PRE_SEARCH
    }

    /**
     * This must be declared before orderTypes, because buildOrderTypes reads it while orderTypes
     * is being initialised.
     */
    private val onlineConfig: StandardOnlineConfigModel = searchModel.onlineConfig

    internal val orderTypes: List<SearchOrderModel> = buildOrderTypes()

    init {
        selectedOrderingType = orderTypes.firstOrNull { it.isChecked }
        // The request is rebuilt here so that paging is reset and currentGuild is notified once
        // the bindable state is ready.
        setCurrentRequest(toDestinationParam(StandardAreaFilterModel(true)).toSearchResultRequest())
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // This runs the business focus listener, which registers the business suggestion observer;
        // without it, typed text would fetch nothing.
        etBusinessSearchBoxHasFocus = true
        // The saved area history is loaded once. Its subscription is held by compositeDisposable,
        // so dispose cancels it.
        compositeDisposable.add(searchModel.getLastSeenAreas().subscribe({
            showAreaHistory(it)
        }, {
            it.printStackTrace()
        }))
    }

    /**
     * Only SCORE_DISTANCE_RATE starts checked; if that option is off, nothing is checked and
     * selectedOrderingType starts null. The list order is the popup order, below its header row
     * (popup row N is entry N - 1).
     */
    private fun buildOrderTypes(): List<SearchOrderModel> {
        val list = mutableListOf<SearchOrderModel>()
        if (onlineConfig.sortByScoreDistanceRate) {
            list.add(SearchOrderModel(SearchOrderType.SCORE_DISTANCE_RATE, activity.getString(R.string.search_activity_order_hybrid), true))
        }
        if (onlineConfig.sortByScoreDistance) {
            list.add(SearchOrderModel(SearchOrderType.SCORE_DISTANCE, activity.getString(R.string.search_activity_order_hybrid)))
        }

        if (onlineConfig.sortByDistance) {
            list.add(SearchOrderModel(SearchOrderType.DISTANCE, activity.getString(R.string.search_activity_order_distance)))
        }
        if (onlineConfig.sortByMostPopular) {
            list.add(SearchOrderModel(SearchOrderType.MOST_POPULAR, activity.getString(R.string.search_activity_order_most_popular)))
        }
        if (onlineConfig.sortByMostRelated) {
            list.add(SearchOrderModel(SearchOrderType.MOST_RELATED, activity.getString(R.string.search_activity_order_most_related)))
        }
        return list
    }

    internal fun onOrderRadioButtonClick(index: Int, type: String?) {
        // index is zero-based, so the tracked value is index + 1. A null type is sent as an empty
        // string.
        sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_SELECT_FILTER, type ?: "", (index + 1).toLong())
        clearResults()
        // Distance ordering needs a location first. The order is stored now, and onFound runs the
        // search once a location arrives.
        if (type == SearchOrderType.DISTANCE.value) {
            currentRequest.order = SearchOrderType.DISTANCE.value
            requestLocationForDistanceOrder()
        } else {
            // The view is switched to the presentation the request last used, which is map only
            // when showInMap is true.
            searchViewState = when {
                currentRequest.showInMap == true -> SearchViewState.SEARCH_RESULT_MAP
                else -> SearchViewState.SEARCH_RESULT_LIST
            }
            searchWithOrder(type)
        }
    }

    /**
     * This is the only writer of searchPanelExpanded, so the margin binding is notified on every
     * change.
     */
    private fun setSearchPanelExpanded(value: Boolean) {
        searchPanelExpanded = value
        notifyPropertyChanged(BR.searchPanelMarginTop)
    }

    /**
     * The search restarts at page 1 with the new order, which may be null; results already shown
     * are cleared first.
     */
    private fun searchWithOrder(order: String?) {
        clearResults()
        resetRequestPaging()
        currentRequest.order = order
        fetchSearchResult(currentRequest)
    }

    /**
     * Expansion needs at least one non-empty suggestion section and a query that SearchModel
     * accepts. With no suggestions yet, for example right after start, the panel stays collapsed.
     */
    private fun canOpenBusinessSearch(): Boolean {
        return (businessSuggestions.isNotEmpty() ||
                businessSuggestionsInGuilds.isNotEmpty() ||
                businessSuggestionsInOrders.isNotEmpty() ||
                businessSuggestionsInBusinesses.isNotEmpty()) &&
                searchModel.isSearchQueryValid(businessSearchQuery)
    }

    /**
     * Any text typed but not submitted is discarded: the box is reset from the area filter the
     * request really uses. The panel switches to ADVANCE_SEARCH first, so resetting the text does
     * not start a new area lookup.
     */
    fun closeAreaSearch() {
        hideKeyboardAndClearFocus()
        clearAreaSuggestions()
        showAdvanceSearchPanel()
        updateAreaQueryFromFilter()
    }

    private fun showAdvanceSearchPanel() {
        searchPanelState = SearchPanelState.ADVANCE_SEARCH
        searchSuggestionsPanelState = SuggestionsPanelState.COLLAPSE
    }

    fun clearAreaSearchQuery() {
        areaSearchQuery = ""
        clearAreaSuggestions()
    }

    fun goToAreaSearchState() {
        searchPanelState = SearchPanelState.AREA_SEARCH
        // canExpandSuggestions returns true unconditionally, so this branch always chooses EXPAND.
        searchSuggestionsPanelState = if (canExpandSuggestions()) {
            SuggestionsPanelState.EXPAND
        } else {
            SuggestionsPanelState.COLLAPSE
        }
    }

    fun openOrderingPopup(view: View) {
        val popupWindow = ListPopupWindow(activity)
        popupWindow.anchorView = view
        // A negative offset of the anchor's height places the popup over the anchor instead of
        // below it, and its width matches the anchor.
        popupWindow.verticalOffset = -view.measuredHeight
        popupWindow.width = view.measuredWidth
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isModal = true
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.box_white_padding_4dp))
        popupWindow.setListSelector(ContextCompat.getDrawable(activity, R.drawable.transparent))
        popupWindow.setAdapter(SearchOrderAdapter(activity, orderTypes))
        // The item click listener receives the popup, this view model and the anchor; the handling
        // of the chosen row lives in OrderPopupItemClickListener.
        popupWindow.setOnItemClickListener(OrderPopupItemClickListener(popupWindow, this, view))
        popupWindow.show()
    }

    fun openFiltersDrawer() {
        sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_FILTERS)
        // The drawer is first loaded with the request's current filters, so it shows what the next
        // search will send; with no filters, the fragment keeps what it had.
        currentRequest.filters
                ?.toStandard()
                ?.let { searchFilterFragment.setFilter(it) }
        filterDrawerState = FilterDrawerState.OPEN
    }

    override fun dispose() {
        compositeDisposable.dispose()
        // The three request disposables are held in their own fields, not in compositeDisposable,
        // so they are disposed separately here.
        disposeRequests()
        searchModel.dispose()
        super.dispose()
    }

    fun closeFilterDrawer() {
        filterDrawerState = FilterDrawerState.CLOSE
    }

    /**
     * Clearing the loading flags keeps spinners from staying on after a cancel. Nulling the fields
     * makes the observe methods register again on the next focus gain, and until then the fetch
     * methods do nothing.
     */
    private fun disposeRequests() {
        businessSuggestionsDisposable?.dispose()
        businessSuggestionsDisposable = null
        isLoadingBusinessSuggestions = false
        areaSuggestionsDisposable?.dispose()
        areaSuggestionsDisposable = null
        isLoadingAreaSuggestions = false
        searchResultsDisposable?.dispose()
        searchResultsDisposable = null
    }

    /**
     * This view model becomes the listener, and the screen switches to GET_LOCATION. After 500 ms,
     * posted on the calling thread's looper, the fragment is asked to check the location again.
     */
    private fun requestLocationForDistanceOrder() {
        getLocationFragment.onLocationFoundListener = this
        searchViewState = SearchViewState.GET_LOCATION
        Handler().postDelayed({
            getLocationFragment.recheckLocation()
        }, 500)
    }

    override fun onFound(location: Location) {
        // Unregistering makes the listener one-shot, so a later location update does not start
        // another search.
        getLocationFragment.onLocationFoundListener = null
        // If the user chose another ordering while waiting, the location is ignored.
        if (currentRequest.order != SearchOrderType.DISTANCE.value) return
        searchViewState = when {
            currentRequest.showInMap == true -> SearchViewState.SEARCH_RESULT_MAP
            else -> SearchViewState.SEARCH_RESULT_LIST
        }
        searchWithOrder(SearchOrderType.DISTANCE.value)
    }

    fun tryOpenBusinessSearch() {
        if (canOpenBusinessSearch()) {
            searchPanelState = SearchPanelState.BUSINESS_SEARCH
            searchSuggestionsPanelState = SuggestionsPanelState.EXPAND
        }
    }

    /**
     * The suggestions do not come back from this call. They arrive through the observer that
     * observeBusinessSuggestions registered, which is why an unregistered observer makes this
     * return early.
     */
    private fun fetchBusinessSuggestions(value: String) {
        if (businessSuggestionsDisposable == null) return
        isLoadingBusinessSuggestions = true
        searchModel.fetchSuggestionsForBusiness(value)
    }

    private fun clearBusinessSuggestions() {
        businessSuggestions = listOf()
        businessSuggestionsInGuilds = listOf()
        businessSuggestionsInOrders = listOf()
        businessSuggestionsInBusinesses = listOf()
    }

    private fun applyAreaSelection(area: StandardAreaModel) {
        areaSearchQuery = area.address
        // The near-me area is recognised by its id. Example: nearMeArea has id Int.MAX_VALUE and
        // gives AreaFilter(isNearMe = true), while any other area gives a filter holding only its
        // address text.
        currentRequest.areaFilter = when {
            area.id == Int.MAX_VALUE -> AreaFilter(isNearMe = true)
            else -> AreaFilter(areaString = area.address)
        }
        showAdvanceSearchPanel()
        clearAreaSuggestions()
        clearResults()
        resetRequestPaging()
        // Every area change clears the results and starts again from page 1 with the new area
        // filter.
        fetchSearchResult(currentRequest)
    }

    /**
     * Each replacement of the request also resets its paging and refreshes the guild chip bound to
     * currentGuild.
     */
    private fun setCurrentRequest(request: SearchResultRequest) {
        currentRequest = request
        resetRequestPaging()
        notifyPropertyChanged(BR.currentGuild)
    }

    /**
     * Copies a destination param into the visible state: both query boxes, the checked ordering
     * and the list or map view. It does not touch currentRequest, so callers set that themselves.
     */
    private fun applyParamToSearch(destinationParam: StandardDestinationParamModel) {
        businessSearchQuery = destinationParam.searchQuery
        // Both the near-me case and the case with no area text show the near-me label;
        // nearMeArea.address comes from the same string resource.
        areaSearchQuery = if (destinationParam.areaFilter.isNearMe == true) {
            activity.getString(R.string.search_activity_area_search_near_me)
        } else if (!destinationParam.areaFilter.areaString.isNullOrBlank()) {
            destinationParam.areaFilter.areaString!!
        } else {
            nearMeArea.address
        }
        // Only the first selected order item counts. An order type with no matching entry in
        // orderTypes sets selectedOrderingType to null.
        destinationParam.orders.items
                .firstOrNull { it.isSelected }
                ?.orderType
                ?.let { orderType ->
                    selectedOrderingType = orderTypes.firstOrNull { it.type == SearchOrderType.getByValue(orderType.value) }
                }
        clearBusinessSuggestions()
        clearAreaSuggestions()
        // A param coming from the pre-search screen starts in the list view, and showInMap then
        // overrides that with the map.
        if (searchViewState == SearchViewState.PRE_SEARCH) {
            searchViewState = SearchViewState.SEARCH_RESULT_LIST
        }
        if (destinationParam.showInMap) {
            searchViewState = SearchViewState.SEARCH_RESULT_MAP
        }
        notifyPropertyChanged(BR.togglePresentationImageResource)
        showAdvanceSearchPanel()
    }

    fun handleSearchRequestFromOtherForms(param: StandardDestinationParamModel) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        hideKeyboardAndClearFocus()
        applyParamToSearch(param)
        setCurrentRequest(param.toSearchResultRequest())
        // This is set after applyParamToSearch and setCurrentRequest, so that later back presses
        // from the advanced panel finish the activity.
        isRequestFromOtherForms = true
        // A selected DISTANCE order waits for a location, just as an ordering chosen from the
        // popup does.
        if (param.orders.items.any { it.isSelected && it.orderType == SearchOrderType.DISTANCE }) {
            requestLocationForDistanceOrder()
        } else {
            clearResults()
            // Other orders search after a 300 ms delay, posted on the calling thread's looper,
            // using whatever currentRequest holds at that moment.
            Handler().postDelayed({
                fetchSearchResult(currentRequest)
            }, 300)
        }
    }

    /**
     * Every caller shown passes currentRequest, so normalizeRequest changes the shared request in
     * place. Any pending suggestion lookups are cancelled together with the previous search.
     */
    internal fun fetchSearchResult(request: SearchResultRequest) {
        normalizeRequest(request)
        disposeRequests()
        hideNoResults()
        searchResultsDisposable = searchModel.getSearchResults(request)
                .doOnSubscribe { showProgress() }
                .doFinally { hideProgress() }
                .subscribe({
                    if (searchViewState == SearchViewState.SEARCH_RESULT_LIST) onResponse.onNext(Unit)
                    onSearchResultLoaded(it)
                }, {
                    it.printStackTrace()
                    // A failed call marks both result fragments refreshable and shows no message.
                    setResultsFragmentsAsRefreshable(true)
                })
    }

    private fun normalizeRequest(request: SearchResultRequest) {
        // A request with no area of any kind, whether near-me, text, circle or rectangle, is sent
        // as near-me.
        if ((request.areaFilter?.isNearMe == null || request.areaFilter?.isNearMe == false) &&
                request.areaFilter?.areaString.isNullOrBlank() &&
                request.areaFilter?.circular == null &&
                request.areaFilter?.rectangularArea == null) {
            request.areaFilter = AreaFilter(isNearMe = true)
        }
        // only selected categories and toggles are sent with the request
        request.filters?.categories = request.filters?.categories?.filter { it.isSelected == true }
        request.filters?.toggles = request.filters?.toggles?.filter { it.isSelected == true }
        // This overrides whatever the caller set. Page 1 always asks for "both", and every later
        // page asks for "regular".
        request.businessType = if (request.regularPage == 1) "both" else "regular"
    }

    private fun onSearchResultLoaded(model: StandardSearchResultModel) {
        // The checked ordering follows the order the server reports it used, not the one that was
        // requested. An unknown value unchecks every entry.
        selectedOrderingType = orderTypes.firstOrNull { it.type == SearchOrderType.getByValue(model.order) }
        // Special businesses are kept only on the first page. Later pages add only regular ones to
        // the fragments.
        if (currentRequest.regularPage > 1) {
            model.specialBusinesses.clear()
        }
        addResults(model)
        // "No results" is shown only when page 1 is empty. An empty later page leaves the earlier
        // results on screen and is handled by noMorePages below.
        if (model.specialBusinesses.size + model.regularBusinesses.size == 0 && currentRequest.regularPage == 1) {
            setResultsFragmentsAsRefreshable(true)
            showNoResults()
        } else {
            setResultsFragmentsAsRefreshable(false)
            hideNoResults()
        }
        // The server's filters replace the request's filters, and the filter count, the guild chip
        // and the drawer are refreshed from them.
        currentRequest.filters = model.filters.toRequest()
        updateFiltersCount(currentRequest.filters?.toStandard())
        notifyPropertyChanged(BR.currentGuild)
        searchFilterFragment.setFilter(model.filters)
        // noMorePages is true when paging must stop: on page 12, when the page
        // held no businesses, or when the inner check fails. For example, a regular page with 10
        // regular businesses gives 10 % 10 == 0, so it stays false and another page may load,
        // while 7 businesses give true and paging ends.
        noMorePages = !(currentRequest.regularPage != 12 &&
                (model.specialBusinesses.isNotEmpty() || model.regularBusinesses.isNotEmpty()) &&
                if (currentRequest.businessType != "regular" &&
                        (model.specialBusinesses.isNotEmpty() || model.regularBusinesses.isEmpty())) {
                    // This branch is reached only on a "both" page, that is page 1. Example: 3
                    // special and 0 regular gives false || false, so noMorePages becomes true; 3
                    // special and 5 regular gives true, so paging goes on.
                    model.specialBusinesses.isEmpty() || model.regularBusinesses.isNotEmpty()
                } else {
                    model.regularBusinesses.size % 10 == 0
                })
    }

    private fun clearAreaSuggestions() {
        areaSuggestions = listOf()
    }

    private fun updateFiltersCount(filter: StandardFilterModel?) {
        val filterWithoutUnselected = StandardFilterModel(
                filter?.toggles?.filter { it.isSelected } ?: listOf(),
                filter?.categories?.filter { it.isSelected } ?: listOf())
        val count = filterWithoutUnselected.categories.size + filterWithoutUnselected.toggles.size
        // Only selected toggles and categories are counted. Example: two categories and one toggle
        // give "3", while zero gives null rather than "0".
        selectedFiltersCount = if (count == 0) null else count.toString()
    }

    private fun canExpandSuggestions(): Boolean {
        return true
    }

    /**
     * The query is reset first, and its setter already collapses the panel through
     * resetSearchPanelState(false). The second call does the same again and also empties the
     * suggestion rows.
     */
    fun resetBusinessSearchState() {
        resetBusinessSearch()
        resetSearchPanelState(false)
    }

    private fun resetBusinessSearch() {
        businessSearchQuery = ""
        clearBusinessSuggestions()
    }

    /**
     * Before any search, the panel goes back to business search with the suggestions collapsed.
     * After a search, area search is closed and its text restored; any other state shows the
     * advanced panel.
     */
    fun resetSearchPanelState(clearFocus: Boolean = true) {
        if (clearFocus) hideKeyboardAndClearFocus()
        if (searchViewState == SearchViewState.PRE_SEARCH) {
            searchPanelState = SearchPanelState.BUSINESS_SEARCH
            searchSuggestionsPanelState = SuggestionsPanelState.COLLAPSE
        } else {
            if (searchPanelState == SearchPanelState.AREA_SEARCH) {
                closeAreaSearch()
            } else {
                showAdvanceSearchPanel()
            }
        }
    }

    private fun showBusinessSuggestions(titleSuggesterModel: StandardTitleSuggesterModel) {
        val inflater = LayoutInflater.from(activity)
        // Long queries are shortened for the labels. Example: a 12-character query becomes its
        // first 7 characters plus "…", while queries of 10 characters or fewer are shown whole.
        val businessSearchQueryDisplayText = when {
            businessSearchQuery.length > 10 -> businessSearchQuery
                    .subSequence(0, 7)
                    .toString() + "…"
            else -> businessSearchQuery
        }
        val suggestionLabelSearchQuery = StandardLabelModel(
                "#8C8C8C",
                "جستجوی \"$businessSearchQueryDisplayText\" ",
                true,
                activity.resources.getDimensionPixelSize(R.dimen.search_suggestion_section_label_size_small))
        // The titles section needs its online switch and a query at least as long as the
        // configured minimum. It shows at most 3 items, and a click opens the business directly.
        businessSuggestions = if (onlineConfig.suggestionSectionBusinessTitles && businessSearchQuery.length >= onlineConfig.inputLengthSuggestionSectionBusinessTitles) {
            titleSuggesterModel.suggestions
                    .firstOrNull { it.type == SuggestionType.BUSINESSES }
                    ?.items
                    ?.asSequence()
                    ?.take(3)
                    ?.mapIndexed { _, model ->
                        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.search_suggestion_item_view, null, false)
                        val viewModel = SearchSuggestionViewModel(activity, model) {
                            onBusinessSuggestionClick(it, SuggestionType.BUSINESSES)
                        }
                        viewModel.showIconBackground = false
                        viewModel.showIconRounded = true
                        binding.setVariable(BR.viewModel, viewModel)
                        binding.executePendingBindings()
                        return@mapIndexed binding.root
                    }
                    ?.toList() ?: listOf()
        } else listOf()
        // At most 3 guild rows. The tracked value is the id of the first selected category's guild
        // and the row's 1-based position.
        businessSuggestionsInGuilds = if (onlineConfig.suggestionSectionGuilds) {
            titleSuggesterModel.suggestions
                    .firstOrNull { it.type == SuggestionType.GUILDS }
                    ?.items
                    ?.asSequence()
                    ?.take(3)
                    ?.mapIndexed { index: Int, model ->
                        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.search_suggestion_item_view, null, false)
                        binding.setVariable(BR.viewModel, SearchSuggestionViewModel(activity, model) {
                            // index is zero-based, so the first row is tracked as position 1.
                            sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_SUGGESTION_SELECT_GUILD, it.filters.categories.firstOrNull { category -> category.isSelected }
                                    ?.guild
                                    ?.id?.toString() ?: "", index + 1L)
                            onBusinessSuggestionClick(it, SuggestionType.GUILDS)
                        })
                        binding.executePendingBindings()
                        binding.root
                    }
                    ?.toList() ?: listOf()
        } else listOf()
        // Built once per reply from the query and the request's current area. The leading row
        // below searches this param when clicked.
        val paramToSearch = toDestinationParam(currentRequest
                .areaFilter
                ?.toStandard())
        // At most 2 rows. Each keeps label 1 of its model after the query label and a fixed label,
        // so every item must carry at least two labels.
        businessSuggestionsInBusinesses = if (onlineConfig.suggestionSectionBusinesses) {
            val temp = titleSuggesterModel.suggestions
                    .firstOrNull { it.type == SuggestionType.BUSINESS }
                    ?.items
                    ?.asSequence()
                    ?.take(2)
                    ?.mapIndexed { i, model ->
                        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.search_suggestion_item_view, null, false)
                        binding.setVariable(BR.viewModel, SearchSuggestionViewModel(activity,
                                model.copy(labels = listOf(
                                        suggestionLabelSearchQuery,
                                        StandardLabelModel(label = "در صنف "),
                                        model.labels[1])
                                )) {
                            sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_SUGGESTION_SELECT_GUILD_QUERY, it.filters.categories.firstOrNull { category -> category.isSelected }
                                    ?.guild
                                    ?.id?.toString() ?: "", i + 1L)
                            onBusinessSuggestionClick(it, SuggestionType.BUSINESS)
                        })
                        binding.executePendingBindings()
                        binding.root
                    }?.toMutableList()
            // The leading row is added only when the server sent this section. When temp is null
            // the whole section stays empty.
            temp?.add(0, DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.search_suggestion_item_view, null, false)
                    .let {
                        it.setVariable(BR.viewModel, SearchSuggestionViewModel(activity,
                                StandardSuggestionItemModel(labels = listOf(
                                        suggestionLabelSearchQuery,
                                        StandardLabelModel(label = "در همه اصناف"))
                                )) {
                            onBusinessSuggestionClick(paramToSearch)
                        })
                        it.executePendingBindings()
                        it.root
                    })
            temp ?: listOf()
        } else listOf()
        // Unlike the other sections, every order item is shown, with no limit. Each row keeps its
        // model's label 1 after the query label.
        businessSuggestionsInOrders = if (onlineConfig.suggestionSectionOrders) titleSuggesterModel.suggestions
                .firstOrNull { it.type == SuggestionType.ORDERS }
                ?.items
                ?.mapIndexed { _, model ->
                    val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.search_suggestion_item_view, null, false)
                    binding.setVariable(BR.viewModel, SearchSuggestionViewModel(activity,
                            model.copy(labels = listOf(
                                    suggestionLabelSearchQuery,
                                    model.labels[1])
                            )
                    ) {
                        onBusinessSuggestionClick(it)
                    })
                    binding.executePendingBindings()
                    return@mapIndexed binding.root
                } ?: listOf() else listOf()
        // The panel expands only if the new rows give canOpenBusinessSearch a non-empty section.
        tryOpenBusinessSearch()
    }

    /**
     * Clicks on BUSINESSES rows go to that business through DestinationHandler and leave the
     * search untouched; nothing happens if no intent comes back. Every other suggestion type, and
     * null, runs a fresh search from the param.
     */
    internal fun onBusinessSuggestionClick(destinationParam: StandardDestinationParamModel, suggestionType: SuggestionType? = null) {
        when (suggestionType) {
            SuggestionType.BUSINESSES -> {
                val intent = destinationHandler.getIntent(StandardDestinationModel(type =
                DestinationAction.Type.BUSINESS.value, param = destinationParam))
                if (intent != null) {
                    navigationSource.onNext(DunroViewModel.NavigationModel(intent))
                }
                return
            }
            else -> {

            }
        }
        // The param is copied into the visible state before the request is replaced, and the old
        // results are then cleared before the fetch.
        hideKeyboardAndClearFocus()
        applyParamToSearch(destinationParam)
        setCurrentRequest(destinationParam.toSearchResultRequest())
        clearResults()
        fetchSearchResult(currentRequest)
    }

    /**
     * Disposing first removes the area observer. When applyAreaSelection later sets
     * areaSearchQuery, fetchAreaSuggestions therefore returns early instead of looking up the
     * chosen text.
     */
    private fun selectArea(
            activityNavigatorModel: StandardAreaModel) {
        disposeRequests()
        hideKeyboardAndClearFocus()
        // Only areas with a non-blank address are saved to the history. Failures while saving are
        // ignored.
        if (!activityNavigatorModel.address.isBlank()) {
            compositeDisposable.add(searchModel.saveLastSeenArea(activityNavigatorModel).subscribe({}, {}))

        }
        // Tracking follows the near-me id, so an area typed with the near-me label is tracked too,
        // because the editor action maps it to nearMeArea.
        if (activityNavigatorModel.id == nearMeArea.id) {
            sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_AROUND_ME)
        }
        applyAreaSelection(activityNavigatorModel)
    }

    /**
     * At most the first 3 areas are shown, each with a marker icon. A reply with no areas clears
     * the list.
     */
    private fun showAreaSuggestions(model: StandardAreaSuggestionModel) {
        val inflater = LayoutInflater.from(activity)
        val icon = ContextCompat.getDrawable(activity, R.drawable.ic_marker_black_18dp)
        if (model.areas.isNotEmpty()) {
            areaSuggestions = model.areas
                    .asSequence()
                    .take(3)
                    .map { activityNavigatorModel ->
                        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.search_suggestion_item_view, null, false)
                        val vm = SearchSuggestionViewModel(
                                activity,
                                StandardSuggestionItemModel(labels = listOf(StandardLabelModel(label = activityNavigatorModel.address)))
                        ) {
                            sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_SELECT_AREA, activityNavigatorModel.id.toString())
                            selectArea(activityNavigatorModel)
                        }
                        vm.iconDrawable = icon
                        vm.showIconBackground = false
                        vm.iconTintColor = ContextCompat.getColor(activity, R.color.primary_icon_color_light)
                        binding.setVariable(BR.viewModel, vm)
                        binding.executePendingBindings()
                        return@map binding.root
                    }
                    .toList()
        } else {
            clearAreaSuggestions()
        }
    }

    /**
     * Shows the first 3 saved areas with a history icon. Selecting one runs the same selectArea
     * path as a suggestion.
     */
    private fun showAreaHistory(data: List<StandardAreaModel>) {
        val inflater = LayoutInflater.from(activity)
        val icon = ContextCompat.getDrawable(activity, R.drawable.ic_past_black_24dp)
        areaHistory = data
                .asSequence()
                .take(3)
                .map { activityNavigatorModel ->
                    val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.search_suggestion_item_view, null, false)
                    val vm = SearchSuggestionViewModel(
                            activity,
                            StandardSuggestionItemModel(labels = listOf(StandardLabelModel(label = activityNavigatorModel.address)))
                    ) {
                        sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_SELECT_AREA_HISTORY, activityNavigatorModel.id.toString())
                        selectArea(activityNavigatorModel)
                    }
                    vm.iconDrawable = icon
                    vm.showIconBackground = false
                    vm.iconTintColor = ContextCompat.getColor(activity, R.color.black)
                    binding.setVariable(BR.viewModel, vm)
                    binding.executePendingBindings()
                    return@map binding.root
                }
                .toList()
    }

    /**
     * Reads the current businessSearchQuery. The result always asks for "both", page 1, and a
     * checked SCORE_DISTANCE_RATE order, and a null area falls back to
     * StandardAreaFilterModel(true).
     */
    private fun toDestinationParam(areaFilter: StandardAreaFilterModel?): StandardDestinationParamModel {
        return StandardDestinationParamModel(
                businessType = "both",
                searchQuery = businessSearchQuery,
                areaFilter = areaFilter ?: StandardAreaFilterModel(true),
                orders = StandardSearchOrderModel(items = listOf(StandardSearchOrderItemModel(true, SearchOrderType.SCORE_DISTANCE_RATE))),
                regularPage = 1,
                specialPage = 1)
    }

    /**
     * Results go to both fragments, so switching between list and map needs no new request.
     */
    private fun addResults(model: StandardSearchResultModel) {
        searchResultMapFragment.addResult(model)
        searchResultListFragment.addResult(model)
    }

    internal fun setResultsFragmentsAsRefreshable(refreshable: Boolean) {
        searchResultMapFragment.setRefreshableEnabled(refreshable)
        searchResultListFragment.setRefreshableEnabled(refreshable)
    }

    private fun showProgress() {
        searchResultMapFragment.showProgress()
        searchResultListFragment.showProgress()
    }

    private fun hideProgress() {
        searchResultMapFragment.hideProgress()
        searchResultListFragment.hideProgress()
    }

    /**
     * Only the list and map states toggle. showInMap is saved in the request so later searches,
     * for example through onOrderRadioButtonClick and onFound, return to the same view.
     */
    fun toggleResultViewMode() {
        when (searchViewState) {
            SearchViewState.SEARCH_RESULT_LIST -> {
                sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_RESULT_ON_MAP)
                searchViewState = SearchViewState.SEARCH_RESULT_MAP
                currentRequest.showInMap = true
            }
            SearchViewState.SEARCH_RESULT_MAP -> {
                sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_RESULT_ON_LIST)
                searchViewState = SearchViewState.SEARCH_RESULT_LIST
                currentRequest.showInMap = false
            }
            else -> {
            }
        }
        notifyPropertyChanged(BR.togglePresentationImageResource)
    }

    private fun clearResults() {
        searchResultMapFragment.clearResult()
        searchResultListFragment.clearResult()
    }

    private fun showNoResults() {
        searchResultListFragment.showNoResult()
        searchResultMapFragment.showNoResult()
    }

    private fun hideNoResults() {
        searchResultListFragment.hideNoResult()
        searchResultMapFragment.hideNoResult()
    }

    /**
     * Clearing both focus flags also runs their listeners with false, which does nothing.
     */
    private fun hideKeyboardAndClearFocus() {
        activity.hideKeyboard()
        etAreaSearchBoxHasFocus = false
        etBusinessSearchBoxHasFocus = false
    }

    private fun fetchAreaSuggestions(query: String) {
        if (areaSuggestionsDisposable == null) return
        isLoadingAreaSuggestions = true
        searchModel.getSuggestionsForAreaFilter(query)
    }

    /**
     * Registers the area observer only once per cycle; disposeRequests allows a new registration.
     * Both failure callbacks clear the loading flag.
     */
    private fun observeAreaSuggestions() {
        if (areaSuggestionsDisposable != null) return
        Timber.i("Registering observer for area suggestions")
        areaSuggestionsDisposable = searchModel.registerAreaSuggesterObserver({
            isLoadingAreaSuggestions = false
            showAreaSuggestions(it)
        }, {
            isLoadingAreaSuggestions = false
            it.printStackTrace()
        }, {
            isLoadingAreaSuggestions = false
            it.printStackTrace()
        })
    }

    private fun observeBusinessSuggestions() {
        if (businessSuggestionsDisposable != null) return
        businessSuggestionsDisposable = searchModel.registerBusinessSuggesterObserver({
            isLoadingBusinessSuggestions = false
            // The query is checked again when the reply arrives, because it may have become
            // invalid while the call was running; stale rows are then dropped instead of being
            // shown.
            if (searchModel.isSearchQueryValid(businessSearchQuery)) {
                showBusinessSuggestions(it)
            } else {
                clearBusinessSuggestions()
                resetSearchPanelState(false)
            }
        }, {
            isLoadingBusinessSuggestions = false
            it.printStackTrace()
        }, {
            isLoadingBusinessSuggestions = false
            it.printStackTrace()
        })
    }

    /**
     * Paging is reset to its starting point: "both" on page 1 for both lists, with paging allowed
     * again.
     */
    private fun resetRequestPaging() {
        currentRequest.businessType = "both"
        currentRequest.regularPage = 1
        currentRequest.specialPage = 1
        noMorePages = false
    }

    /**
     * OPEN unlocks the filter drawer and CLOSE locks it shut, through the filterDrawerState
     * setter.
     */
    enum class FilterDrawerState {
        OPEN, CLOSE
    }

    /**
     * ADVANCE_SEARCH is the panel shown with results, and fragmentContainerTopPadding gives it 180
     * dp instead of 80.
     */
    enum class SearchPanelState {
        BUSINESS_SEARCH, AREA_SEARCH, ADVANCE_SEARCH
    }

    enum class SuggestionsPanelState {
        COLLAPSE, EXPAND
    }

    /**
     * GET_LOCATION is shown while a distance-ordered search waits for onFound.
     */
    enum class SearchViewState {
        PRE_SEARCH, SEARCH_RESULT_LIST, SEARCH_RESULT_MAP, GET_LOCATION
    }

    /**
     * Filters from the drawer replace the request's filters, and the search restarts at page 1.
     */
    fun onFiltersChanged(filter: StandardFilterModel) {
        clearResults()
        updateFiltersCount(filter)
        currentRequest.filters = filter.toRequest()
        notifyPropertyChanged(BR.currentGuild)
        resetRequestPaging()
        fetchSearchResult(currentRequest)
    }

    fun requestNextSearchPage() {
        // A true noMorePages (see onSearchResultLoaded) blocks the request, so the next page is
        // fetched only while it is false.
        if (noMorePages) return
        // The tracked value is the page number about to be fetched; regularPage is still the
        // current page at this point.
        sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_RESULT_ON_MAP, "", currentRequest.regularPage + 1L)
        currentRequest.businessType = "regular"
        currentRequest.regularPage++
        fetchSearchResult(currentRequest)
    }

    /**
     * The permission result is forwarded to all three fragments that show location-dependent
     * content.
     */
    fun onLocationPermissionResult(isPermissionGranted: Boolean) {
        searchPreFragment.onLocationPermissionRequestResult(isPermissionGranted)
        searchResultListFragment.onLocationPermissionRequestResult(isPermissionGranted)
        searchResultMapFragment.onLocationPermissionRequestResult(isPermissionGranted)
    }

    /**
     * Does nothing when no guild is selected. Otherwise the category whose guild id matches is
     * removed, and the search reruns from page 1.
     */
    fun requestSearchWithoutGuild() {
        currentGuild?.let { guild ->
            currentRequest.filters?.categories
                    ?.firstOrNull { it.guild?.id == guild.id }
                    ?.let { category ->
                        currentRequest.filters?.categories = currentRequest.filters?.categories?.minus(category)
                    }
            resetRequestPaging()
            clearResults()
            fetchSearchResult(currentRequest)
            notifyPropertyChanged(BR.currentGuild)
        }
    }

    /**
     * Without force, this only collapses an expanded panel; a collapsed panel is left alone. With
     * force, it toggles either way. The map's top margin follows, max when expanded and min when
     * collapsed.
     */
    fun toggleSearchPanel(forceToggle: Boolean) {
        if (!forceToggle && !searchPanelExpanded) return
        setSearchPanelExpanded(!searchPanelExpanded)
        searchResultMapFragment.changeTopMargin(when {
            searchPanelExpanded -> activity.resources.getDimensionPixelSize(R.dimen.search_in_this_area_top_margin_max)
            else -> activity.resources.getDimensionPixelSize(R.dimen.search_in_this_area_top_margin_min)
        })
    }

    /**
     * The rectangle replaces any near-me, text or circle area. The area box text is not updated
     * here.
     */
    fun requestSearchInRectangularArea(rectangularArea: StandardRectangularAreaModel) {
        clearResults()
        showAdvanceSearchPanel()
        resetRequestPaging()
        currentRequest.areaFilter = AreaFilter(rectangularArea = rectangularArea.toRequest())
        fetchSearchResult(currentRequest)
    }

    /**
     * Repeats the request with its current page and filters, without resetting paging.
     */
    fun repeatCurrentRequest() {
        fetchSearchResult(currentRequest)
    }

    /**
     * Back presses unwind one layer at a time, and only the first matching case runs. Example: on
     * the map with the panel collapsed, the first press expands the panel and the second returns
     * to the list.
     */
    fun goToPreviousState() {
        when {
            filterDrawerState == FilterDrawerState.OPEN -> filterDrawerState = FilterDrawerState.CLOSE
            searchSuggestionsPanelState == SuggestionsPanelState.EXPAND -> resetSearchPanelState()
            searchPanelState == SearchPanelState.AREA_SEARCH -> closeAreaSearch()
            searchViewState == SearchViewState.SEARCH_RESULT_MAP && !searchPanelExpanded -> toggleSearchPanel(true)
            searchViewState == SearchViewState.SEARCH_RESULT_MAP -> searchViewState = SearchViewState.SEARCH_RESULT_LIST
            // A search opened from another screen skips the reset and finishes the activity.
            searchPanelState == SearchPanelState.ADVANCE_SEARCH && !isRequestFromOtherForms -> resetToInitialState()
            else -> activity.finish()
        }
    }

    /**
     * Puts the screen back into the state the constructor left it in. Observers, queries, results,
     * request and filters are cleared, and the keyboard is raised again.
     */
    private fun resetToInitialState() {
        searchViewState = SearchViewState.PRE_SEARCH
        searchPanelState = SearchPanelState.BUSINESS_SEARCH
        searchSuggestionsPanelState = SuggestionsPanelState.COLLAPSE
        disposeRequests()
        clearAreaSearchQuery()
        resetBusinessSearch()
        clearResults()
        setCurrentRequest(toDestinationParam(StandardAreaFilterModel(true)).toSearchResultRequest())
        updateFiltersCount(StandardFilterModel())
        searchFilterFragment.setFilter(StandardFilterModel())
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // Setting focus runs the business focus listener again, which registers a new business
        // suggestion observer and clears isRequestFromOtherForms.
        etBusinessSearchBoxHasFocus = true
    }

    fun searchBusinessesNearMe() {
        hideKeyboardAndClearFocus()
        selectArea(nearMeArea)
    }

    /**
     * Near-me shows its label and text areas show their text. Rectangle or circle areas have
     * neither, so they give an empty box.
     */
    private fun updateAreaQueryFromFilter() {
        areaSearchQuery = when (currentRequest.areaFilter?.isNearMe == true) {
            true -> activity.getString(R.string.search_activity_area_search_near_me)
            false -> when (currentRequest.areaFilter?.areaString.isNullOrBlank()) {
                true -> ""
                false -> currentRequest.areaFilter?.areaString ?: ""
            }
        }
    }

}
