/*
 * Shows the notification center as a root tab with a tabbed view pager, gated on login. onCreate
 * inflates the layout and binds the tab layout to the pager. onResume builds the pager adapter
 * once if the user is logged in, otherwise clears it and opens login. A successful login result
 * builds the pager, and any other login result finishes the activity. Pages report back through
 * NotificationCenterListener, which resets the tab badge.
 */
package ir.telraro.dunro.ui.notificationcenter.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.squareup.otto.Subscribe
import ir.telraro.R
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.activity.RootTabActivity
import ir.telraro.android.sendScreenView
import ir.telraro.android.view.TabBar
import ir.telraro.android.view.TabName
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.helper.openLoginActivity
import ir.telraro.dunro.ui.login.view.LoginActivity
import ir.telraro.dunro.widget.TabLayoutPlus
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject

class NotificationCenterActivity : RootTabActivity(), NotificationCenterListener {

    private val accountRepository: AccountDataSource by inject()


    private fun setupPager() {

        // The activity is passed as the listener that pages call back into.
        findViewById<ViewPager>(R.id.viewpager).adapter = NotificationPagerAdapter(supportFragmentManager, this)

        // Posting defers the page change until the pager has processed its new adapter, then opens
        // index 1 without animation.
        findViewById<ViewPager>(R.id.viewpager).post {
            findViewById<ViewPager>(R.id.viewpager).setCurrentItem(1, false)
        }

    }

    override fun getRootTabName() = TabName.NOTIF_CENTER

    override fun getTabBar(): TabBar {
        return findViewById(R.id.vgTabContainer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the login request is handled here; a cancelled or failed login closes the screen.
        if (requestCode == LoginActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                setupPager()
            } else {
                finish()
            }
        }
    }


    @Subscribe
    @Throws(JSONException::class)
    override fun onBusStateChanged(json: JSONObject) {
        super.onBusStateChanged(json)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notification_center_activity)
        findViewById<TabLayoutPlus>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.viewpager))
    }

    override fun onNotificationsSeen(type: NotificationCenterFragment.Type) {
        // The badge is zeroed whatever the notification type.
        updateBadge(TabName.NOTIF_CENTER, 0)
    }

    override fun onResume() {
        sendScreenView(PiwikTrackZone.NOTIFICATION_TAB)
        super.onResume()
        if (accountRepository.isUserLoggedIn()) {
            // The null check keeps the adapter from being rebuilt on every resume, including the
            // resume right after setupPager ran from onActivityResult.
            if (findViewById<ViewPager>(R.id.viewpager).adapter == null) setupPager()
        } else {
            // Clearing the adapter lets the next logged-in resume rebuild the pager.
            findViewById<ViewPager>(R.id.viewpager).adapter = null
            openLoginActivity(this@NotificationCenterActivity, true)

        }

    }

}
