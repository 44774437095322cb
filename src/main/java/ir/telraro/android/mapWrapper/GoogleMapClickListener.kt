/*
 * Forwards Google map clicks to an optional MapClickListener, without the clicked coordinates.
 */
package ir.telraro.android.mapWrapper

import com.google.android.gms.maps.model.LatLng

internal class GoogleMapClickListener(private val listener: MapClickListener?) :
    com.google.android.gms.maps.GoogleMap.OnMapClickListener {
    override fun onMapClick(latLng: LatLng) {
        listener?.onMapClicked()

    }

}
