/*
 * A Runnable that refreshes the unread-message count badge whenever a looper runs it.
 */
package ir.telraro.dunro.helper.pushnotificationhandler

import ir.telraro.android.util.BusHelper

internal object BadgeUpdater : Runnable {
    override fun run() {
        BusHelper.updateUnreadMessageCountBadge()
    }
}
