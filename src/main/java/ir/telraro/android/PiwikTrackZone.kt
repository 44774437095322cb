/*
 * Lists the zones a tracked event can be reported in, each with a readable label in value. Many
 * constants share names with PiwikTrackCategory, but the two are separate enum types, so one
 * cannot be passed where the other is expected, and some constants, such as CHANGE_PASSWORD and
 * BLOCK_LIST, appear only here.
 */
package ir.telraro.android

enum class PiwikTrackZone(val value: String) {

    DUNRO_MARKET("Dunro market"),

    LOGIN("Login"),

    BUSINESS_INFO("Business info"),

    BUSINESS_MENU("Business menu"),

    MORE_BUSINESS_INFO("More business info"),

    USER_PROFILE("User profile"),

    FOLLOWEE_LIST("Followee list"),

    FOLLOWER_LIST("Follower list"),

    FIND_FRIENDS("Find friends"),

    ABOUT_DUNRO("About dunro"),

    SEARCH_NAMES("Search names"),

    MEDIA_INFO("Media info"),

    WALL("Wall"),

    HANDPICK_INFO("Handpick info"),

    AROUND_ME("Around me"),

    CATEGORY_INFO("Category info"),

    EDIT_PROFILE("Edit profile"),

    CHANGE_PASSWORD("Change password"),

    USER_PROFILE_SETTINGS("User profile settings"),

    SEARCH("Search"),

    FOLLOW_REQUESTS("Follow requests"),

    INVITE_FRIENDS("Invite friends"),

    BUSINESS_EDIT_SUGGESTION("Business edit suggestion"),

    RATE_BUSINESS("Rate business"),

    COMMENT_DETAIL("Comment detail"),

    BUSINESS_COMMENT_LIST("Business comment list"),

    COMMENT_LIKE_LIST("Comment like list"),

    COMMENT_ON_BUSINESS("Comment on business"),

    PIYADERO_POST("Piyadero post"),

    ADD_BUSINESS_TO_WISHLIST("Add business to wishlist"),

    CHAT("Chat"),

    CREATE_NEW_LIST("Create new list"),

    UPDATE_LIST("Update list"),

    SINGLE_LIST("Single list"),

    SELECT_BUSINESS("Select business"),

    /**
     * TrackZone has a similar BLOCKED_LIST with the value "Blocked List", which is a different
     * type and string from this one.
     */
    BLOCK_LIST("Block list"),

    CONTRIBUTION("Contribution"),

    STORY("Story"),

    STORY_INFO("Story info"),

    ALL_CATEGORIES("All categories"),

    MY_ACTIVITY("My activity"),

    /**
     * From here the labels use capitalised words; this code applies no case normalisation, so
     * value is used exactly as written.
     */
    BUSINESS_MENU_ITEM("Business Menu Item"),

    USER_ACCOUNT_SETTING("User Account Setting"),

    NOTIFICATION_TAB("Notification Tab"),

    INSTANT_CALL_POP_UP("Instant Call Pop Up")

}
