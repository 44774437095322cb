/*
 * Notification channels, each pairing a display alias with a distinct id string;
 * ConversationNotificationHandler falls back to CONVERSATION's id when a push notification carries
 * no channel.
 */
package ir.telraro.dunro.helper.pushnotificationhandler

/**
 * alias is the readable label, id the string handed to NotificationCompat.Builder as the channel
 * id.
 */
enum class AppNotificationChannel(val alias: String, val id: String) {
    CONVERSATION("Messaging", "ir.telraro.dunro.notification.channel.CONVERSATION"),
    FOLLOWEE_NEW_REVIEW("Friend New Review", "ir.telraro.dunro.notification.channel.FOLLOWEE_NEW_REVIEW"),
    FOLLOWEE_BUSINESS_REGISTER("Friend Registered Business", "ir.telraro.dunro.notification.channel.FOLLOWEE_BUSINESS_REGISTER"),
    NEW_FOLLOWER("New Follower", "ir.telraro.dunro.notification.channel.NEW_FOLLOWER"),
    COMMENT_ACTIVITY("Comment Activity", "ir.telraro.dunro.notification.channel.COMMENT_ACTIVITY"),
    FOLLOW_REQUEST("Follow Request", "ir.telraro.dunro.notification.channel.FOLLOW_REQUEST"),
    PREMIUM_EXPIRING("Premium Expiring", "ir.telraro.dunro.notification.channel.PREMIUM_EXPIRING"),
    PREMIUM_ACTIVATED("Premium Activated", "ir.telraro.dunro.notification.channel.PREMIUM_ACTIVATED"),
    NEW_REVIEW("New Review", "ir.telraro.dunro.notification.channel.NEW_REVIEW"),
    CLAIMED_BUSINESS("Claimed Business", "ir.telraro.dunro.notification.channel.CLAIMED_BUSINESS"),
    ANNOUNCEMENT("Announcement", "ir.telraro.dunro.notification.channel.ANNOUNCEMENT"),
    WEEKLY_REPORT("Weekly Reports", "ir.telraro.dunro.notification.channel.WEEKLY_REPORT"),
    /**
     * UNKNOWN has its own id, so it stays distinct from every named channel.
     */
    UNKNOWN("Unknown", "ir.telraro.dunro.notification.channel.UNKNOWN")
}
