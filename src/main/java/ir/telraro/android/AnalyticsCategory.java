/*
 * Maps each category constant to the fixed text Analytics sends for it, read through getValue as
 * AnalyticsValue requires; the final field means that text cannot change after the class loads.
 */
package ir.telraro.android;

/**
 * Event categories of the older screens. A category the current tracking also has (PiwikTrackCategory,
 * PiwikTrackZone) is sent under the same text.
 */
public enum AnalyticsCategory implements AnalyticsValue {

    ALL_HAND_PICKED("All hand picked"),
    ARCHIVED_VOUCHERS("Archived vouchers"),
    AROUND_ME(PiwikTrackCategory.AROUND_ME.getValue()),
    BADGE_LIST("Badge list"),
    BUSINESS_INFO(PiwikTrackCategory.BUSINESS_INFO.getValue()),
    CHECK_IN("Check in"),
    /**
     * This constant takes its text from PiwikTrackZone, not PiwikTrackCategory, so it follows that
     * zone's text.
     */
    DUNRO_MARKET(PiwikTrackZone.DUNRO_MARKET.getValue()),
    EVENT_CHANNEL("Event channel"),
    EVENT_DETAIL("Event detail"),
    HANDPICK_INFO(PiwikTrackCategory.HANDPICK_INFO.getValue()),
    LOGIN(PiwikTrackCategory.LOGIN.getValue()),
    MAP_LOCATION("Map location"),
    MARKET_HELP("Market help"),
    MEDIA_GALLERY("Media gallery"),
    MEDIA_INFO(PiwikTrackCategory.MEDIA_INFO.getValue()),
    MY_WALLET("My wallet"),
    /**
     * NOTIFICATION and the next constant differ only by a plural s, and each sends its own text,
     * so they are counted as separate categories.
     */
    NOTIFICATION("Notification"),
    NOTIFICATIONS("Notifications"),
    NOTIFICATION_CENTER("Notification center"),
    NOTIFICATION_INFO("Notification info"),
    REGISTER_A_PAGE("Register a page"),
    SLIDING_INTRO_WITH_CHARACTERS("Sliding intro with characters"),
    VOUCHER_GROUP("Voucher group");

    private final String value;

    AnalyticsCategory(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
