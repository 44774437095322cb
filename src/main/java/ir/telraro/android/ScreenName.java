/*
 * Fixed screen-name texts that the older screens report through AnalyticsValue. Each constant gets
 * one string in its constructor, and getValue returns that string unchanged, so the text sent is
 * decided entirely by the argument listed beside each constant.
 */
package ir.telraro.android;

/**
 * Screen names of the older screens. A screen the current tracking also has (PiwikTrackZone) is sent
 * under the same text.
 */
public enum ScreenName implements AnalyticsValue {

    ARCHIVED_VOUCHERS("Archived vouchers"),
    /**
     * The text is read from the PiwikTrackZone constant when this enum is first loaded, so both
     * enums report this screen under one text and a change there changes it here too.
     */
    AROUND_ME(PiwikTrackZone.AROUND_ME.getValue()),
    BADGE_LIST("Badge list"),
    CATEGORY_AROUND_ME("Category around me"),
    CHECK_IN("Check in"),
    COIN_ACHIEVED_LANDING("Coin achieved landing"),
    DUNRO_MARKET(PiwikTrackZone.DUNRO_MARKET.getValue()),
    EVENT_DETAIL("Event detail"),
    HANDPICK_INFO(PiwikTrackZone.HANDPICK_INFO.getValue()),
    INFO("Info"),
    LOGIN(PiwikTrackZone.LOGIN.getValue()),
    MAIN_QUESTION("Main question"),
    MAP_LOCATION("Map location"),
    MARKET_HELP("Market help"),
    MEDIA_GALLERY("Media gallery"),
    MEDIA_INFO(PiwikTrackZone.MEDIA_INFO.getValue()),
    MY_WALLET("My wallet"),
    NOTIFICATIONS("Notifications"),
    NOTIFICATION_INFO("Notification info"),
    PAGE_COMMENTS_LIST("Page comments list"),
    SEARCH_AROUND_ME("Search around me"),
    /**
     * Unlike the other shared entries, this one takes its text from PiwikTrackCategory rather than
     * PiwikTrackZone.
     */
    SEARCH_FILTERS(PiwikTrackCategory.SEARCH_FILTERS.getValue()),
    SET_RATES("Set rates"),
    USER_PROFILE(PiwikTrackZone.USER_PROFILE.getValue()),
    USER_PROFILE_SETTINGS(PiwikTrackZone.USER_PROFILE_SETTINGS.getValue()),
    VOUCHER_GROUP("Voucher group"),
    WALLET_TRANSACTIONS("Wallet transactions");

    /**
     * Final and set once per constant, so a screen's text cannot change at run time.
     */
    private final String value;

    ScreenName(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
