/*
 * Holds the state and actions behind a map screen for one location. Setting a non-null location
 * schedules a MarkerRunnable one second later, which builds the marker and notifies bindings. The
 * other methods finish the activity, center the camera on the user, hand routing to an external
 * app, or flip the traffic layer.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.os.Handler

import androidx.databinding.BaseObservable

import com.google.android.gms.maps.model.LatLng

import ir.telraro.android.mapWrapper.MapMarker
import ir.telraro.android.util.routeInExternalApp
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.widget.DunroMapView

class BusinessMapViewModel(val activity: BaseActivity) : BaseObservable() {
    var marker: MapMarker? = null
    var location: LatLng? = null
        set(value) {
            field = value
            if (value == null)
                return
            // Each non-null assignment posts its own delayed task on this thread's handler, so
            // every assignment later produces its own marker update.
            Handler().postDelayed(MarkerRunnable(value, this), 1000)
        }

    fun close() {
        activity.finish()
    }

    /**
     * Returns null when the map reports no user location, and otherwise the result of animating to
     * it.
     */
    fun myLocation(map: DunroMapView): Unit? {
        val current = map.getUserLocation()
        return current?.let {
            map.animateCamera(it.latitude, it.longitude)
        }
    }

    fun routing(): Unit? {
        // Does nothing and returns null until a location has been set.
        return location?.let {
            routeInExternalApp(it.latitude, it.longitude)
        }
    }

    fun toggleTraffic(map: DunroMapView) {
        map.trafficEnabled = !map.trafficEnabled
    }
}
