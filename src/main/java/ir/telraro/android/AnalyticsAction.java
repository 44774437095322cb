/*
 * Names the actions the older screens pass to Analytics, which sends each constant's getValue text
 * as the event action. Most constants carry a literal text. The rest copy the text of a matching
 * PiwikTrackAction or TrackAction constant when this enum is initialised, so those enums decide
 * what is sent for them.
 */
package ir.telraro.android;

/**
 * Event actions of the older screens. An action the current tracking also has (PiwikTrackAction,
 * TrackAction) is sent under the same text.
 */
public enum AnalyticsAction implements AnalyticsValue {

    /**
     * A literal text is the constant name in sentence case: ARCHIVED_VOUCHERS_DELETE sends
     * "Archived vouchers delete". Editing a text changes what every call using that constant
     * reports.
     */
    ARCHIVED_VOUCHERS_DELETE("Archived vouchers delete"),
    ARCHIVED_VOUCHERS_DELETE_ALL("Archived vouchers delete all"),
    ARCHIVED_VOUCHERS_SHOW_ORIGIN_APP("Archived vouchers show origin app"),
    ARCHIVED_VOUCHERS_SHOW_ORIGIN_BUSINESS("Archived vouchers show origin business"),
    ARCHIVED_VOUCHERS_SHOW_ORIGIN_WEBSITE("Archived vouchers show origin website"),
    ARCHIVED_VOUCHERS_UNARCHIVE("Archived vouchers unarchive"),
    AROUND_ME_SEARCH_IN_THIS_AREA("Around me search in this area"),
    AROUND_ME_SELECT_BUSINESS("Around me select business"),
    /**
     * Taken from PiwikTrackAction, so this text follows any change made there, while its literal
     * neighbours stay as written here.
     */
    AROUND_ME_SELECT_GUILD(PiwikTrackAction.AROUND_ME_SELECT_GUILD.getValue()),
    AROUND_ME_SHOW_USER_LOCATION(PiwikTrackAction.AROUND_ME_SHOW_USER_LOCATION.getValue()),
    BADGE_LIST_SHOW_INFO("Badge list show info"),
    BUSINESS_INFO_360(PiwikTrackAction.BUSINESS_INFO_360.getValue()),
    BUSINESS_INFO_ALL_COMMENTS(PiwikTrackAction.BUSINESS_INFO_ALL_COMMENTS.getValue()),
    BUSINESS_INFO_ALL_COMMENTS_RATING("Business info all comments rating"),
    BUSINESS_INFO_ALL_EVENTS("Business info all events"),
    BUSINESS_INFO_CALL(PiwikTrackAction.BUSINESS_INFO_CALL.getValue()),
    BUSINESS_INFO_CLAIM(PiwikTrackAction.BUSINESS_INFO_CLAIM.getValue()),
    BUSINESS_INFO_DIRECTIONS(PiwikTrackAction.BUSINESS_INFO_DIRECTIONS.getValue()),
    BUSINESS_INFO_EDIT_BUSINESS(PiwikTrackAction.BUSINESS_INFO_EDIT_BUSINESS.getValue()),
    BUSINESS_INFO_EMAIL("Business info email"),
    BUSINESS_INFO_FULL_DESCRIPTION("Business info full description"),
    BUSINESS_INFO_INSTAGRAM(PiwikTrackAction.BUSINESS_INFO_INSTAGRAM.getValue()),
    BUSINESS_INFO_MAP(PiwikTrackAction.BUSINESS_INFO_MAP.getValue()),
    BUSINESS_INFO_SHOW_COMMENT(PiwikTrackAction.BUSINESS_INFO_SHOW_COMMENT.getValue()),
    BUSINESS_INFO_SHOW_EVENT("Business info show event"),
    BUSINESS_INFO_SHOW_MEDIA("Business info show media"),
    BUSINESS_INFO_SNAPP("Business info snapp"),
    BUSINESS_INFO_SNAPPFOOD("Business info snappfood"),
    BUSINESS_INFO_SPECIAL_VIDEO(PiwikTrackAction.BUSINESS_INFO_SPECIAL_VIDEO.getValue()),
    BUSINESS_INFO_SUGGEST_EDIT("Business info suggest edit"),
    BUSINESS_INFO_TELEGRAM(PiwikTrackAction.BUSINESS_INFO_TELEGRAM.getValue()),
    BUSINESS_INFO_TELEPHONE_1("Business info telephone 1"),
    BUSINESS_INFO_TELEPHONE_2("Business info telephone 2"),
    BUSINESS_INFO_WEBSITE("Business info website"),
    BUSINESS_INFO_WORKING_HOURS("Business info working hours"),
    CHECK_IN_BUSINESS("Check in business"),
    /**
     * The only constant taken from TrackAction rather than from PiwikTrackAction.
     */
    CLICK(TrackAction.CLICK.getValue()),
    DUNRO_MARKET_SHOW_HELP("Dunro market show help"),
    DUNRO_MARKET_SHOW_PRODUCT("Dunro market show product"),
    EVENT_CHANNEL_SHOW_CHANNEL("Event channel show channel"),
    EVENT_DETAIL_BUSINESS_INFO("Event detail business info"),
    EVENT_DETAIL_INTERESTED("Event detail interested"),
    EVENT_DETAIL_MAP("Event detail map"),
    EVENT_DETAIL_NOT_SURE("Event detail not sure"),
    EVENT_DETAIL_SHARE("Event detail share"),
    HANDPICK_INFO_SHOW_BUSINESS("Handpick info show business"),
    LOGIN_CLOSE(PiwikTrackAction.LOGIN_CLOSE.getValue()),
    LOGIN_CONTINUE(PiwikTrackAction.LOGIN_CONTINUE.getValue()),
    LOGIN_FORGOT_PASSWORD(PiwikTrackAction.LOGIN_FORGOT_PASSWORD.getValue()),
    LOGIN_REGISTER("Login register"),
    MAP_LOCATION_SHOW_GOOGLE_DIRECTIONS("Map location show google directions"),
    MAP_LOCATION_SHOW_USER_LOCATION("Map location show user location"),
    MARKET_HELP_CLOSE("Market help close"),
    MARKET_HELP_TOS("Market help tos"),
    MEDIA_GALLERY_SHOW_MEDIA("Media gallery show media"),
    MEDIA_INFO_DOWNLOAD(PiwikTrackAction.MEDIA_INFO_DOWNLOAD.getValue()),
    MEDIA_INFO_MORE_OPTIONS(PiwikTrackAction.MEDIA_INFO_MORE_OPTIONS.getValue()),
    MEDIA_INFO_SHOW(PiwikTrackAction.MEDIA_INFO_SHOW.getValue()),
    MY_WALLET_QR_CODE_SCAN("My wallet qr code scan"),
    MY_WALLET_SHOW_ARCHIVED("My wallet show archived"),
    MY_WALLET_SHOW_CODES("My wallet show codes"),
    MY_WALLET_SHOW_TRANSACTIONS("My wallet show transactions"),
    NOTIFICATIONS_SETTINGS("Notifications settings"),
    NOTIFICATIONS_SHOW_NOTIFICATION("Notifications show notification"),
    NOTIFICATION_INFO_MORE_DETAIL("Notification info more detail"),
    RECEIVE_NOTIFICATION_PUSH("Receive notification push"),
    /**
     * A generic action with no screen prefix, like CLICK, so it alone doesn't say which screen
     * sent it.
     */
    SUCCESS("Success"),
    VOUCHER_GROUP_ARCHIVE("Voucher group archive"),
    VOUCHER_GROUP_SHARE("Voucher group share"),
    VOUCHER_GROUP_SHOW_ORIGIN_APP("Voucher group show origin app"),
    VOUCHER_GROUP_SHOW_ORIGIN_BUSINESS("Voucher group show origin business"),
    /**
     * The semicolon ends the constants. New ones go before it, kept in alphabetical order by name.
     */
    VOUCHER_GROUP_SHOW_ORIGIN_WEBSITE("Voucher group show origin website");

    /**
     * Fixed at construction and returned unchanged, so it is exactly the text the tracking
     * receives.
     */
    private final String value;

    AnalyticsAction(String value) {
        this.value = value;
    }

    /**
     * Implementing AnalyticsValue lets these constants go to any AnalyticsValue parameter of
     * Analytics. Passed as a category or a label, this same text is sent in that place.
     */
    @Override
    public String getValue() {
        return value;
    }
}
