/*
 * Holds a required scroll target position and an optional first visible position, which may be
 * null.
 */
package ir.telraro.dunro.util

data class ScrollToParams(
    val firstVisiblePosition: Int?,
    val scrollToPosition: Int
)
