/*
 * Callback for taps on the map, carrying no coordinates.
 */
package ir.telraro.android.mapWrapper

interface MapClickListener {
    fun onMapClicked()

}
