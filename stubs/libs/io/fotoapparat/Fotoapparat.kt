// Stand-in for the Fotoapparat camera library (io.fotoapparat 2.x), which no registry serves.
// Only the members the app calls; the camera is simulated and takes a plain picture.

package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

import io.fotoapparat.capability.Capabilities
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.log.Logger
import io.fotoapparat.log.logcat
import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.LensPosition
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.parameter.camera.CameraParameters
import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.result.PendingResult
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.selector.back
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView

/**
 * Opens the camera picked by lensPosition on start, closes it on stop, and takes pictures with
 * it. Errors go to cameraErrorCallback.
 */
class Fotoapparat(
    context: Context,
    view: CameraView,
    focusView: FocusView? = null,
    lensPosition: LensPositionSelector = back(),
    scaleType: ScaleType = ScaleType.CenterCrop,
    cameraConfiguration: CameraConfiguration = CameraConfiguration(),
    cameraErrorCallback: (CameraException) -> Unit = {},
    logger: Logger = logcat()
) {

    // The view, focusView and scaleType arguments are never used, so no preview reaches the
    // CameraView. Fotoapparat draws the camera preview into that view.
    private val device = Device(lensPosition, cameraConfiguration, cameraErrorCallback, logger)

    val capabilities: PendingResult<Capabilities>
        get() = PendingResult { device.getSelectedCamera().capabilities }

    val currentParameters: PendingResult<CameraParameters>
        get() = PendingResult { device.getSelectedCamera().parameters }

    fun start() {
        // The camera opens at once on the calling thread. Fotoapparat opens it on its own
        // background thread.
        device.open()
    }

    fun stop() {
        device.close()
    }

    fun isAvailable(selector: LensPositionSelector): Boolean = device.isAvailable(selector)

    fun switchTo(lensPosition: LensPositionSelector, cameraConfiguration: CameraConfiguration) {
        device.switchTo(lensPosition, cameraConfiguration)
    }

    fun updateConfiguration(configuration: UpdateConfiguration) {
        device.getSelectedCamera().update(configuration)
    }

    fun setZoom(zoomLevel: Float) {
        if (zoomLevel !in 0f..1f) {
            device.report(CameraException("Zoom level must be in 0..1, was $zoomLevel"))
            return
        }
        device.getSelectedCamera().zoom = zoomLevel
    }

    fun takePicture(): PhotoResult = PhotoResult(PendingResult { device.getSelectedCamera().takePicture() })
}

/**
 * The simulated hardware: a back and a front camera.
 */
class Device(
    private var lensPosition: LensPositionSelector,
    private var configuration: CameraConfiguration,
    private val errorCallback: (CameraException) -> Unit,
    private val logger: Logger
) {
    private val lenses = listOf<LensPosition>(LensPosition.Back, LensPosition.Front)
    private var selectedCamera: CameraDevice? = null

    fun isAvailable(selector: LensPositionSelector): Boolean = selector(lenses) != null

    fun open() {
        val position = lensPosition(lenses)
        if (position == null) {
            report(CameraException("No camera matches the lens position selector"))
            return
        }
        selectedCamera = CameraDevice(position, configuration)
        logger.log("Camera opened: $position")
    }

    fun close() {
        selectedCamera?.let { logger.log("Camera closed: ${it.lensPosition}") }
        selectedCamera = null
    }

    fun switchTo(lensPosition: LensPositionSelector, configuration: CameraConfiguration) {
        this.lensPosition = lensPosition
        this.configuration = configuration
        if (selectedCamera != null) {
            close()
            open()
        }
    }

    fun getSelectedCamera(): CameraDevice =
        selectedCamera ?: throw CameraException("The camera is not opened").also { report(it) }

    fun report(exception: CameraException) {
        logger.log(exception.message ?: "")
        errorCallback(exception)
    }
}

/**
 * One opened camera. Its picture is a plain grey frame of the chosen picture resolution.
 */
class CameraDevice(val lensPosition: LensPosition, configuration: CameraConfiguration) {

    private val previewOrientation = Orientation(0)

    val capabilities = Capabilities(
        flashModes = if (lensPosition == LensPosition.Back) setOf(Flash.Off, Flash.On) else setOf(Flash.Off),
        focusModes = setOf(FocusMode.Fixed, FocusMode.Auto, FocusMode.ContinuousFocusPicture),
        antiBandingModes = setOf(AntiBandingMode.Auto, AntiBandingMode.HZ50, AntiBandingMode.HZ60, AntiBandingMode.None),
        pictureResolutions = setOf(Resolution(1920, 1080), Resolution(1280, 720), Resolution(640, 480)),
        previewResolutions = setOf(Resolution(1280, 720), Resolution(640, 480))
    )

    private var flashMode: Flash = configuration.flashMode(capabilities.flashModes) ?: Flash.Off
    private var focusMode: FocusMode = configuration.focusMode(capabilities.focusModes) ?: FocusMode.Fixed
    private val antiBandingMode: AntiBandingMode =
        configuration.antiBandingMode(capabilities.antiBandingModes) ?: AntiBandingMode.None
    private val pictureResolution: Resolution =
        configuration.pictureResolution(capabilities.pictureResolutions) ?: capabilities.pictureResolutions.first()
    private val previewResolution: Resolution =
        configuration.previewResolution(capabilities.previewResolutions) ?: capabilities.previewResolutions.first()

    var zoom: Float = 0f

    val parameters: CameraParameters
        get() = CameraParameters(flashMode, focusMode, antiBandingMode, pictureResolution, previewResolution, zoom)

    fun update(configuration: UpdateConfiguration) {
        configuration.flashMode?.let { selector -> selector(capabilities.flashModes)?.let { flashMode = it } }
        configuration.focusMode?.let { selector -> selector(capabilities.focusModes)?.let { focusMode = it } }
    }

    fun takePicture(): BitmapPhoto {
        val bitmap = Bitmap.createBitmap(pictureResolution.width, pictureResolution.height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.GRAY)
        // rotationDegrees is always 0 here because previewOrientation is fixed at 0. Fotoapparat
        // derives it from the camera and screen orientation.
        return BitmapPhoto(bitmap, previewOrientation.degrees)
    }
}

class Orientation(val degrees: Int)
