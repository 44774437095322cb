/*
 * Three channel groups, each pairing a display alias with a distinct group id string.
 */
package ir.telraro.dunro.helper.pushnotificationhandler

enum class AppNotificationChannelGroup(val alias: String, val id: String) {
    SOCIAL("Social", "ir.telraro.dunro.notification.group.SOCIAL"),
    BUSINESS("Business", "ir.telraro.dunro.notification.group.BUSINESS"),
    SYSTEM("System", "ir.telraro.dunro.notification.group.SYSTEM")
}
