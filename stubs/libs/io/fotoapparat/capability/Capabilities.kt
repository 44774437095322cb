// Stand-in for the Fotoapparat camera library (io.fotoapparat 2.x), which no registry serves.
// Only the members the app calls; the camera is simulated and takes a plain picture.

package io.fotoapparat.capability

import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.Resolution

/**
 * What the selected camera supports.
 */
data class Capabilities(
    val flashModes: Set<Flash>,
    val focusModes: Set<FocusMode>,
    val antiBandingModes: Set<AntiBandingMode>,
    val pictureResolutions: Set<Resolution>,
    val previewResolutions: Set<Resolution>
)
