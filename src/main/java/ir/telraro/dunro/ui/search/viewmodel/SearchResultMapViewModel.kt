/*
 * Backs the map mode of search results, keeping a pager of business cards and a list of map
 * markers in step. addResult appends businesses to the adapter, but only those with a location get
 * a marker, so page and marker indices differ. pageIndexOf and markerIndexOf translate between the
 * two. A marker tap moves the pager, and a page selection moves the map location and active
 * marker. Reaching the last pages asks the SearchActivity for more results. Bindable properties
 * notify data binding when they change.
 */
package ir.telraro.dunro.ui.search.viewmodel

import android.Manifest
import android.content.Context
import androidx.databinding.Bindable
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.model.LatLng
import io.reactivex.disposables.CompositeDisposable
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.mapWrapper.CameraChangeListener
import ir.telraro.android.mapWrapper.MapClickListener
import ir.telraro.android.mapWrapper.MarkerClickListener
import ir.telraro.android.sendTrack
import ir.telraro.android.util.dial
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardSearchResultModel
import ir.telraro.dunro.ui.search.model.SearchResultMapModel
import ir.telraro.dunro.ui.search.view.SearchActivity
import ir.telraro.dunro.ui.search.view.SearchResultMapFragment
import ir.telraro.dunro.ui.search.view.SearchResultMapModeItemAdapter
import ir.telraro.dunro.util.dpToPx
import ir.telraro.dunro.widget.DunroMapView

