/*
 * Screen-name and event-category texts for the older screens, reported through AnalyticsValue.
 * Each constant stores one string from its constructor. getValue and the five alias getters below
 * all return that same field, so callers get identical text whichever name they use.
 */
package ir.telraro.android;

/**
 * Screen names of the older screens, also used as event categories. A screen TrackZone also has
 * is sent under the same text.
 */
public enum ScreenName2 implements AnalyticsValue {

    /**
     * Read from TrackZone when this enum loads, so the shared screens report one text in both
     * enums.
     */
    ADD_COMMENT(TrackZone.ADD_COMMENT.getValue()),
    ADD_PRODUCT("Add product"),
    AROUND_ME(TrackZone.AROUND_ME.getValue()),
    BADGE_ACHIEVED_LANDING("Badge achieved landing"),
    BUSINESS_SHORT_COMMENTS_LIST("Business short comments list"),
    BUSINESS_SOCIAL_SECTION("Business social section"),
    BUSINESS_USER_UPLOAD_MEDIA("Business user upload media"),
    CHECKIN("Checkin"),
    CLAIM("Claim"),
    EDIT_MOBILE("Edit mobile"),
    EDIT_PAGE("Edit page"),
    EDIT_PAGE_MAP("Edit page map"),
    EVENT("Event"),
    /**
     * This constant alone is in mixed case; its name() is "EventChannel", and any valueOf lookup
     * must match that casing, while getValue still returns the text.
     */
    EventChannel("Event channel"),
    INTEGRATION_BUSINESS_SNAPP(TrackZone.INTEGRATION_BUSINESS_SNAPP.getValue()),
    INTEGRATION_BUSINESS_ZOODFOOD(TrackZone.INTEGRATION_BUSINESS_ZOODFOOD.getValue()),
    PAGE(TrackZone.PAGE.getValue()),
    PAGE_ALL_EVENTS("Page all events"),
    /**
     * The same text as ScreenName.PAGE_COMMENTS_LIST, so reports from either enum for this screen
     * are indistinguishable by text.
     */
    PAGE_COMMENTS_LIST("Page comments list"),
    PAGE_GRID_GALLERY("Page grid gallery"),
    PAGE_PAGER_GALLERY("Page pager gallery"),
    PAGE_PRODUCTS_LIST("Page products list"),
    PAGE_REPORT_PROBLEM("Page report problem"),
    PAGE_SINGLE_PRODUCT("Page single product"),
    PB_CODE_SCANNER("Pb code scanner"),
    PROFILE(TrackZone.PROFILE.getValue()),
    PROFILE_COMMENTS_LIST("Profile comments list"),
    PURCHASE_DONE("Purchase done"),
    SIGN_UP("Sign up"),
    SINGLE_COMMENT_PAGE("Single comment page"),
    WALLET("Wallet");

    /**
     * Final and set once per constant; every getter below returns this one field.
     */
    private final String value;

    ScreenName2(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    // The same text, under the names the older screens read it by.
    public String value() {
        return value;
    }

    public String key() {
        return value;
    }

    public String label() {
        return value;
    }

    public String text() {
        return value;
    }

    public String getScreenName() {
        return value;
    }
}
