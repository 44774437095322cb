/*
 * Hosts a ProfileFragment in flContainer as the profile tab's screen, choosing it from one of
 * three intent extras: the current-user flag, a numeric user id or a page name. For the current
 * user, if nobody is logged in, it opens login and waits: onActivityResult shows the fragment on
 * success and finishes otherwise. A login-state bus event only sets a flag, which onResume reads
 * to restart the screen if the user has logged out. Back presses go to the fragment first, and
 * each resume reports a screen view for the shown user.
 */
package ir.telraro.dunro.ui.profile.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.squareup.otto.Subscribe
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.R
import ir.telraro.android.activity.RootTabActivity
import ir.telraro.android.sendScreenView
import ir.telraro.android.util.BusHelper
import ir.telraro.android.view.TabBar
import ir.telraro.android.view.TabName
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.helper.openLoginActivity
import ir.telraro.dunro.ui.login.view.LoginActivity
import kotlinx.android.synthetic.main.profile_activity.*
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject

class ProfileActivity : RootTabActivity() {

    companion object {
        /**
         * Targets a profile by numeric id; the String overload targets one by page name.
         */
        fun createIntent(context: Context, userId: Int): Intent {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra("user_id", userId)
            return intent
        }

        /**
         * Which user is meant is settled only when the fragment is built, from the account
         * repository.
         */
        fun createIntentForCurrentUser(context: Context): Intent {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra("logged_in_user", true)
            return intent
        }

        const val EXTRA_PAGE_NAME = "page_name"

        fun createIntent(context: Context, pageName: String): Intent {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra(EXTRA_PAGE_NAME, pageName)
            return intent
        }
    }

    private val accountRepository: AccountDataSource by inject()

    /**
     * Set by the bus handler and cleared the first time onResume reads it.
     */
    private var loginStateChanged = false

    private fun showInitialFragment() {
        // Extras are checked in this order; with none of them, no fragment is added and the
        // progress view stays visible.
        val profileFragment: ProfileFragment? = if (intent.hasExtra("logged_in_user")) {
            if (accountRepository.isUserLoggedIn())
                // blockingGet waits on the calling thread until the logged-in user is available.
                ProfileFragment.newInstance(accountRepository.getLoggedInUser().blockingGet().id.toInt(), true)
            else {
                // Returning null leaves the screen empty until onActivityResult reports the login
                // outcome.
                openLoginActivity(this, true)
                null
            }
        } else if (intent.hasExtra("user_id")) {
            ProfileFragment.newInstance(intent.getIntExtra("user_id", -1))
        } else if (intent.hasExtra(EXTRA_PAGE_NAME)) {
            // The !! throws if the extra is present but holds no string.
            ProfileFragment.newInstance(intent.getStringExtra(EXTRA_PAGE_NAME)!!)
        } else {
            null
        }
        if (profileFragment != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContainer, profileFragment)
                .commit()

            // Progress is hidden only once a fragment has been committed.
            progress.visibility = View.GONE
        }
    }

    private fun restartActivity() {
        // After 500 ms the activity finishes and starts again with the same intent, and
        // overridePendingTransition(0, 0) turns off the transition animation.
        Handler().postDelayed({
            finish()
            startActivity(intent)
            overridePendingTransition(0, 0)
        }, 500)
    }

    override fun getRootTabName(): TabName {
        return TabName.PROFILE
    }

    override fun getTabBar(): TabBar {
        return vgTabContainer
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LoginActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                this.showInitialFragment()
            } else {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.flContainer) as? ProfileFragment

        // The default back handling runs only when a ProfileFragment is in the container and its
        // onBackPressed returns false.
        if (fragment?.onBackPressed() == false) {
            super.onBackPressed()
        }
    }

    @Subscribe
    @Throws(JSONException::class)
    override fun onBusStateChanged(json: JSONObject) {
        super.onBusStateChanged(json)
        if (BusHelper.hasTypeOf(json, BusHelper.TYPE_LOGIN_STATE_CHANGED)) {
            // Only recorded here; the check against the account happens in onResume.
            loginStateChanged = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ir.telraro.R.layout.profile_activity)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, ir.telraro.R.color.status_bar_color)
        }

        if (!isRootOfTab()) {
            (flContainer.layoutParams as RelativeLayout.LayoutParams).setMargins(0, 0, 0, 0)
        }

        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // already in flContainer.
        if (savedInstanceState == null) {
            showInitialFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Uses the user_id extra when present, otherwise the global userId value.
        val selectedUserId = if (intent.hasExtra("user_id")) {
            intent.getIntExtra("user_id", -1).toString()
        } else {
            ir.telraro.android.userId
        }

        if (loginStateChanged) {
            loginStateChanged = false
            if (!accountRepository.isUserLoggedIn()) {
                // Restarts only if the change left nobody logged in; a login keeps the current
                // screen.
                restartActivity()
            }
        }

        sendScreenView(this, PiwikTrackZone.USER_PROFILE, selectedUserId)
    }
}
