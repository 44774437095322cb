package ir.telraro.dunro.ui.story

import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.camera.CameraParameters
import ir.telraro.dunro.ui.story.CameraManager.FlashState

/**
 * Listens for camera parameters. Returns the state of the flash via [callback] when parameters are available.
 */
internal class FlashStateListener(
    private val callback: (FlashState) -> Unit
) {

    /**
     * Any mode other than Flash.On, such as auto or torch, is reported as OFF.
     */
    fun onParameters(parameters: CameraParameters?) {
        parameters?.let {
            callback(
                if (parameters.flashMode == Flash.On) {
                    FlashState.ON
                } else {
                    FlashState.OFF
                }
            )
        } ?: FlashState.OFF
    }

}
