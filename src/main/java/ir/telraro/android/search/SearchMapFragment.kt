/*
 * Shows the results of a search as map markers. The screen sets model and searchAroundMe before
 * the view is created, and the host activity, as SearchMapListener, gets progress and navigation
 * calls. The map loads in a child SupportMapFragment while the search runs. Both the map-ready
 * callback and the search result call showMarkers. That method returns until both the map and a
 * model are there, so whichever finishes second draws the markers.
 */
package ir.telraro.android.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.disposables.CompositeDisposable
import ir.telraro.android.R
import ir.telraro.android.util.DialogHelper

/**
 * Runs the model's search and puts its results on a map as markers. Around me, the camera sits on
 * the searched point; otherwise on the first result. Without Google Play services there is no map:
 * the screen is told through setupNavigation.
 */
class SearchMapFragment : Fragment() {

    /**
     * Taken from the host in onAttach with a safe cast; a host that does not implement it leaves
     * listener null and these calls are skipped.
     */
    interface SearchMapListener {
        fun setupNavigation()
        fun setProgressVisible(visible: Boolean)
    }

    /**
     * Only a SearchResultFragmentModel is used; any other value leaves the map without a search or
     * markers.
     */
    var model: SearchModelBase? = null
    var searchAroundMe = false

    private var listener: SearchMapListener? = null
    private var googleMap: GoogleMap? = null
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? SearchMapListener
    }

    /**
     * The frame carries R.id.map so the child transaction below can place the map inside it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.map }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here also skips search(), so without Play services no search runs.
        if (!DialogHelper.isGooglePlayAvailable(view.context)) {
            listener?.setupNavigation()
            return
        }
        val mapFragment = SupportMapFragment()
        childFragmentManager.beginTransaction().replace(R.id.map, mapFragment).commit()
        // Map loading and the search finish in either order; showMarkers is called after each.
        mapFragment.getMapAsync {
            googleMap = it
            showMarkers()
        }
        search()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun search() {
        val resultModel = model as? SearchResultFragmentModel ?: return
        val result = resultModel.searchResult
        // The result takes the fragment's current search model and is reset before each search.
        result.searchModel = resultModel.searchModel
        result.reset()
        // The progress is hidden on success and on error alike; an error draws nothing more.
        listener?.setProgressVisible(true)
        disposables.add(result.search().subscribe({
            listener?.setProgressVisible(false)
            showMarkers()
        }, {
            listener?.setProgressVisible(false)
        }))
    }

    private fun showMarkers() {
        val map = googleMap ?: return
        val resultModel = model as? SearchResultFragmentModel ?: return
        val businesses = resultModel.searchResult.generalData.allData
        // Removes earlier markers so a second draw does not duplicate them.
        map.clear()
        businesses.forEach {
            map.addMarker(MarkerOptions().position(LatLng(it.lat, it.lng)).title(it.title))
        }
        // Around me, the camera goes to the searched point. If that is null, or it is not an
        // around-me search, it goes to the first result. With no results it does not move. For
        // example, a non-around-me search with one result at (35.7, 51.4) centers there at zoom
        // 14.
        val target = (if (searchAroundMe) resultModel.searchModel.getLatLng() else null)
            ?: businesses.firstOrNull()?.let { LatLng(it.lat, it.lng) } ?: return
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 14f))
    }

    /**
     * The map keeps no inner state of its own to step back through.
     */
    fun handleBackPressed(): Boolean = false
}
