/*
 * Wraps a Fotoapparat camera tied to a lifecycle: the constructor registers it as an observer, so
 * the camera starts on ON_START and stops on ON_STOP. The camera and its configuration are built
 * lazily on first use, from the views supplied by CameraManagerViewProvider. A capture shows the
 * current preview frame in an ImageView, takes a picture, rotates, flips and downsizes it, then
 * hands it to the callback and hides the overlay. The facing field records the lens chosen through
 * switchCamera, and both flash checks and photo processing depend on it.
 */
package ir.telraro.dunro.ui.story

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.TextureView
import android.view.View

import androidx.core.math.MathUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.log.logcat
import io.fotoapparat.log.loggers
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.result.toBitmap
import io.fotoapparat.selector.back
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.front
import io.fotoapparat.selector.off
import io.fotoapparat.selector.on

class CameraManager(
    private val context: Context,
    private val viewProvider: CameraManagerViewProvider,
    lifecycle: Lifecycle
) : LifecycleObserver {

    enum class CameraFacing {
        FRONT,
        BACK
    }

    enum class FlashState {
        ON,
        OFF
    }

    companion object

    /**
     * DefaultCameraConfigFactory is itself a function returning the configuration, so it serves as
     * the lazy initializer; the one instance is reused by switchCamera.
     */
    private val configuration by lazy(DefaultCameraConfigFactory)

    private val camera by lazy {
        Fotoapparat(
            context = context,
            view = viewProvider.cameraViewProvider,
            focusView = viewProvider.focusViewProvider,
            scaleType = ScaleType.CenterCrop,
            lensPosition = firstAvailable(back(), front()),
            cameraConfiguration = configuration,
            cameraErrorCallback = CameraExceptionLogger::printError,
            logger = loggers(logcat())
        )
    }

    private var facing = CameraFacing.BACK
    /**
     * Each zoom call multiplies this by the scale factor and clamps it to 0.05..1, so pinch steps
     * accumulate.
     */
    private var zoomLevel = 0.085f

    interface ImageCallback {
        fun onImageCaptured(bitmap: Bitmap?)
    }

    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        camera.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        camera.stop()
    }

    fun captureImage(callback: ImageCallback) {
        try {
            // Assumes the preview TextureView is the camera view's first child; otherwise the cast
            // yields null and the overlay gets no bitmap.
            val preview = viewProvider.cameraViewProvider.getChildAt(0) as? TextureView

            val previewBitmap = preview?.bitmap

            // Freezes the last preview frame on screen while the picture is taken and processed.
            viewProvider.cameraPreviewViewProvider.apply {
                setImageBitmap(previewBitmap)
                visibility = View.VISIBLE
            }

            // processPhoto runs as a transform before whenAvailable delivers the bitmap, after
            // which the overlay is cleared and hidden again.
            camera.takePicture()
                .toBitmap()
                .transform(this::processPhoto)
                .whenAvailable {
                    callback.onImageCaptured(it)
                    viewProvider.cameraPreviewViewProvider.apply {
                        setImageBitmap(null)
                        visibility = View.GONE
                    }
                }
        } catch (securityException: Exception) {
            callback.onImageCaptured(null)
        }
    }

    fun checkFlashState(callback: (FlashState) -> Unit) {
        camera.currentParameters.whenAvailable(
            FlashStateListener(
                callback
            )::onParameters
        )
    }

    fun checkIfFlashSupported(callback: (Boolean) -> Unit) {
        // The front lens is reported as having no flash without asking the camera for its
        // capabilities.
        if (facing == CameraFacing.FRONT) {
            callback(false)
        } else {
            camera.capabilities.whenAvailable(
                CapabilitiesListener(
                    callback
                )::onCapabilities
            )
        }
    }

    fun isCameraHardwareAvailable(): Boolean {
        return camera.isAvailable(back()) || camera.isAvailable(front())
    }

    /**
     * Tries the opposite lens and updates facing only if the switch happened; the return value
     * says whether it did.
     */
    fun switchCamera(): Boolean {
        val lensPosition = if (facing == CameraFacing.BACK) front() else back()

        return if (camera.isAvailable(lensPosition)) {
            camera.switchTo(lensPosition, configuration)

            facing = if (facing == CameraFacing.BACK) CameraFacing.FRONT else CameraFacing.BACK

            true
        } else {
            false
        }
    }

    fun toggleFlash(): FlashState {
        // await waits for the current parameters; Off becomes on, and any other mode becomes off,
        // and the returned state matches the new mode.
        val flashMode = camera.currentParameters.await().flashMode
        camera.updateConfiguration(UpdateConfiguration(flashMode = if (flashMode == Flash.Off) on() else off()))
        return if (flashMode == Flash.Off) FlashState.ON else FlashState.OFF
    }

    fun zoom(scaleFactor: Float) {
        // Example: 0.085 * 2 gives 0.17, while 0.085 * 0.5 gives 0.0425, which is clamped up to
        // 0.05.
        zoomLevel = MathUtils.clamp(zoomLevel * scaleFactor, 0.05f, 1f)
        camera.setZoom(zoomLevel)
    }

    private fun processPhoto(photo: BitmapPhoto): Bitmap {
        val bmp = photo.bitmap

        val matrix = Matrix()
        // The photo is rotated back by the selected camera's preview orientation.
        matrix.postRotate(-readPreviewOrientation())

        // preScale prepends the flip, so the front camera image is mirrored before the rotation is
        // applied.
        if (facing == CameraFacing.FRONT) matrix.preScale(1f, -1f)

        // A width above 2048 sets the scale; otherwise a height above 2048 does. Example:
        // 4000x3000 gives 2048/4000 = 0.512, so the output is 2048x1536.
        val scale = when {
            photo.bitmap.width > 2048 -> {
                2048f / photo.bitmap.width
            }
            photo.bitmap.height > 2048 -> {
                2048f / photo.bitmap.height
            }
            else -> 1f
        }

        matrix.postScale(scale, scale)

        // createBitmap can return the source itself, so the original is recycled only when a
        // different bitmap comes back.
        val rotatedBitmap =
            Bitmap.createBitmap(
                photo.bitmap,
                0,
                0,
                photo.bitmap.width,
                photo.bitmap.height,
                matrix,
                true
            )

        // recycle original bitmap
        if (rotatedBitmap !== bmp) bmp.recycle()

        return rotatedBitmap
    }

    private fun readPreviewOrientation(): Float {
        // PreviewOrientation is internal in Fotoapparat and its degrees have no public accessor,
        // so the orientation of the selected camera is read through reflection.
        val cInternalProperty = Fotoapparat::class.java.getDeclaredField("device")
        cInternalProperty.isAccessible = true

        // Reads Fotoapparat's private device field, calls getSelectedCamera on it, reads that
        // camera's previewOrientation and calls getDegrees; a missing member throws a reflection
        // exception, and a null object throws at !!.
        val cObject = cInternalProperty.get(camera)

        val cObjClass = cInternalProperty.type
        val selectedCameraMethod = cObjClass.getDeclaredMethod("getSelectedCamera")
        selectedCameraMethod.isAccessible = true
        val selectedCameraObject = selectedCameraMethod.invoke(cObject)

        val previewOrientationField = selectedCameraObject!!::class.java.getDeclaredField("previewOrientation")
        previewOrientationField.isAccessible = true
        val previewOrientationObject = previewOrientationField.get(selectedCameraObject)

        val getDegreesMethod = previewOrientationObject!!::class.java.getMethod("getDegrees")
        getDegreesMethod.isAccessible = true
        val previewOrientation = getDegreesMethod.invoke(previewOrientationObject) as Int

        return previewOrientation.toFloat()
    }
}
