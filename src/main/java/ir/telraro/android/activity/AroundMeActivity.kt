/*
 * Shows nearby businesses on a Google map and in a horizontal card list, driven by a strip of
 * guild menu items. onCreate asks LocationProvider for a location, then startIfPossible gets the
 * map asynchronously, and init builds the views and loads the menu. Clicking a menu item resolves
 * a position and calls startSearch, which updates the shared Search model, and getPagesFromServer
 * subscribes searchResultObserver. Each page adds markers through setUpMap and cards through
 * bAdapter in the same order, so an index in one list selects the matching entry in the other.
 * Scrolling the list selects a marker, tapping a marker scrolls the list, and moving the camera
 * more than 100 meters from the stored center offers a new search there.
 */
package ir.telraro.android.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.core.view.ViewCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.EventLabel
import ir.telraro.android.R
import ir.telraro.android.ScreenName
import ir.telraro.android.ScreenName2
import ir.telraro.android.ScreenType
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.dialog.MessageDialog
import ir.telraro.android.mainpage.listener.PagerScrollListener
import ir.telraro.android.model.AroundMeMenu
import ir.telraro.android.model.AroundMeMenuItem
import ir.telraro.android.model.Business
import ir.telraro.android.model.OldSearchResult
import ir.telraro.android.model.Search
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.DialogHelper
import ir.telraro.android.util.LocationProvider
import ir.telraro.android.util.Logger
import ir.telraro.android.util.ScreenUtils
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.CustomToolbar

import org.json.JSONException
import org.json.JSONObject

import rx.Observer
import rx.Subscription

/**
 * Keeps the map, the current query and its results in mutable fields that the listeners below
 * share; the parts that need the map only run after onMapReady has set mMap.
 */
class AroundMeActivity : AppCompatActivity() {
    /**clicked item for emphasizing [AroundMeGuildListItemView]*/
    lateinit private var clickedItem: AroundMeGuildListItemView

    val mHandler = Handler(Looper.getMainLooper())
    private val CAMERA_SPEED = 200
    /**
     * Index of the menu item to select when the intent has no usable index; createMenu clicks it
     * once the menu is built, and that click starts the first search.
     */
    private val DEFAULT_SELECTED_ITEM = 1
    /**
     * Zoom level used when centering on a selected marker, on the user location, or on the startup
     * position.
     */
    private val DEFAULT_ZOOM = 18f
    private val SEARCH_AREA_RADIUS = "2"
    private var mMap: GoogleMap? = null

    /**
     * Index of the highlighted menu item; selectItem clears the old one before it stores the new
     * one.
     */
    private var selectedPosition: Int = 0
    /**
     * Mirrors the map's traffic layer so the toolbar button can toggle it without querying the
     * map.
     */
    private var showTrafficEnabled: Boolean = false

