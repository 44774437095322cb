// Stand-in for the Fotoapparat camera library (io.fotoapparat 2.x), which no registry serves.
// Only the members the app calls; the camera is simulated and takes a plain picture.

package io.fotoapparat.parameter

sealed class Flash {
    object Off : Flash()
    object On : Flash()
    object Auto : Flash()
    object Torch : Flash()
}

sealed class ScaleType {
    object CenterCrop : ScaleType()
    object CenterInside : ScaleType()
}

sealed class LensPosition {
    object Back : LensPosition()
    object Front : LensPosition()
}

sealed class FocusMode {
    object Fixed : FocusMode()
    object Auto : FocusMode()
    object ContinuousFocusPicture : FocusMode()
}

sealed class AntiBandingMode {
    object Auto : AntiBandingMode()
    object HZ50 : AntiBandingMode()
    object HZ60 : AntiBandingMode()
    object None : AntiBandingMode()
}

data class Resolution(val width: Int, val height: Int) {
    val area: Int
        get() = width * height
    val aspectRatio: Float
        get() = width.toFloat() / height
}
