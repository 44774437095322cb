/*
 * Registers the app's notification channel groups and channels with the system on Android 8.0 and
 * later, and does nothing on older versions. createChannels checks the version, then registers
 * three groups before thirteen channels, because the channels name those group ids. Every channel
 * shows a badge and vibrates. Only the conversation channel uses high importance, the rest use
 * default, and the unknown channel is left outside any group.
 */
package ir.telraro.dunro.helper.pushnotificationhandler

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * The annotations only silence lint for the Oreo-only APIs. The runtime guard in createChannels is
 * what keeps those APIs from running on older devices.
 */
@TargetApi(Build.VERSION_CODES.O)
object NotificationChannelManager {

    @TargetApi(Build.VERSION_CODES.O)
    fun createChannels(context: Context) {
        // Channels do not exist below API 26, and NotificationCompat ignores the channel id there,
        // so returning early is enough.
        if(!isOreoOrLater()) return
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Groups go first because each grouped channel below is assigned to one of these group
        // ids.
        registerChannelGroups(notificationManager)
        // Calling this again with the same ids does not change vibration or lock-screen visibility
        // on a channel that already exists. Changing those settings for existing installs needs a
        // new channel id.
        registerChannels(notificationManager)
    }


    /**
     * Compares the running SDK with API 26, the level that introduced channels.
     */
    private fun isOreoOrLater(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O

    @TargetApi(Build.VERSION_CODES.O)
    private fun registerChannelGroups(notificationManager: NotificationManager) {
        // Each group uses the enum's id as its key and its alias as the name shown in system
        // settings.
        notificationManager.createNotificationChannelGroups(listOf(NotificationChannelGroup(AppNotificationChannelGroup.SOCIAL.id,AppNotificationChannelGroup.SOCIAL.alias),
                NotificationChannelGroup(AppNotificationChannelGroup.BUSINESS.id,AppNotificationChannelGroup.BUSINESS.alias),
                NotificationChannelGroup(AppNotificationChannelGroup.SYSTEM.id,AppNotificationChannelGroup.SYSTEM.alias)))
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun registerChannels(notificationManager: NotificationManager) {

        // Conversation is the only channel with IMPORTANCE_HIGH, which lets its notifications pop
        // up on screen. Every other channel uses IMPORTANCE_DEFAULT.
        val conversation = NotificationChannel(AppNotificationChannel.CONVERSATION.id,AppNotificationChannel.CONVERSATION.alias,NotificationManager.IMPORTANCE_HIGH)
        // Badges and vibration are switched on for every channel in this method.
        conversation.setShowBadge(true)
        conversation.enableVibration(true)
        // VISIBILITY_PRIVATE hides the content on a secure lock screen.
        // Every channel below uses the same setting.
        conversation.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        // SOCIAL holds six channels: conversation, new follower, follow request, comment activity
        // and the two followee channels.
        conversation.group = AppNotificationChannelGroup.SOCIAL.id

        val newFollower = NotificationChannel(AppNotificationChannel.NEW_FOLLOWER.id, AppNotificationChannel.NEW_FOLLOWER.alias,NotificationManager.IMPORTANCE_DEFAULT)
        newFollower.setShowBadge(true)
        newFollower.enableVibration(true)
        newFollower.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        newFollower.group = AppNotificationChannelGroup.SOCIAL.id

        val followRequest = NotificationChannel(AppNotificationChannel.FOLLOW_REQUEST.id, AppNotificationChannel.FOLLOW_REQUEST.alias,NotificationManager.IMPORTANCE_DEFAULT)
        followRequest.setShowBadge(true)
        followRequest.enableVibration(true)
        followRequest.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        followRequest.group = AppNotificationChannelGroup.SOCIAL.id

        val commentActivity = NotificationChannel(AppNotificationChannel.COMMENT_ACTIVITY.id, AppNotificationChannel.COMMENT_ACTIVITY.alias,NotificationManager.IMPORTANCE_DEFAULT)
        commentActivity.setShowBadge(true)
        commentActivity.enableVibration(true)
        commentActivity.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        commentActivity.group = AppNotificationChannelGroup.SOCIAL.id

        val followeeNewReview = NotificationChannel(AppNotificationChannel.FOLLOWEE_NEW_REVIEW.id, AppNotificationChannel.FOLLOWEE_NEW_REVIEW.alias,NotificationManager.IMPORTANCE_DEFAULT)
        followeeNewReview.setShowBadge(true)
        followeeNewReview.enableVibration(true)
        followeeNewReview.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        followeeNewReview.group = AppNotificationChannelGroup.SOCIAL.id

        val followeeBusinessRegister = NotificationChannel(AppNotificationChannel.FOLLOWEE_BUSINESS_REGISTER.id, AppNotificationChannel.FOLLOWEE_BUSINESS_REGISTER.alias,NotificationManager.IMPORTANCE_DEFAULT)
        followeeBusinessRegister.setShowBadge(true)
        followeeBusinessRegister.enableVibration(true)
        followeeBusinessRegister.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        followeeBusinessRegister.group = AppNotificationChannelGroup.SOCIAL.id

        // Claimed business, the two premium channels and new review make up the BUSINESS group.
        val claimBusiness = NotificationChannel(AppNotificationChannel.CLAIMED_BUSINESS.id, AppNotificationChannel.CLAIMED_BUSINESS.alias,NotificationManager.IMPORTANCE_DEFAULT)
        claimBusiness.setShowBadge(true)
        claimBusiness.enableVibration(true)
        claimBusiness.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        claimBusiness.group = AppNotificationChannelGroup.BUSINESS.id

        val premiumActivation = NotificationChannel(AppNotificationChannel.PREMIUM_ACTIVATED.id, AppNotificationChannel.PREMIUM_ACTIVATED.alias,NotificationManager.IMPORTANCE_DEFAULT)
        premiumActivation.setShowBadge(true)
        premiumActivation.enableVibration(true)
        premiumActivation.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        premiumActivation.group = AppNotificationChannelGroup.BUSINESS.id

        val premiumExpiring = NotificationChannel(AppNotificationChannel.PREMIUM_EXPIRING.id, AppNotificationChannel.PREMIUM_EXPIRING.alias,NotificationManager.IMPORTANCE_DEFAULT)
        premiumExpiring.setShowBadge(true)
        premiumExpiring.enableVibration(true)
        premiumExpiring.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        premiumExpiring.group = AppNotificationChannelGroup.BUSINESS.id

        val newReview = NotificationChannel(AppNotificationChannel.NEW_REVIEW.id, AppNotificationChannel.NEW_REVIEW.alias,NotificationManager.IMPORTANCE_DEFAULT)
        newReview.setShowBadge(true)
        newReview.enableVibration(true)
        newReview.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        newReview.group = AppNotificationChannelGroup.BUSINESS.id

        // Announcement and weekly report form the SYSTEM group.
        val announcement = NotificationChannel(AppNotificationChannel.ANNOUNCEMENT.id, AppNotificationChannel.ANNOUNCEMENT.alias,NotificationManager.IMPORTANCE_DEFAULT)
        announcement.setShowBadge(true)
        announcement.enableVibration(true)
        announcement.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        announcement.group = AppNotificationChannelGroup.SYSTEM.id

        val weeklyReport = NotificationChannel(AppNotificationChannel.WEEKLY_REPORT.id, AppNotificationChannel.WEEKLY_REPORT.alias,NotificationManager.IMPORTANCE_DEFAULT)
        weeklyReport.setShowBadge(true)
        weeklyReport.enableVibration(true)
        weeklyReport.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        weeklyReport.group = AppNotificationChannelGroup.SYSTEM.id

        // UNKNOWN is given no group. It is the channel MessageNotificationHandler falls back to
        // when a push carries no known channel.
        val unknown = NotificationChannel(AppNotificationChannel.UNKNOWN.id, AppNotificationChannel.UNKNOWN.alias,NotificationManager.IMPORTANCE_DEFAULT)
        unknown.setShowBadge(true)
        unknown.enableVibration(true)
        unknown.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

        // All thirteen channels are registered in one call, in a different order from their
        // declarations above. A channel built above but left out of this list would never be
        // created.
        notificationManager.createNotificationChannels(listOf(conversation,followeeNewReview,followeeBusinessRegister,newFollower,commentActivity,followRequest,
                premiumExpiring,premiumActivation,newReview,claimBusiness,announcement,weeklyReport,unknown))
    }
}
