/*
 * Zones for tracked events, separate from PiwikTrackZone, each with a readable label in value
 * whose casing varies per entry.
 */
package ir.telraro.android

enum class TrackZone(val value: String) {

    MAIN_PAGE("Main Page"),

    AROUND_ME("Around Me Map"),

    EDIT_PROFILE("Edit Profile"),

    LOGIN("Login"),

    PAGE("Page"),

    PLAY_VIDEO("Play Video"),

    SPLASH("Splash Screen"),

    RATE_APPLICATION("rate application in market"),

    ADD_COMMENT("add new comment"),

    /**
     * WebView is the only mixed-case constant, so callers write TrackZone.WebView.
     */
    WebView("Web View"),

    PROFILE("profile"),

    NOTIFICATION_LANDING("Notification Landing Page"),

    DUNRO360("Dunro 360"),

    BLOCKED_LIST("Blocked List"),

    INTEGRATION_BUSINESS_ZOODFOOD("Zoodfood in Business"),

    INTEGRATION_BUSINESS_SNAPP("Snapp in Business")
}
