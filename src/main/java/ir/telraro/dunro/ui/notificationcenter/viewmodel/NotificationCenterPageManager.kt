/*
 * Lets a caller reset the paged list and request its next page.
 */
package ir.telraro.dunro.ui.notificationcenter.viewmodel

interface NotificationCenterPageManager {
    fun onEndOfPageReached()

    fun fetchFirstPage()
}
