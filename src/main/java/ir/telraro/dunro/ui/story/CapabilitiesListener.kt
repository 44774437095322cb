package ir.telraro.dunro.ui.story

import io.fotoapparat.capability.Capabilities
import io.fotoapparat.parameter.Flash

/**
 * Listens for camera capabilities. Returns boolean to [callback] whether the device supports flash or not.
 */
internal class CapabilitiesListener(
    private val callback: (Boolean) -> Unit
) {
    /**
     * Returns false when capabilities or their flash modes are null. Flash counts as supported
     * only if Flash.On is listed.
     */
    fun onCapabilities(capabilities: Capabilities?) {
        val isSupported = capabilities?.let {
            capabilities.flashModes?.contains(Flash.On) ?: false
        } ?: false
        callback(isSupported)
    }
}