class SearchResultMapViewModel(context: Context, private val fragment: SearchResultMapFragment, model: SearchResultMapModel, compositeDisposable: CompositeDisposable) : DunroViewModel(compositeDisposable) {
    /**
     * Raised on every camera change and lowered by searchInBound.
     */
    @get:Bindable
    var showSearchInBound: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showSearchInBound)
        }
    val clipPageToPadding: Boolean = false
    @get:Bindable
    var cameraLocation: LatLng? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.cameraLocation)
        }
    @get:Bindable
    var activeMarker: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.activeMarker)
        }
    @get:Bindable
    var currentItemIndex: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentItemIndex)
        }
    @get:Bindable
    var location: LatLng? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.location)
        }

    val showAllMarker: Boolean = true
    val smoothScroll: Boolean = true
    val viewPagerMargin = 16.dpToPx(context)
    val onMarkerClickListener = object : MarkerClickListener {
        override fun onMarkerClicked(pos: Int) {
            sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_SELECT_BUSINESS_ON_MAP, "", (pos + 1).toLong())
            val page = pageIndexOf(pos)
            // For page 0, onPageSelected is also called directly, so location, activeMarker and
            // swipe tracking are updated here rather than relying on the pager to report that
            // selection.
            currentItemIndex = page
            if (page == 0)
                pageChangeListener.onPageSelected(page)
        }
    }
    val onCameraChangeListener = object : CameraChangeListener {
        override fun onCameraChanged() {
            showSearchInBound = true
        }
    }
    val onMapClickListener = object : MapClickListener {
        override fun onMapClicked() {
            (fragment.activity as? SearchActivity)?.viewModel?.toggleSearchPanel(true)
        }
    }

    @get:Bindable
    var topPadding = context.resources.getDimensionPixelSize(R.dimen.search_in_this_area_top_margin_max)
        set(value) {
            field = value
            notifyPropertyChanged(BR.topPadding)
        }
    val itemPageAdapter = SearchResultMapModeItemAdapter(context, navigationSource) {
        dial(fragment.activity, it.phoneNumber, it.title)
    }
    val pageChangeListener = object : ViewPager.OnPageChangeListener {
        // Starts at -1, so the first selection, even of page 0, is tracked as a left swipe.
        private var lastPosition = -1
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {

            if (lastPosition < position)
                sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_MAP_SLIDER_SWIPE_LEFT)
            else if (lastPosition > position)
                sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_MAP_SLIDER_SWIPE_RIGHT)
            lastPosition = position
            // Null when the business has no location.
            location = itemPageAdapter.getBusinessAt(position).location?.let { LatLng(it.lat, it.lng) }

            // Requests more results within the last three pages, e.g. count 20 triggers from
            // position 17. It is skipped while showProgress is true, so a pending load is not
            // requested twice.
            if (position >= itemPageAdapter.count - 3 && !showProgress)
                (fragment.activity as? SearchActivity)?.requestNextSearchPage()

            // Only located businesses have markers, so activeMarker is left unchanged for a page
            // without one.
            if (location != null)
                activeMarker = markerIndexOf(position)
        }
    }

    /**
     * Special businesses come before regular ones, in both pages and markers. Only the first batch
     * gets the active pin, and only when its element 0 has a location. For a batch [A without
     * location, B with location], B gets an inactive pin while activeMarker is still set to 0.
     */
    fun addResult(result: StandardSearchResultModel) {
        val resultList = result.specialBusinesses + result.regularBusinesses
        itemPageAdapter.addResults(resultList)

        // True after clearList, and also when earlier batches had no located businesses.
        val first = markers.size == 0

        resultList.forEachIndexed { index, element ->
            element.location?.let { location ->
                markers += (location.let { LatLng(it.lat, it.lng) }) to (if (first && index == 0) R.drawable.default_pin_active else R.drawable.default_pin_inactive)
            }
        }

        // The list is mutated in place, so binding must be told explicitly.
        notifyPropertyChanged(BR.markers)
        if (first && markers.size > 0) {
            cameraLocation = markers[0].first
            activeMarker = 0
        }
    }

    @get:Bindable
    val markers = mutableListOf<Pair<LatLng, Int>>()

    fun changeTopMargin(topMargin: Int) {
        topPadding = topMargin
    }

    fun clearList() {
        itemPageAdapter.clearResults()
        markers.clear()
        notifyPropertyChanged(BR.markers)
    }

    /**
     * Only raises the bound flag; nothing in this class lowers it.
     */
    fun resetMapSettings() {
        shouldResetMapSettings = true
    }

    @get:Bindable
    var shouldResetMapSettings = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.shouldResetMapSettings)
        }

    /**
     * Does nothing more when the map has no base map or bound, or the host is not a
     * SearchActivity.
     */
    fun searchInBound(map: DunroMapView) {
        showSearchInBound = false
        sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_MAP_SEARCH_IN_THIS_AREA)
        val screenBound = map.baseMap?.screenBound
        (fragment.activity as? SearchActivity)?.apply {
            screenBound?.let {
                requestSearchUsingNewRectangularArea(it)
            }
        }
    }

    fun showMe(map: DunroMapView) {
        // Without fine location permission it only asks for it; with permission the camera moves
        // only if a user location is known.
        if (fragment.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            sendTrack(PiwikTrackCategory.SEARCH, PiwikTrackAction.SEARCH_MAP_USER_LOCATION)
            map.getUserLocation()?.let {
                map.moveCamera(it.latitude, it.longitude)
            }
        } else {
            fragment.requestLocationPermission()
        }
    }

    /**
     * The plain setter doesn't notify binding; showProgress() and hideProgress() do.
     */
    @get:Bindable
    var showProgress = false

    fun hideProgress() {
        showProgress = false
        notifyPropertyChanged(BR.showProgress)
    }

    fun showProgress() {
        showProgress = true
        notifyPropertyChanged(BR.showProgress)
    }

    /**
     * Returns the page of the markerIndex-th located business. For pages [located, none, located],
     * marker 1 maps to page 2. If no match is found, markerIndex is returned unchanged.
     */
    private fun pageIndexOf(markerIndex: Int): Int {
        var found = -1
        for (i in 0 until itemPageAdapter.count) {
            if (itemPageAdapter.getBusinessAt(i).location != null && ++found == markerIndex)
                return i
        }
        return markerIndex
    }

    /**
     * Counts located businesses before pageIndex, so page 2 of [located, none, located] gives
     * marker 1.
     */
    private fun markerIndexOf(pageIndex: Int): Int =
        (0 until pageIndex).count { itemPageAdapter.getBusinessAt(it).location != null }
}
