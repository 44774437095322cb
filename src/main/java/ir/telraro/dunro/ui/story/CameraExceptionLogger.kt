package ir.telraro.dunro.ui.story

import io.fotoapparat.exception.camera.CameraException

/**
 * An utility class logging Fotoapparat exceptions.
 */
internal object CameraExceptionLogger {

    /**
     * Logs the exception to console for debugging.
     */
    fun printError(exception: CameraException) {
        // Only prints the stack trace; the camera error itself is not handled here.
        exception.printStackTrace()
    }

}