    /**
     * Changed only through onLoading; getPagesFromServer returns early while it is true, so a
     * second request cannot start while one is pending.
     */
    private var isLoading: Boolean = false
    /**
     * Kept so that a new search can unsubscribe the pending one before the results are cleared.
     */
    private var searchSubscription: Subscription? = null
    private var llManager: LinearLayoutManager? = null
    /**
     * The marker drawn with the active pin; null until the first selection.
     */
    private var currentMarker: Marker?=null
    internal var context: Context = this
    /**
     * Startup camera position, replaced by the device location when one is available; also used as
     * the start point of direction links.
     */
    private var latitude = 35.7
    private var longitude = 51.39999999999998
    private val canClick = true
    /**
     * Kept in the same order as bAdapter.items, so a list position indexes its marker and
     * markers.indexOf gives the card position.
     */
    private var markers = ArrayList<Marker>()
    /**
     * Camera target that later camera moves are measured against; (0,0) means not yet set, and the
     * camera listener then takes the first target it sees.
     */
    private var center = LatLng(0.0, 0.0)
    /**
     * Search text of the last clicked menu item; it stays empty until then, which keeps the
     * search-in-this-area button hidden.
     */
    private var searchString = ""
    private val aroundmeGuildListItems = ArrayList<AroundMeGuildListItemView>()
    /**
     * One Search instance is reused for every query; updateSearchModel overwrites its text, order
     * and position.
     */
    private var searchModel = Search()
    /**
     * Menu item that is clicked once the menu is built; onCreate reads it from the intent JSON.
     */
    private var selectIndex = DEFAULT_SELECTED_ITEM
    /**
     * Makes the no-location message appear at most once for each activity instance.
     */
    private var noLocationDialogShown = false
    private var oldSearchResult = OldSearchResult()
    private val bAdapter = BAdapter(items = ArrayList<OldSearchResult.OldSearchResultBusiness>())
    /**
     * Screen width in pixels minus 36dp converted to pixels, computed once on first access.
     */
    val itemWidth by lazy {
        ScreenUtils.getInstance(context).screenSize[0] - AppUtils.dpToPx(context, 36f)
    }
    /**
     * Receives each page of search results. It replaces oldSearchResult with the new page object,
     * computes distances for the new businesses, adds their markers and cards, selects the first
     * marker on page one, and then decides whether the more button stays visible and which
     * end-of-results message to show.
     */
    val searchResultObserver: Observer<OldSearchResult> = object : Observer<OldSearchResult> {
        override fun onNext(sr: OldSearchResult) {
            onLoading(false)
            oldSearchResult = sr
            // map is used only for its side effect of setting each business's local distance
            // before the cards are bound.
            oldSearchResult.newData.map {
                it.setLocalDistance(context)
            }
            // Markers are added before the adapter items, so both lists grow by the same page in
            // the same order.
            setUpMap(sr.newData)
            bAdapter.items.addAll(oldSearchResult.newData)
            bAdapter.notifyDataSetChanged()
            // On the first page clearMap has just emptied markers, so markers[0] is the first
            // business of this page.
            if (oldSearchResult.current_page == 1 && oldSearchResult.allData.isNotEmpty()) {
                changeSelectedMarkerTo(markers[0])
            }
            if (oldSearchResult.existMoreData() && oldSearchResult.allData.isNotEmpty()) {
                findViewById<CustomTextView>(R.id.btnMoreResult).visibility = View.VISIBLE
            } else {
                findViewById<CustomTextView>(R.id.btnMoreResult).visibility = View.GONE
            }
            // When no more pages exist, the message depends on the reason: no results at all, the
            // page cap was reached, or the last of several pages arrived; a single page with
            // results shows no message.
            if (!oldSearchResult.existMoreData()) {
                if (oldSearchResult.allData.isEmpty()) {
                    showMessage(getString(R.string.no_result))
                } else if (oldSearchResult.isLastPageExceed()) {
                    showMessage(getString(R.string.no_more_than_100_page_data))
                } else if (oldSearchResult.last_page > 1) {
                    showMessage(getString(R.string.no_more_data))
                }
            }
        }

        override fun onCompleted() {}

        // Also ends the loading state, so the more button is enabled again for a retry.
        override fun onError(e: Throwable) {
            showMessage(getString(R.string.load_error))
            onLoading(false)
        }
    }

