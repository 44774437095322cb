/*
 * Adapts a Google Maps SupportMapFragment to the MapWrapper interface. The constructor inflates
 * google_map_view into the container, and initMap attaches the fragment and waits for the map to
 * arrive asynchronously. Until that callback stores the map, googleMap is null, so every call that
 * needs it either does nothing or returns a fallback value. Markers added through addMarker are
 * kept in insertion order, so a list index is the shared key between addMarker, selectMarker,
 * changeSelectedMarkerTo and the marker click callback. Listener setters wrap the wrapper's
 * listener interfaces in Google callback adapters.
 */
package ir.telraro.android.mapWrapper

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import ir.telraro.android.R
import ir.telraro.android.util.getMapMarker
import ir.telraro.android.util.styleMap
import ir.telraro.android.util.tryAndIgnore
import ir.telraro.dunro.dataaccess.model.StandardLocationModel
import ir.telraro.dunro.dataaccess.model.StandardRectangularAreaModel
import ir.telraro.dunro.util.dpToPx

class GoogleMap(
    private val context: Context,
    private val mapReadyListener: MapManager.MapStatusListener,
    container: ViewGroup

) : MapWrapper {
    /**
     * Set only inside the onMapReady callback of initMap; every use goes through a safe call, so
     * calls made earlier are dropped.
     */
    private var googleMap: com.google.android.gms.maps.GoogleMap? = null
    /**
     * Only markers created by addMarker; a marker's index here is the position used for selection
     * and reported by the click callback.
     */
    private var markers = mutableListOf<Marker>()

    /**
     * The layout is inflated without attaching and then added explicitly, so it is in the
     * container as soon as the object is constructed.
     */
    init {
        container.addView(
            LayoutInflater.from(context).inflate(R.layout.google_map_view, container, false)
        )
    }

    override fun addMarker(title: String, lat: Double, lng: Double, icon: Int) {
        // Before the map is ready no marker is created or stored. Example: after three successful
        // calls, the third marker sits at index 2.
        googleMap?.let {
            markers.add(
                it.addMarker(
                    MarkerOptions()
                        .title(title)
                        .position(LatLng(lat, lng))
                        .icon(icon.getMapMarker())
                        .draggable(false)
                )
            )
        }
    }

    override fun animateCamera(lat: Double, lng: Double, zoom: Float) {
        val cameraPosition: CameraPosition = CameraPosition.Builder()
            .target(LatLng(lat, lng))      // Sets the center of the map
            .zoom(zoom)                   // Sets the zoom
            .build()

        // Animates over 200 ms with no completion callback.
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 200, null)

    }

    override fun changeSelectedMarkerTo(pos: Int) {
        // With no markers the call returns before indexing; otherwise pos must be a valid index,
        // or indexing throws.
        if (!markers.any())
            return

        // Resetting every pin first leaves exactly one active. Example: with three markers and pos
        // 1, markers 0 and 2 get the inactive pin at zIndex 0, and marker 1 gets the active pin at
        // zIndex 1, drawing it above the others.
        markers.forEach {
            it.setIcon(R.drawable.default_pin_inactive.getMapMarker())
            it.zIndex = 0f
        }


        markers[pos].apply {
            setIcon(R.drawable.default_pin_active.getMapMarker())
            // Recentres on the chosen marker at the current zoom; selectMarker applies the same
            // styling without moving the camera.
            animateCamera(this.position.latitude, this.position.longitude, mapZoom)
            zIndex = 1f
        }
    }

    override val allMarkers: List<MapMarker>
        get() {
            // Returns new MapMarker values built from the positions, with iconResId 0, so changing
            // them does not affect the map markers.
            return markers.map { MapMarker(it.position.latitude, it.position.longitude) }.toList()
        }

    override val centerOfMap: LatLng
        get() {
            // Falls back to 0,0 before the map is ready.
            return googleMap?.cameraPosition?.target ?: LatLng(0.0, 0.0)
        }

    override val mapZoom: Float
        get() {
            // Falls back to DEFAULT_ZOOM, 18, before the map is ready.
            return googleMap?.cameraPosition?.zoom ?: MapWrapper.DEFAULT_ZOOM
        }

    override val markersSize: Int
        get() {
            return markers.size
        }

    override val screenBound: StandardRectangularAreaModel?
        get() {
            return googleMap?.projection?.visibleRegion?.latLngBounds?.let {
                StandardRectangularAreaModel(
                    StandardLocationModel(
                        it.southwest.latitude,
                        it.northeast.longitude
                    ),
                    StandardLocationModel(it.northeast.latitude, it.southwest.longitude)
                )
            }
        }

    override val userLocation: Location?
        get() {
            return googleMap?.myLocation
        }

    fun initMap(fm: FragmentManager) {
        // A new fragment is created only while no map is stored; the map arrives later through the
        // callback.
        if (googleMap == null)
            (SupportMapFragment.newInstance().apply {
                getMapAsync(object : OnMapReadyCallback {
                    override fun onMapReady(map: com.google.android.gms.maps.GoogleMap?) {
                        val iran = LatLng(33.99725, 54.932076)
                        googleMap = map


                        // The camera is placed on the iran point at zoom 4 without animation
                        // before the listener receives the wrapper, so listener code can move it
                        // afterwards.
                        moveCamera(iran.latitude, iran.longitude, 4f)
                        mapReadyListener.onMapReady(this@GoogleMap)
                    }
                })
            }).also {
                // Replaces whatever fragment occupies the googleMap view id.
                fm.beginTransaction().replace(R.id.googleMap, it).commit()
            }
    }


    override fun moveCamera(lat: Double, lng: Double, zoom: Float) {

        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoom))
    }


    override fun removeMarkers() {

        // Each marker is removed from the map first, then the list is replaced so new markers
        // start again at index 0.
        markers.apply { forEach { it.remove() } }
        markers = mutableListOf()
    }

    override fun selectMarker(pos: Int) {
        if (!markers.any())
            return

        markers.forEach {
            it.setIcon(R.drawable.default_pin_inactive.getMapMarker())
            it.zIndex = 0f
        }

        markers[pos].apply {
            setIcon(R.drawable.default_pin_active.getMapMarker())
            zIndex = 1f
        }
    }

    override fun setOnCameraChangeListener(listener: CameraChangeListener?) {
        // Before the map is ready no listener is registered. Afterwards, GoogleMapCameraListener
        // passes on only moves started by a gesture.
        googleMap?.setOnCameraMoveStartedListener(GoogleMapCameraListener(listener))
    }

    override fun setOnMapClickListener(listener: MapClickListener?) {
        googleMap?.setOnMapClickListener(GoogleMapClickListener(listener))
    }

    override fun setOnMarkerClickListener(clickListener: MarkerClickListener?) {
        googleMap?.setOnMarkerClickListener(object :
            com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                // indexOf gives -1 for a marker that is not in markers. Returning true whenever a
                // listener exists consumes the click, so the map skips its default marker
                // handling.
                clickListener?.onMarkerClicked(markers.indexOf(marker))
                return clickListener != null
            }

        })
    }

    override fun setTrafficEnabled(flag: Boolean) {
        googleMap?.isTrafficEnabled = flag
    }


    override fun setUserLocationButtonEnabled(flag: Boolean) {
        googleMap?.uiSettings?.isMyLocationButtonEnabled = flag
    }

    @SuppressLint("MissingPermission")
    override fun setUserLocationEnabled(flag: Boolean) {
        // isMyLocationEnabled throws SecurityException when location permission is missing, so the
        // call runs inside tryAndIgnore.
        tryAndIgnore {
            googleMap?.isMyLocationEnabled = flag

        }
    }

    override fun setZoomControlsEnabled(flag: Boolean) {
        googleMap?.uiSettings?.isZoomControlsEnabled = flag

    }

    override fun showAllMarker() {

        if (markers.size > 0) {


            googleMap?.let {
                // The bounds cover every marker position; the update uses dpToPx(context, 270) as
                // width and height with padding 0, and moves without animation.
                val builder = LatLngBounds.Builder();
                val listMarkers = allMarkers
                listMarkers.forEach {
                    builder.include(LatLng(it.lat, it.lng));
                }
                // Move the camera
                val cu: CameraUpdate = CameraUpdateFactory.newLatLngBounds(
                    builder.build(), dpToPx(context, 270), dpToPx(context, 270), 0
                );
                it.moveCamera(cu)
            }
        }
    }

    override fun styleMap() {
        // Passes the possibly null map to the styleMap extension.
        googleMap.styleMap()
    }

    /**
     * Does nothing without markers, because build() throws on an empty builder.
     */
    override fun zoomToBoundBox() {
        if (markers.isEmpty())
            return
        val builder = LatLngBounds.Builder()

        markers.forEach {
            builder.include(it.position)
        }

        val bounds = builder.build()
        // Animated, with 100 px padding around the bounds.
        val cu: CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100)
        googleMap?.animateCamera(cu)

    }

}
