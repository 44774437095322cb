// Stand-in for the Fotoapparat camera library (io.fotoapparat 2.x), which no registry serves.
// Only the members the app calls; the camera is simulated and takes a plain picture.

package io.fotoapparat.selector

import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.LensPosition
import io.fotoapparat.parameter.Resolution

/** A selector picks one of the values a camera offers, or none. */
typealias LensPositionSelector = Iterable<LensPosition>.() -> LensPosition?
typealias FlashSelector = Iterable<Flash>.() -> Flash?
typealias FocusModeSelector = Iterable<FocusMode>.() -> FocusMode?
typealias AntiBandingModeSelector = Iterable<AntiBandingMode>.() -> AntiBandingMode?
typealias ResolutionSelector = Iterable<Resolution>.() -> Resolution?

private fun <T> single(value: T): Iterable<T>.() -> T? = { firstOrNull { it == value } }

/** The first of the selectors that picks anything. */
fun <T> firstAvailable(vararg selectors: Iterable<T>.() -> T?): Iterable<T>.() -> T? = {
    selectors.asSequence().mapNotNull { selector -> selector(this) }.firstOrNull()
}

fun back(): LensPositionSelector = single(LensPosition.Back)
fun front(): LensPositionSelector = single(LensPosition.Front)

fun off(): FlashSelector = single(Flash.Off)
fun on(): FlashSelector = single(Flash.On)

fun fixed(): FocusModeSelector = single(FocusMode.Fixed)
fun autoFocus(): FocusModeSelector = single(FocusMode.Auto)
fun continuousFocusPicture(): FocusModeSelector = single(FocusMode.ContinuousFocusPicture)

fun auto(): AntiBandingModeSelector = single(AntiBandingMode.Auto)
fun hz50(): AntiBandingModeSelector = single(AntiBandingMode.HZ50)
fun hz60(): AntiBandingModeSelector = single(AntiBandingMode.HZ60)
fun none(): AntiBandingModeSelector = single(AntiBandingMode.None)

fun highestResolution(): ResolutionSelector = { maxByOrNull { it.area } }

/** Among the 16:9 resolutions (within 10%), what the given selector picks. */
fun wideRatio(selector: ResolutionSelector): ResolutionSelector = {
    filter { Math.abs(it.aspectRatio - 16f / 9f) <= 16f / 9f * 0.1f }.selector()
}
