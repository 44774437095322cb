/*
 * Callback for camera moves that a map wrapper reports.
 */
package ir.telraro.android.mapWrapper

interface CameraChangeListener {
    fun onCameraChanged()

}
