/*
 * Lists the notification categories, each paired with the string value that identifies it, plus an
 * UNKNOWN entry.
 */
package ir.telraro.dunro.ui.notificationcenter

enum class NotificationCenterType(val value: String) {
    CLAIMED_BUSINESS("claimedBusiness"),
    EDIT_SUGGESTION("editSuggestion"),
    FOLLOWEE_NEW_REVIEW("followeeNewReview"),
    FOLLOWEE_BUSINESS_REGISTER("followeeBusinessRegister"),
    NEW_FOLLOWER("newFollower"),
    PREMIUM_EXPIRING("premiumExpiring"),
    ANNOUNCEMENT("announcement"),
    /**
     * This value differs from the constant's name and starts with a capital letter, so any
     * case-sensitive match must use it exactly.
     */
    WEEKLY_REPORT("PeriodicReport"),
    PREMIUM_ACTIVATED("premiumActivated"),
    COMMENT_ACTIVITY("commentActivity"),
    BUSINESS_REGISTER("businessRegister"),
    FOLLOW_REQUESTS("followRequests"),
    BUSINESS_NEW_REVIEW("newReview"),
    UNKNOWN("unknown");
}
