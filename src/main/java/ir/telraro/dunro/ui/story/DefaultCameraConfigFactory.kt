/*
 * Builds the camera configuration used when the camera is created and on each lens switch. It sets
 * the highest wide-ratio resolution for preview and picture, keeps flash off, and uses fallback
 * chains for focus and anti-banding.
 */
package ir.telraro.dunro.ui.story

import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.selector.auto
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.off
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.hz50
import io.fotoapparat.selector.hz60
import io.fotoapparat.selector.none
import io.fotoapparat.selector.wideRatio

/**
 * Creates the default camera configuration.
 */
internal object DefaultCameraConfigFactory : () -> CameraConfiguration {

    /**
     * Each firstAvailable list is tried in order: focus prefers continuous picture focus, then
     * auto, then fixed; anti-banding prefers auto, then 50 Hz, 60 Hz, then none.
     */
    override fun invoke(): CameraConfiguration {
        return CameraConfiguration(
            previewResolution = wideRatio(highestResolution()),
            focusMode = firstAvailable(
                continuousFocusPicture(),
                autoFocus(),
                fixed()
            ),
            flashMode = off(),
            antiBandingMode = firstAvailable(
                auto(),
                hz50(),
                hz60(),
                none()
            ),
            pictureResolution = wideRatio(highestResolution())
        )
    }

}
