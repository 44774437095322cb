/*
 * Callback that reports notifications of a given Type as seen.
 */
package ir.telraro.dunro.ui.notificationcenter.view

interface NotificationCenterListener {
    fun onNotificationsSeen(type: NotificationCenterFragment.Type)
}
