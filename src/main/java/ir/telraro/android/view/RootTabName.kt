package ir.telraro.android.view

/**
 * The root tabs of the older tab bar (search, market, event channels, profile).
 */
enum class RootTabName {
    SEARCH,
    MARKET,
    EVENT_CHANNELS,
    PROFILE
}