    /**
     * Moves the active pin from the current marker to the given one and animates the camera to it.
     * The steps are listed so the old marker is dimmed before currentMarker is replaced, and the
     * camera step reads currentMarker, so it relies on the reassignment that comes before it.
     */
    private fun changeSelectedMarkerTo(marker: Marker) {
        ActivityUtils.runSteps(
                {// set the current marker's icon to inactive
                    currentMarker?.setIcon(ActivityUtils.pinIcon(R.drawable.default_pin_inactive))
                },
                {// change marker
                    currentMarker = marker
                },
                {// set the new marker's icon to active
                    marker.setIcon(ActivityUtils.pinIcon(R.drawable.default_pin_active))
                },
                {
                    //move camera to the selected marker
                    mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(currentMarker?.position, DEFAULT_ZOOM))
                }
        )
    }

    /**
     * Shared between the RecyclerView and the marker click listener, which reads its dontInterfear
     * flag.
     */
    private val scrollChangeListener = BScrollChangedListener()
    /**
     * Removes every marker from the map and starts a fresh list, so indices begin at zero again
     * for the next search.
     */
    private fun clearMap() {
        markers.forEach { it.remove() }
        markers = ArrayList<Marker>()
    }

    /**
     * Builds one guild view per menu item inside guildScroll. Each click highlights the item and
     * animates it, then searches around the device location or, if there is none, around the
     * camera target. After building, it clicks the item at selectIndex, which triggers the first
     * search, and a second block scrolls the strip after 100 ms.
     */
    private fun createMenu(items: ArrayList<AroundMeMenuItem>) {
        runOnUiThread {
            // Removes views from an earlier build before the new ones are added.
            findViewById<LinearLayout>(R.id.guildScroll).removeAllViews()
            (0 until items.size).forEach { i ->
                val catItem = items[i]
                val l = AroundMeGuildListItemView(context)
                aroundmeGuildListItems.add(l)
                l.setupFromAroundMeMenuItem(catItem)
                l.view.setOnClickListener {
                    val map = mMap
                    // Clicks are ignored until the map is ready, because the search needs the
                    // camera target as a fallback.
                    if (map != null && canClick) {
                        Analytics.logEvent(AnalyticsCategory.AROUND_ME, AnalyticsAction.AROUND_ME_SELECT_GUILD, "", 0L)
                        clickedItem = l
                        l.performClickAnimation(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {
                                // Highlighting starts with the animation, while the location
                                // lookup and search wait for the animation to end.
                                selectItem(i)
                            }

                            override fun onAnimationEnd(animation: Animation) {
                                // Stored so the search-in-this-area button can repeat the same
                                // query at a new center.
                                saveSearchString(searchString = l.searchString)
                                onLoading(true)
                                LocationProvider
                                        .locationObservable()
                                        .subscribe({
                                            onLoading(false)
                                            // With no device location, the current camera target
                                            // is used as the search point.
                                            if (it == null) {
                                                if (!noLocationDialogShown) {
                                                    showMessage("دسترسی به موقعیت مکانی امکان‌پذیر نمی‌باشد.\nجستجو در اطراف مرکز نقشه انجام خواهد شد")
                                                    noLocationDialogShown = true
                                                }
                                                val latLng = map.cameraPosition.target
                                                startSearch(searchString = l.searchString, latLng = latLng)
                                            } else {
                                                startSearch(searchString = l.searchString, latLng = LatLng(it.latitude, it.longitude))
                                            }
                                        })
                            }

                            override fun onAnimationRepeat(animation: Animation) {}
                        })
                    }
                }
                findViewById<LinearLayout>(R.id.guildScroll).addView(l.view)
            }
            // Runs the click listener set above for that item, so selectIndex must be within the
            // menu's size.
            aroundmeGuildListItems[selectIndex].performClick()
            // Highlights the item right away; the animation listener highlights it again when the
            // animation starts.
            selectItem(selectIndex)
        }
        runOnUiThread {
            // The 100 ms delay lets the first child be laid out so its width has been measured;
            // scrolling by half of it, for example 50 px for a 100 px item, shifts the strip.
            Handler().postDelayed({
                val width = findViewById<LinearLayout>(R.id.guildScroll).getChildAt(0).width
                Logger.d("AroundMeActivity", "first menu item width =" + width.toString())
                findViewById<HorizontalScrollView>(R.id.bottomSV).scrollTo(width / 2, 0)
            }, 100)
        }
    }

    /**
     * Converts degrees to radians; for example, 180 gives π.
     */
    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180
    }

    private fun deselectItem(selectedPosition: Int) {
        aroundmeGuildListItems.get(selectedPosition).select(false)
    }

    /**
     * Haversine great-circle distance in meters, combined with the height difference as the
     * hypotenuse of a right triangle. The parameters come in the order lat1, lat2, lon1, lon2, not
     * grouped by point. For example, two points 0.001 degrees of latitude apart at the same height
     * give 6371000 × 0.00001745 ≈ 111 meters.
     */
    private fun distance(lat1: Double, lat2: Double, lon1: Double, lon2: Double, el1: Double, el2: Double): Double {

        val R = 6371 // Radius of the earth

        val latDistance = deg2rad(lat2 - lat1)
        val lonDistance = deg2rad(lon2 - lon1)
        val a = (Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + (Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2)))
        val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        // R is in kilometers, so the arc is scaled by 1000 to get meters.
        var distance = R * c * 1000.0 // convert to meters

        val height = el1 - el2

        // Squared ground distance plus squared height difference; callers that pass zero
        // elevations get the plain ground distance.
        distance = Math.pow(distance, 2.0) + Math.pow(height, 2.0)

        return Math.sqrt(distance)
    }
    /**fetch data from server
     * @param isStartOfNewList whether its first page or not*/
    private fun getPagesFromServer(isStartOfNewList: Boolean) {
        // Returns early while a page is loading, even when a new list is requested.
        if (isLoading) {
            return
        }
        // A new list cancels the pending subscription and empties the results, cards and markers
        // together, so their indices stay aligned.
        if (isStartOfNewList) {
            searchSubscription?.unsubscribe()
            oldSearchResult.removeData()
            bAdapter.items.clear()
            bAdapter.notifyDataSetChanged()
            clearMap()
        }
        findViewById<CustomTextView>(R.id.btnMoreResult).visibility = View.VISIBLE
        onLoading(true)
        // The result object builds the request from searchModel and its own paging state; a null
        // observable means no request was made, so loading ends at once.
        val observable = oldSearchResult.search(context, searchModel, -123456789)
        if (observable == null) {
            onLoading(false)
        } else {
            // searchResultObserver handles the page and clears the loading state on both success
            // and error.
            searchSubscription = observable.subscribe(searchResultObserver)
        }
    }

    /**create [AroundMeMenuItem]s list and set views of this activity*/
    private fun init() {
        // Views must be set up before the menu loads, because building the menu triggers a search
        // that uses the adapter and buttons.
        initViews()
        loadMenu()
    }


    private fun initViews() {
        // Forces left-to-right layout for the whole window whatever the locale.
        ViewCompat.setLayoutDirection(window.decorView, ViewCompat.LAYOUT_DIRECTION_LTR)
        AppUtils.setupFab(context, findViewById<FloatingActionButton>(R.id.userLocFab))
        findViewById<CustomTextView>(R.id.btnMoreResult).setOnClickListener {
            // When no more data exists, the button hides itself instead of sending a request.
            if (oldSearchResult.existMoreData()) {
                getPagesFromServer(isStartOfNewList = false)
            } else {
                findViewById<CustomTextView>(R.id.btnMoreResult).visibility = View.GONE
            }

        }
        findViewById<CustomTextView>(R.id.searchInThisAreaBtn).setOnClickListener {
            if (mMap != null) {
                Analytics.logEvent(AnalyticsCategory.AROUND_ME, AnalyticsAction.AROUND_ME_SEARCH_IN_THIS_AREA, "", 0L)
                // The new center becomes the reference point for the 100-meter check in the camera
                // listener.
                center = mMap!!.cameraPosition.target
                startSearch(searchString, center)
                findViewById<CustomTextView>(R.id.searchInThisAreaBtn).visibility = View.GONE
            }
        }
        findViewById<FloatingActionButton>(R.id.userLocFab).setOnClickListener {
            Analytics.logEvent(AnalyticsCategory.AROUND_ME, AnalyticsAction.AROUND_ME_SHOW_USER_LOCATION, "", 0L)
            onUserLocBtnClick()
        }
        // Reversed horizontal layout, so position 0 sits at the right end of the list.
        llManager = LinearLayoutManager(context, LinearLayout.HORIZONTAL, true)
        findViewById<RecyclerView>(R.id.rvBusinesses).layoutManager = llManager
        findViewById<RecyclerView>(R.id.rvBusinesses).adapter = bAdapter
        // Scroll events drive marker selection through BScrollChangedListener.
        findViewById<RecyclerView>(R.id.rvBusinesses).addOnScrollListener(scrollChangeListener)
    }

    /*load the list of menu items and fill the guild list with them*/
    private fun loadMenu() {
        // Each emitted menu list rebuilds the guild strip; on error, a red snackbar offers a retry
        // action that calls loadMenu again.
        AroundMeMenu.restore(context).subscribe(object : Observer<List<AroundMeMenuItem>> {
            override fun onNext(t: List<AroundMeMenuItem>) {
                createMenu(ArrayList(t))
            }

            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
                findViewById<CustomSnackbar>(R.id.snackbar).setMessage("خطا در برقراری")
                        .setType(CustomSnackbar.SnackbarType.RED)
                        .setDismissible(true)
                        .setAction("تلاش مجدد"){
                            loadMenu()
                        }
                        .show()
            }

        })
    }

    /**
     * Single place that keeps the isLoading flag, the progress overlay and the more button's text
     * and enabled state consistent.
     */
    private fun onLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        if (isLoading) {
            findViewById<RelativeLayout>(R.id.loadingProgressBar).visibility = View.VISIBLE
            findViewById<CustomTextView>(R.id.btnMoreResult).setText(R.string.loading)
            findViewById<CustomTextView>(R.id.btnMoreResult).isEnabled = false
        } else {
            findViewById<RelativeLayout>(R.id.loadingProgressBar).visibility = View.GONE
            findViewById<CustomTextView>(R.id.btnMoreResult).setText(R.string.more)
            findViewById<CustomTextView>(R.id.btnMoreResult).isEnabled = true
        }
    }

    /**
     * Moves the camera to the map's last known user location; it returns silently if the map or
     * the location is missing or if reading it throws.
     */
    private fun onUserLocBtnClick() {
        val userLatLng: Location?
        try {
            userLatLng = mMap?.myLocation ?: return
        } catch (e: Exception) {
            return
        }
        val userLocCamera = CameraPosition.Builder().target(LatLng(userLatLng.latitude, userLatLng.longitude)).zoom(DEFAULT_ZOOM).build()
        mMap?.moveCamera(CameraUpdateFactory.newCameraPosition(userLocCamera))
    }


    private fun saveSearchString(searchString: String) {
        this.searchString = searchString
    }

    /**
     * Clears the previously highlighted item before highlighting the new one, so only one title is
     * drawn in the selected color.
     */
    private fun selectItem(selectedPosition: Int) {
        deselectItem(this.selectedPosition)
        this.selectedPosition = selectedPosition
        aroundmeGuildListItems[selectedPosition].select(true)
    }

    /**
     * Adds an inactive marker for each business on the new page, then fits the camera to all
     * markers collected so far with 100 px padding and records the resulting target as center.
     * Each call registers the marker click and camera change listeners again, replacing the
     * earlier ones.
     */
    private fun setUpMap(list: List<OldSearchResult.OldSearchResultBusiness>) {
        mMap?.let { map ->
            list.indices.forEach { index ->
                val business = list[index]
                val latlng = LatLng(business.lat, business.lng)
                // The marker title is MARKER_TITLE followed by the business title.
                val marker = map.addMarker(MarkerOptions().position(latlng).title(MARKER_TITLE + business.title))
                marker.setIcon(ActivityUtils.pinIcon(R.drawable.default_pin_inactive))
                markers.add(marker)
            }
            //zoom to encompass all markers
            val builder = LatLngBounds.Builder()
            markers.forEach { builder.include(it.position) }
            if (markers.isNotEmpty()) map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100), object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    // Recording center after the fit keeps this automatic move from counting as a
                    // pan that offers a new search.
                    center = map.cameraPosition.target
                }

                override fun onCancel() {}
            })

            //call back for markerClick
            map.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
                override fun onMarkerClick(marker: Marker): Boolean {
                    // While a programmatic list scroll is running, marker taps are ignored, so the
                    // tap and the scroll listener do not compete for the selection.
                    if (!scrollChangeListener.dontInterfear) {
                        changeSelectedMarkerTo(marker)
                        smoothScrollToPosition(markers.indexOf(marker))
                    }
                    return true//consume the click so the default marker behaviour is skipped
                }
            })

            map.setOnCameraChangeListener(object : GoogleMap.OnCameraChangeListener {
                override fun onCameraChange(cameraPosition: CameraPosition?) {
                    val newCenter = map.cameraPosition.target
                    // (0,0) marks center as unset, so the first camera change becomes the
                    // reference point.
                    if (center == LatLng(0.0, 0.0)) {
                        center = newCenter
                    }
                    val distance_ = distance(
                            center.latitude, newCenter.latitude, center.longitude,
                            newCenter.longitude, .0, .0)
                    // The search-again button appears only after the camera has moved more than
                    // 100 meters from center and a guild has been searched; for example, a pan of
                    // 0.001 degrees of latitude (about 111 m) shows it.
                    if (distance_ > 100 && searchString.isNotEmpty()) {
                        findViewById<CustomTextView>(R.id.searchInThisAreaBtn).visibility = View.VISIBLE
                    } else {
                        findViewById<CustomTextView>(R.id.searchInThisAreaBtn).visibility = View.GONE
                        if (oldSearchResult.existMoreData() && oldSearchResult.allData.isNotEmpty()) {
                            findViewById<CustomTextView>(R.id.btnMoreResult).visibility = View.VISIBLE
                        }
                    }

                }
            })
        }
    }

    private fun setupToolbar() {
        // Sets up the toolbar only while its title is blank, so a second call does not add a
        // second traffic button.
        if (findViewById<CustomToolbar>(R.id.toolbarAroundMe).titleTextView.text.isBlank()) {
            findViewById<CustomToolbar>(R.id.toolbarAroundMe)
                    .setTitle("اطراف من")
                    .setOnBackClickListener(View.OnClickListener { onBackPressed() })

            findViewById<CustomToolbar>(R.id.toolbarAroundMe).addIconButton("cmd_traffic_light"
                    , R.color.title_purple, View.OnClickListener {
                // Toggles against the stored flag, because the state is kept here rather than read
                // from the map.
                showTrafficLayer(!showTrafficEnabled)
            })
        }
    }

    private fun showMessage(message: String) {
        findViewById<CustomSnackbar>(R.id.snackbar).setMessage(message)
                .show()
    }

    /**
     * Stores the flag even before the map exists; the map layer changes only when mMap is set, and
     * the snackbar appears only when the layer is turned on.
     */
    private fun showTrafficLayer(realShowTraffic: Boolean) {
        showTrafficEnabled = realShowTraffic
        mMap?.setTrafficEnabled(realShowTraffic)
        if (realShowTraffic) {
            findViewById<CustomSnackbar>(R.id.snackbar).setMessage(R.string.trafficEnabledToast)
                    .show()
        }
    }

    /**
     * Sets dontInterfear for one second so marker taps are ignored while the list scrolls, then
     * scrolls to card i, which shares its index with the marker.
     */
    private fun smoothScrollToPosition(i: Int) {
        scrollChangeListener.dontInterfear = true
        findViewById<RecyclerView>(R.id.rvBusinesses).postDelayed({
            scrollChangeListener.dontInterfear = false
        }, 1000L)
        findViewById<RecyclerView>(R.id.rvBusinesses).smoothScrollToPosition(i)
    }

    /**
     * Gets the map only once. On success it configures the map, moves to the startup position and
     * calls init; on a null map it shows an error dialog that closes the activity.
     */
    private fun startIfPossible() {
        if (mMap == null) {
            // Try to obtain the map from the SupportMapFragment.
            val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            mapFragment.getMapAsync(object : OnMapReadyCallback {
                override fun onMapReady(googleMap: GoogleMap?) {
                    if (googleMap != null) {
                        mMap = googleMap
                        ActivityUtils.setupMap(mMap)
                        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), DEFAULT_ZOOM))
                        // Enabling the location layer can throw, for example without location
                        // permission; the error is ignored and the map works without that layer.
                        try {
                            mMap?.setMyLocationEnabled(true)
                        } catch (e: Exception) {
                        }

                        mMap?.uiSettings?.setZoomControlsEnabled(false)
                        mMap?.uiSettings?.setMyLocationButtonEnabled(false)
                        // init runs only here, after the map is ready, so the menu and its clicks
                        // are created after mMap is set.
                        init()
                    } else {
                        DialogHelper.showErrorDialog(context, ScreenName2.AROUND_ME, object : DialogHelper.ClickCallback {
                            override fun onClick() {
                                finish()
                            }
                        })
                    }
                }
            })
        }
    }

    /**
     * Overwrites the shared search model and starts a fresh result list.
     */
    private fun startSearch(searchString: String, latLng: LatLng) {
        updateSearchModel(searchString, latLng)
        getPagesFromServer(isStartOfNewList = true)
    }

    /**
     * Always orders results by distance from the given point, and stores a new LatLng built from
     * its coordinates.
     */
    private fun updateSearchModel(searchString: String, latLng: LatLng): Search {
        searchModel.setSearchString(searchString)
        searchModel.setOrderBy(Search.OrderBy.DISTANCE)
        searchModel.setLatLng(LatLng(latLng.latitude, latLng.longitude))
        return searchModel
    }

    /**
     * Reads the starting menu index from the intent JSON, then asks for the device location once.
     * Whether or not a location arrives, startIfPossible then gets the map, and a location that
     * does arrive becomes the startup camera position and the search point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        val json: JSONObject = AppUtils.intentToJson(intent)
        ActivityUtils.setLayout(this, R.layout.activity_around_me)
        try {
            // A missing or non-integer value falls back to DEFAULT_SELECTED_ITEM.
            if (json.has(EXTRA_SELECT_INDEX)) {
                selectIndex = json.getInt(EXTRA_SELECT_INDEX)
            } else {
                selectIndex = DEFAULT_SELECTED_ITEM
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            selectIndex = DEFAULT_SELECTED_ITEM
        }
        setupToolbar()

        onLoading(true)
        LocationProvider.locationObservable()
                .subscribe({
                    onLoading(false)
                    if (it == null) {
                        startIfPossible()
                    } else {
                        latitude = it.latitude
                        longitude = it.longitude
                        searchModel.setLatLng(LatLng(latitude, longitude))
                        startIfPossible()
                    }
                })


    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged on every resume, not only on creation.
        Analytics.logScreen(ScreenName.AROUND_ME)
    }

    /**create and return custom views for    AroundMeGuild list items with their highlight animation*/
    class AroundMeGuildListItemView(context: Context) {


        /**
         * Inflated once with no parent; the view getter detaches it before handing it out.
         */
        private val mainView: View
        private val clickedAnim: Animation
        private lateinit var aroundMeMenuItem: AroundMeMenuItem

        init {
            mainView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.menu_item, null)
            clickedAnim = AnimationUtils.loadAnimation(context, R.anim.menu_item_clicked_anim)

        }

        val icon: Drawable
            get() = mainView.findViewById<ImageView>(R.id.ivMenuIcon).drawable

        val searchString: String
            get() = aroundMeMenuItem.searchString

        /**
         * Removes the view from any current parent so it can be added again; with no parent the
         * cast fails, the exception is swallowed and the view is returned unchanged.
         */
        val view: View
            get() {
                try {
                    (mainView.parent as ViewGroup).removeView(mainView)
                } catch (e: Exception) {
                }

                return mainView
            }

        /**
         * Triggers the click listener that createMenu attached.
         */
        fun performClick() {
            mainView.performClick()
        }


        /**
         * A null listener leaves in place any listener set earlier on the shared animation.
         */
        fun performClickAnimation(listener: Animation.AnimationListener?) {
            if (listener != null) {
                clickedAnim.setAnimationListener(listener)
            }
            mainView.startAnimation(clickedAnim)
        }

        /**
         * Selected titles use text_pink, and unselected ones use line_gray.
         */
        fun select(realSelect: Boolean) {
            if (realSelect) {
                mainView.findViewById<CustomTextView>(R.id.tvTitle).setTextColor(mainView.context.resources.getColor(R.color.text_pink))
            } else {
                mainView.findViewById<CustomTextView>(R.id.tvTitle).setTextColor(mainView.context.resources.getColor(R.color.line_gray))
            }
        }

        /**fill the menu item view from the given [AroundMeMenuItem]*/
        fun setupFromAroundMeMenuItem(catItem: AroundMeMenuItem) {
            this.aroundMeMenuItem = catItem
            mainView.findViewById<CustomTextView>(R.id.tvTitle).setText(catItem.name)
            // Icons are cached on disk but not in memory, with a gray placeholder shown while they
            // load.
            val options = com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                    .cacheInMemory(false).cacheOnDisk(true)
                    .showImageOnLoading(R.drawable.placeholder_gray)
                    .build()
            Analytics.imageLoader().displayImage(catItem.imageUrl, mainView.findViewById<ImageView>(R.id.ivMenuIcon), options)
        }

    }

    /**
     * Adapter over the business list that markers mirror; the observer appends to items, and a new
     * search clears it.
     */
    private inner class BAdapter(val items: ArrayList<OldSearchResult.OldSearchResultBusiness>) : RecyclerView.Adapter<BVHolder>() {

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: BVHolder, position: Int) {
            holder.update(items.get(position))
        }

        override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BVHolder {
            // Every holder inflates the same card layout, and the view type is ignored.
            return BVHolder()
        }
    }

    /**
     * The card is inflated against the root layout only for its layout params and is not attached
     * to it.
     */
    inner class BVHolder : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_business_on_map, findViewById<RelativeLayout>(R.id.aroundMeActivityRootView), false)) {
        fun update(item: OldSearchResult.OldSearchResultBusiness) {

            itemView.findViewById<CustomTextView>(R.id.tvPageTitle).setText(item.title)
            // Distance is hidden when the search had no position, because it is measured from that
            // point.
            if (oldSearchResult.searchModel.getLatLng() == null) {
                itemView.findViewById<CustomTextView>(R.id.tvDistance).visibility = View.INVISIBLE
            } else {
                itemView.findViewById<CustomTextView>(R.id.tvDistance).visibility = View.VISIBLE
                // The distance is multiplied by 1000 before formatting, so 1.5 becomes 1500.0, and
                // a fixed suffix is appended.
                itemView.findViewById<CustomTextView>(R.id.tvDistance).setText(AppUtils.formatDistance(context, (item.distance * 1000).toFloat()) + "ی من")
            }
            itemView.findViewById<CustomTextView>(R.id.tvAddress).setText(item.address)
            // Resets the logo to gray first, so a recycled holder does not show the previous
            // business's logo while the new one loads.
            itemView.findViewById<ImageView>(R.id.ivLogo).setImageResource(R.color.line_gray)
            Analytics.imageLoader().displayImage(item.logo.getSmallestUrl(), itemView.findViewById<ImageView>(R.id.ivLogo))
            itemView.setOnClickListener {
                Analytics.logEvent(AnalyticsCategory.AROUND_ME, AnalyticsAction.AROUND_ME_SELECT_BUSINESS, "", 0L)
                val businessIntent = Intent(context, BusinessActivity::class.java)
                val business = Bundle()
                business.putString("uuid", item.uuid)
                // The extras are packed into a JSON string under extraJsonKey; if the conversion
                // returns null, the activity starts without them.
                business.putString("EXTRA_BUSINESS_THUMBNAIL", Business.toBusinessThumbnailString(item))
                val json = AppUtils.bundleToJson(business)
                if (json != null) {
                    businessIntent.putExtra("extraJsonKey", json.toString())
                }
                startActivity(businessIntent)
            }
            itemView.findViewById<View>(R.id.vDirection).setOnClickListener {
                MessageDialog.showDirectionDialog(context, View.OnClickListener {
                    Analytics.logEvent(ScreenType.AROUND_ME.getValue(), item.uuid, EventLabel.DIRECTION_BTN.getValue(), 0L)
                    // Directions start from the latitude and longitude fields set at startup, not
                    // from the search center.
                    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=$latitude,$longitude&daddr=${item.lat},${item.lng}&dirflg=d&layer=t"))
                    context.startActivity(intent)
                })
            }
            // The phone button is shown only for a non-empty first phone number; otherwise it is
            // hidden, so a recycled holder does not keep it.
            if (item.tel_1.isNotEmpty()) {
                itemView.findViewById<View>(R.id.vPhone).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.vPhone).setOnClickListener {
                    Analytics.logEvent(ScreenType.AROUND_ME.getValue(), item.uuid, EventLabel.TEL_BTN.getValue(), 0L)
                    AppUtils.callPhone(context, item.tel_1, item.title)
                }
            } else {
                itemView.findViewById<View>(R.id.vPhone).visibility = View.GONE
            }
        }
    }

    /**
     * Links list scrolling to the map: when scrolling stops, the marker of the first visible card
     * becomes the active one.
     */
    inner class BScrollChangedListener : PagerScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // A dx of zero counts as going right.
            isGoingRight = dx >= 0
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val manager = llManager
            // Checks the recycler's own state, so only an idle list changes the marker; markers
            // and cards share indices, so the first visible position indexes markers directly.
            if (manager != null && recyclerView.scrollState==RecyclerView.SCROLL_STATE_IDLE) {
                ActivityUtils.runSteps({
                        val firstVisiblePosition = manager.findFirstVisibleItemPosition()
                        changeSelectedMarkerTo(markers[firstVisiblePosition])
                                })
            }
        }

    }

    companion object {
        /**
         * Prefix added to every marker title in setUpMap.
         */
        const val MARKER_TITLE = "\u200e"
        /**
         * Key in the intent JSON that holds the initial menu index.
         */
        const val EXTRA_SELECT_INDEX = "aroundme-index"
    }
}
