/*
 * Callback receiving a clicked marker's index in the wrapper's marker list.
 */
package ir.telraro.android.mapWrapper

interface MarkerClickListener {
    fun onMarkerClicked(pos: Int)

}
