package ir.telraro.android.network

/**
 * Sizes the older screens lay their pictures out by.
 */
object LayoutConfig {
    /**
     * Width over height of an event's picture: a width of 1080 px gives a 540 px high picture.
     */
    @JvmField
    var imageAspectRatio = 2.0
}
