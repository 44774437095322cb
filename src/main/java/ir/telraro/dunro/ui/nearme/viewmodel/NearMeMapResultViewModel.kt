/*
 * Drives the map form of the near-me results, keeping a pager of business cards and a list of map
 * markers in step. Only businesses with a location get a marker, so a page index and a marker
 * index can differ; pageIndexOf and markerIndexOf convert between the two. A marker tap picks the
 * page. Selecting a page logs the swipe direction, moves the active marker and requests more
 * results near the end. Bindable properties push each change to the layout through
 * notifyPropertyChanged.
 */
package ir.telraro.dunro.ui.nearme.viewmodel

import androidx.databinding.Bindable
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.model.LatLng
import io.reactivex.disposables.CompositeDisposable
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.mapWrapper.CameraChangeListener
import ir.telraro.android.mapWrapper.MarkerClickListener
import ir.telraro.android.sendTrack
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.core.BaseFragment
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.ui.nearme.view.NearMeActivity
import ir.telraro.dunro.ui.nearme.view.NearMeMapResultAdapter
import ir.telraro.dunro.util.dpToPx
import ir.telraro.dunro.widget.DunroMapView

class NearMeMapResultViewModel(private val fragment: BaseFragment, compositeDisposable: CompositeDisposable) : DunroViewModel(compositeDisposable) {

    val clipPageToPadding = false
    val smoothScroll = true

    val showAllMarker = true

    /**
     * firstAdd is decided before adding. Only in the first batch does the business at index 0 get
     * the active drawable, and only if it has a location.
     */
    fun addResult(result: List<StandardBusinessModel>) {
        itemPageAdapter.addResults(result)
        val firstAdd = markers.size == 0
        result.forEachIndexed { i, it ->
            it.location?.let { location ->
                markers.add(
                    Pair(
                        LatLng(location.lat, location.lng),
                        if (firstAdd && i == 0) R.drawable.default_pin_active else R.drawable.default_pin_inactive
                    )
                )
            }
        }
        notifyPropertyChanged(BR.markers)

        // The size check covers a first batch with no located business: camera and active marker
        // stay unchanged, and the next batch again counts as first.
        if (firstAdd && markers.size > 0) {
            cameraLocation = markers[0].first
            activeMarker = 0
        }
    }

    /**
     * Leaves cameraLocation, activeMarker, location and lastPosition as they were.
     */
    fun clearList() {
        itemPageAdapter.clearResults()
        markers.clear()
        notifyPropertyChanged(BR.markers)
    }

    fun hideProgress() {
        showProgress = false
        notifyPropertyChanged(BR.showProgress)
    }

    fun resetMapSettings() {
        shouldResetMapSettings = true
    }

    @Bindable
    var showSearchInBound = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showSearchInBound)
        }

    @Bindable
    var shouldResetMapSettings = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.shouldResetMapSettings)
        }

    /**
     * Has no notifying setter, so showProgress() and hideProgress() notify themselves; the page
     * listener also reads this flag so it does not ask for more results while a load shows
     * progress.
     */
    @Bindable
    var showProgress = false

    fun showProgress() {
        showProgress = true
        notifyPropertyChanged(BR.showProgress)
    }

    @Bindable
    var cameraLocation: LatLng? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.cameraLocation)
        }

    @Bindable
    var activeMarker = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.activeMarker)
        }

    @Bindable
    var currentItemIndex = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentItemIndex)
        }


    @Bindable
    var location: LatLng? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.location)
        }

    /**
     * Computed once at construction; requireContext throws if the fragment is not attached by
     * then.
     */
    val viewPagerMargin: Int = dpToPx(fragment.requireContext(), 16)

    val onMarkerClickListener = object : MarkerClickListener {
        override fun onMarkerClicked(pos: Int) {
            sendTrack(PiwikTrackCategory.AROUND_ME, PiwikTrackAction.AROUND_ME_SELECT_BUSINESS_ON_MAP)
            // pos is a marker index and is mapped to the page of the pos-th located business. Page
            // 0 is also passed to onPageSelected directly, so its location and active marker get
            // set.
            val page = pageIndexOf(pos)
            currentItemIndex = page
            if (page == 0) {
                pageChangeListener.onPageSelected(page)
            }
        }
    }

    val onCameraChangeListener = object : CameraChangeListener {
        override fun onCameraChanged() {
            showSearchInBound = true
        }
    }

    /**
     * The getter adds 24 dp to the stored value, so the default 188 dp reads as 212 dp; a value
     * set here is stored raw and gets the 24 dp added again on read.
     */
    @get:Bindable
    var topMargin = dpToPx(fragment.requireContext(), 188)
        get() = field + dpToPx(fragment.requireContext(), 24)
        set(value) {
            field = value
            notifyPropertyChanged(BR.topMargin)
        }

    /**
     * Pairs of position and drawable, added only for located businesses in page order. The list is
     * changed in place, so the layout sees changes only through the explicit notifyPropertyChanged
     * calls.
     */
    @Bindable
    val markers: MutableList<Pair<LatLng, Int>> = ArrayList()
    fun showMe(map: DunroMapView) {
        sendTrack(PiwikTrackCategory.AROUND_ME, PiwikTrackAction.AROUND_ME_SHOW_USER_LOCATION)
        // Nothing happens if the map reports no user location.
        map.getUserLocation()?.let {
            map.moveCamera(it.latitude, it.longitude)
        }
    }

    val itemPageAdapter: NearMeMapResultAdapter = NearMeMapResultAdapter(fragment.activity as BaseActivity)

    /**
     * Starting at -1 means the first selected page, even page 0, is logged as a left swipe.
     */
    private var lastPosition = -1

    val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            if (lastPosition < position)
                sendTrack(PiwikTrackCategory.AROUND_ME, PiwikTrackAction.AROUND_ME_SWIPE_LEFT_ON_MAP_SLIDER)
            else if (lastPosition > position) {
                sendTrack(PiwikTrackCategory.AROUND_ME, PiwikTrackAction.AROUND_ME_SWIPE_RIGHT_ON_MAP_SLIDER)
            }
            lastPosition = position

            // A business without a location sets location to null, which skips the active-marker
            // update below.
            location = itemPageAdapter.getBusinessAt(position).location?.let {
                LatLng(it.lat, it.lng)
            }

            // load the next page when the slider gets close to the end
            if (position >= itemPageAdapter.count - 3 && !showProgress) {
                // With 10 cards, positions 7 to 9 trigger the request unless progress is showing;
                // only a NearMeActivity host is asked.
                fragment.activity?.let {
                    if (it is NearMeActivity) {
                        it.requestNextPage()
                    }
                }
            }
            if (location != null)
                activeMarker = markerIndexOf(position)
        }
    }

    /**
     * Walks the pages, counting those with a location, until the count reaches markerIndex. With
     * locations on pages 0, 2 and 3, marker 1 maps to page 2. If no page matches, markerIndex
     * itself is returned.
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
     * Counts located businesses before pageIndex: with locations on pages 0, 2 and 3, page 3 gives
     * marker 2. This matches a marker only when the page itself has a location, which
     * onPageSelected checks first.
     */
    private fun markerIndexOf(pageIndex: Int): Int =
        (0 until pageIndex).count { itemPageAdapter.getBusinessAt(it).location != null }
}
