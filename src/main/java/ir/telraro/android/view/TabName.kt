/*
 * Enumerates the bottom-bar tabs, each with its slot in TabBar.tabList, the activity it opens and
 * a label string.
 */
package ir.telraro.android.view

import ir.telraro.android.activity.MainActivity
import ir.telraro.android.activity.SplashActivity
import ir.telraro.dunro.ui.contribution.view.ContributionActivity
import ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterActivity
import ir.telraro.dunro.ui.profile.view.ProfileActivity

/**
 * index must match TabBar's insertion order 0–3; NO_TAB's -666 lies outside tabList and throws if
 * used to index it.
 */
enum class TabName(val index: Int, val activityClass: Class<*>, val buttonName: String) {
    HOME(3, MainActivity::class.java, "HOME"),
    CONTRIBUTION(2, ContributionActivity::class.java, "CONTRIBUTION"),
    NOTIF_CENTER(1, NotificationCenterActivity::class.java, "NOTIF_CENTER"),
    PROFILE(0, ProfileActivity::class.java, "PROFILE"),
    NO_TAB(-666, SplashActivity::class.java, "NULL");
}
