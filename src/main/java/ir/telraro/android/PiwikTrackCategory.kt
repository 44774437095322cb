/*
 * Names the screens or features a tracked event is grouped under, pairing each constant with a
 * readable label in value. Code that needs the label must read value: Kotlin's name and toString
 * give the upper-case identifier, so SEARCH_NAMES yields "SEARCH_NAMES" rather than "Search
 * names".
 */
package ir.telraro.android

enum class PiwikTrackCategory(val value: String) {

    LOGIN("Login"),

    BUSINESS_INFO("Business info"),

    /**
     * This label is "Business editSuggestion", while PiwikTrackZone.BUSINESS_EDIT_SUGGESTION holds
     * "Business edit suggestion", so same-named constants here and there do not always share one
     * string.
     */
    BUSINESS_EDIT_SUGGESTION("Business editSuggestion"),

    MORE_BUSINESS_INFO("More business info"),

    USER_PROFILE("User profile"),

    FOLLOWEE_LIST("Followee list"),

    FOLLOWER_LIST("Follower list"),

    FIND_FRIENDS("Find friends"),

    ABOUT_DUNRO("About dunro"),

    SEARCH_NAMES("Search names"),

    SIDEWALK("Sidewalk"),

    PIYADERO("Piyadero"),

    TABBAR("Tabbar"),

    MEDIA_INFO("Media info"),

    WALL("Wall"),

    HANDPICK_INFO("Handpick info"),

    AROUND_ME("Around me"),

    CATEGORY_INFO("Category info"),

    LANDING("Landing"),

    SEARCH("Search"),
    SEARCH_FILTERS("Search filters"),

    FOLLOW_REQUESTS("Follow requests"),

    INVITE_FRIENDS("Invite friends"),

    RATE_BUSINESS("Rate business"),

    COMMENT_DETAIL("Comment detail"),

    BUSINESS_COMMENT_LIST("Business comment list"),

    COMMENT_LIKE_LIST("Comment like list"),

    COMMENT_ON_BUSINESS("Comment on business"),

    MEDIA_ON_BUSINESS("Media on business"),

    PIYADERO_POST("Piyadero post"),

    BUSINESS_MENU("Business menu"),

    ADD_BUSINESS_TO_WISHLIST("Add business to wishlist"),

    CHAT("Chat"),

    CREATE_NEW_LIST("Create new list"),

    UPDATE_LIST("Update list"),

    SINGLE_LIST("Single list"),

    SELECT_BUSINESS("Select business"),

    CONTRIBUTION("Contribution"),

    STORY("Story"),

    STORY_INFO("Story info"),

    ALL_CATEGORIES("All categories"),

    MY_ACTIVITY("My activity"),

    BUSINESS_MENU_ITEM("Business Menu Item"),

    USER_ACCOUNT_SETTING("User Account Setting"),

    NOTIFICATION_TAB("Notification Tab"),

    BUSINESS_CHECK_IN("Business check in"),

    SERVICE_UNAVAILABLE("Service Unavailable"),

    EDIT_PROFILE("Edit profile"),

    /**
     * Entry order sets ordinal and compareTo, so inserting a constant mid-list shifts the ordinals
     * of all later entries.
     */
    INSTANT_CALL_POP_UP("Instant Call Pop Up")
}
