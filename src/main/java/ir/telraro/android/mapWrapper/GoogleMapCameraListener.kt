package ir.telraro.android.mapWrapper

/**
 * Adapts the Maps move-started callback. A null listener means events are ignored.
 */
internal class GoogleMapCameraListener(private val listener: CameraChangeListener?) : com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener{
    override fun onCameraMoveStarted(reason: Int) {
        // only moves started by a user gesture are reported
        if (reason == 1)
            listener?.onCameraChanged()
    }

}
