/*
 * Supplies the camera view, focus view and still-preview ImageView that CameraManager draws into.
 */
package ir.telraro.dunro.ui.story

import android.widget.ImageView

import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView

interface CameraManagerViewProvider {
    val cameraViewProvider: CameraView
    val focusViewProvider: FocusView
    val cameraPreviewViewProvider: ImageView
}
