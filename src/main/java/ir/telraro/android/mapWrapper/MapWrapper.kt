/*
 * Declares provider-independent map operations: camera, bounds, location and marker state, marker
 * and camera commands, and listener setters. Markers are addressed by their insertion index, and
 * camera calls without a zoom use DEFAULT_ZOOM, which is 18.
 */
package ir.telraro.android.mapWrapper

import android.location.Location
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import ir.telraro.dunro.dataaccess.model.StandardRectangularAreaModel

interface MapWrapper {


    /*
        GETTERS
     */
    val userLocation: Location?
    val mapZoom: Float
    val centerOfMap: LatLng
    val screenBound: StandardRectangularAreaModel?

    val markersSize: Int

    val allMarkers: List<MapMarker>


    fun addMarker(title: String, lat: Double, lng: Double, @DrawableRes icon: Int)

    fun moveCamera(lat: Double, lng: Double, zoom: Float = DEFAULT_ZOOM)
    fun animateCamera(lat: Double, lng: Double, zoom: Float = DEFAULT_ZOOM)

    fun removeMarkers()

    fun zoomToBoundBox()

    fun selectMarker(pos: Int)

    fun setOnCameraChangeListener(listener: CameraChangeListener?)

    fun setOnMapClickListener(listener: MapClickListener?)

    fun setOnMarkerClickListener(clickListener: MarkerClickListener?)

    fun setTrafficEnabled(flag: Boolean)

    fun setUserLocationEnabled(flag: Boolean)

    fun showAllMarker()


    fun changeSelectedMarkerTo(pos: Int)

    fun setZoomControlsEnabled(flag: Boolean)

    /**
     * setUserLocationButtonEnabled, onPause, onResume and styleMap have empty default bodies, so
     * an implementation need not override them.
     */
    fun setUserLocationButtonEnabled(flag: Boolean){}

    fun onPause() {}

    fun onResume() {}

    fun styleMap() {}


    companion object {
        const val DEFAULT_ZOOM = 18f
    }
}
