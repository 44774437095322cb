// Stand-in for the Fotoapparat camera library (io.fotoapparat 2.x), which no registry serves.
// Only the members the app calls; the camera is simulated and takes a plain picture.

package io.fotoapparat.parameter.camera

import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.Resolution

/**
 * The parameters the camera runs with now.
 */
data class CameraParameters(
    val flashMode: Flash,
    val focusMode: FocusMode,
    val antiBandingMode: AntiBandingMode,
    val pictureResolution: Resolution,
    val previewResolution: Resolution,
    val zoom: Float
)
