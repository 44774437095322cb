/*
 * Delayed task that places a marker with the active pin drawable at the captured coordinates on
 * the given view model, then tells every binding observer to refresh.
 */
package ir.telraro.dunro.ui.business.viewmodel

import com.google.android.gms.maps.model.LatLng

import ir.telraro.R
import ir.telraro.android.mapWrapper.MapMarker

internal class MarkerRunnable(private val latLng: LatLng, private val model: BusinessMapViewModel) : Runnable {
    override fun run() {
        model.marker = MapMarker(latLng.latitude, latLng.longitude, R.drawable.default_pin_active)
        model.notifyChange()
    }

}
