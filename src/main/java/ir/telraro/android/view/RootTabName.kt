package ir.telraro.android.view

/**
 * The root tabs of the older tab bar (search, market, event channels, profile).
 */
enum class RootTabName {
    SEARCH,
    MARKET,
    EVENT_CHANNELS,
    PROFILE;

    /**
     * The tab of the current tab bar an old tab screen selects: the current bar has no search,
     * market or event-channel tab, so those screens sit under home.
     */
    val tabName: TabName
        get() = if (this == PROFILE) TabName.PROFILE else TabName.HOME
}
