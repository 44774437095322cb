/*
 * Hosts a map behind MapWrapper and keeps its settings and listeners until the map exists. Flags
 * come from XML attributes. loadMap asks MapManager to build the map inside this layout, and
 * onMapReady stores it and applies every stored setting and listener. The listener setters and the
 * traffic setter also forward at once when a map is already loaded, while the other flags reach
 * the map only through setMapSettings. Until a map is stored, camera and marker calls do nothing
 * and getters return null.
 */
package ir.telraro.dunro.widget

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.model.LatLng
import ir.telraro.R
import ir.telraro.android.mapWrapper.CameraChangeListener
import ir.telraro.android.mapWrapper.MapClickListener
import ir.telraro.android.mapWrapper.MapManager
import ir.telraro.android.mapWrapper.MapMarker
import ir.telraro.android.mapWrapper.MapWrapper
import ir.telraro.android.mapWrapper.MarkerClickListener
import ir.telraro.dunro.dataaccess.model.StandardLocationModel

class DunroMapView : FrameLayout {

    /**
     * This stays null until onMapReady stores a map, and every method below checks it first.
     */
    var baseMap: MapWrapper? = null

    /**
     * These three flags are pushed only by setMapSettings, so changing them after load needs
     * resetMapSettings.
     */
    var userLocationEnabled = false

    var zoomControlsEnabled = false

    var userLocationButtonEnabled = false

    /**
     * The listener is stored so that setMapSettings can attach it after load. It is forwarded
     * immediately if the map already exists.
     */
    var cameraChangeListener: CameraChangeListener? = null
        set(value) {
            field = value
            baseMap?.setOnCameraChangeListener(value)
        }

    var markerClickListener: MarkerClickListener? = null
        set(value) {
            field = value
            baseMap?.setOnMarkerClickListener(value)
        }

    var mapClickListener: MapClickListener? = null
        set(value) {
            field = value
            baseMap?.setOnMapClickListener(value)
        }

    /**
     * When readAttributes runs this setter, no map exists yet, so only the field changes.
     */
    var trafficEnabled = false
        set(value) {
            field = value
            baseMap?.setTrafficEnabled(value)
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val t = context.obtainStyledAttributes(it, R.styleable.DunroMapView)
            userLocationEnabled = t.getBoolean(R.styleable.DunroMapView_dmv_userLocationEnabled, false)
            zoomControlsEnabled = t.getBoolean(R.styleable.DunroMapView_dmv_zoomControlsEnabled, false)
            userLocationButtonEnabled = t.getBoolean(R.styleable.DunroMapView_dmv_userLocationButtonEnabled, false)
            trafficEnabled = t.getBoolean(R.styleable.DunroMapView_dmv_trafficEnabled, false)
            t.recycle()
        }
    }

    /**
     * styleMap runs each time this is called, including from resetMapSettings.
     */
    private fun setMapSettings(map: MapWrapper) {
        map.styleMap()
        map.setUserLocationEnabled(userLocationEnabled)
        map.setZoomControlsEnabled(zoomControlsEnabled)
        map.setUserLocationButtonEnabled(userLocationButtonEnabled)
        map.setTrafficEnabled(trafficEnabled)
        map.setOnMapClickListener(mapClickListener)
        map.setOnCameraChangeListener(cameraChangeListener)
        map.setOnMarkerClickListener(markerClickListener)
    }


    /**
     * A null LatLng is ignored. Otherwise the camera moves and keeps the map's current zoom.
     */
    fun moveCamera(latLng: LatLng?) {
        latLng?.let {
            moveCamera(it.latitude, it.longitude)
        }
    }

    fun moveCamera(loc: StandardLocationModel) {
        baseMap?.let {
            it.moveCamera(loc.lat, loc.lng, it.mapZoom)
        }
    }


    fun moveCamera(lat: Double, lng: Double) {
        baseMap?.let {
            it.moveCamera(lat, lng, it.mapZoom)
        }
    }

    /**
     * Unlike moveCamera, this sets the zoom, which defaults to 18.
     */
    fun animateCamera(lat: Double, lng: Double, zoom: Float = 18f) {
        baseMap?.animateCamera(lat, lng, zoom)
    }

    /**
     * Nothing happens if either argument is null. baseMap is set only when the listener's
     * onMapReady is called.
     */
    fun loadMap(context: Context?, fm: FragmentManager?) {
        context?.let { ctx ->
            fm?.let {
                MapManager.initMap(ctx, object : MapManager.MapStatusListener {
                    // If the map passed here is null, baseMap stays null and the view remains
                    // inert.
                    override fun onMapReady(map: MapWrapper?) {
                        baseMap = map
                        baseMap?.let {
                            setMapSettings(it)
                        }
                    }
                }, this, it)
            }
        }
    }

    fun getCenterOfMap(): LatLng? {
        return baseMap?.centerOfMap
    }

    fun getUserLocation(): Location? {
        return baseMap?.userLocation
    }

    fun addMarker(title: String, lat: Double, lng: Double, @DrawableRes icon: Int) {
        baseMap?.addMarker(title, lat, lng, icon)
    }

    fun selectMarker(pos: Int) {
        baseMap?.selectMarker(pos)
    }

    fun changeSelectedMarkerTo(pos: Int) {
        baseMap?.changeSelectedMarkerTo(pos)
    }

    /**
     * These return null when no map is loaded; otherwise they return what the wrapper returns.
     */
    fun removeMarkers() = baseMap?.removeMarkers()

    fun getMarkersSize() = baseMap?.markersSize

    fun getAllMarkers(): List<MapMarker>? = baseMap?.allMarkers

    fun zoomToBoundBox() = baseMap?.zoomToBoundBox()

    fun showAllMarker() = baseMap?.showAllMarker()

    /**
     * Use this after changing the location or zoom flags on a loaded map, since only this path
     * pushes them again.
     */
    fun resetMapSettings() {
        baseMap?.let {
            setMapSettings(it)
        }
    }
}
