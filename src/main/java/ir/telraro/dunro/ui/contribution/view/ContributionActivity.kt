/*
 * Hosts the contribution tab. On creation it either sends a logged-out user to the login activity
 * or shows the contribution fragment, and the login result decides whether the fragment appears or
 * the activity finishes. Login changes arrive on the event bus as a flag that onResume checks,
 * restarting the activity if the user is now logged out. An intent carrying SHOULD_RESET, when
 * delivered to an existing instance, also triggers that delayed restart.
 */
package ir.telraro.dunro.ui.contribution.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.squareup.otto.Subscribe
import ir.telraro.R
import ir.telraro.android.activity.RootTabActivity
import ir.telraro.android.util.BusHelper
import ir.telraro.android.view.TabBar
import ir.telraro.android.view.TabName
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.helper.openLoginActivity
import ir.telraro.dunro.ui.login.view.LoginActivity
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.getKoin

class ContributionActivity : RootTabActivity() {

    companion object {
        const val SHOULD_RESET = "SHOULD_RESET"

        fun createIntetn(context: Context, shouldReset: Boolean = false): Intent {
            val intent = Intent(context, ContributionActivity::class.java)
            intent.putExtra(SHOULD_RESET, shouldReset)
            return intent
        }
    }

    /**
     * The account source is resolved from Koin's root scope on the first use of accountRepo and
     * reused afterwards.
     */
    private val accountRepoDelegate = lazy { getKoin().rootScope.get<AccountDataSource>(AccountDataSource::class, null, null) }
    private val accountRepo: AccountDataSource
        get() {
            return accountRepoDelegate.value
        }
    private var loginStateChanged = false

    private fun updateContributionBadge(count: Int) {
        updateBadge(TabName.CONTRIBUTION, count)
        // hasContributionBadge is inherited state kept in step with the count. Any count of zero
        // or less clears it.
        hasContributionBadge = count > 0
    }

    override fun getRootTabName(): TabName {
        return TabName.CONTRIBUTION
    }

    override fun getTabBar(): TabBar {
        return findViewById(R.id.vgTabContainer)
    }

    @Subscribe
    @Throws(JSONException::class)
    override fun onBusStateChanged(json: JSONObject) {
        super.onBusStateChanged(json)
        if (BusHelper.hasTypeOf(json, BusHelper.TYPE_LOGIN_STATE_CHANGED)) {
            loginStateChanged = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contribution)
        updateContributionBadge(0)
        if (!accountRepo.isUserLoggedIn()) {
            openLoginPage()
        } else {
            showContributionFragment()
        }
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        resetIfRequested(newIntent)
    }

    override fun onResume() {
        super.onResume()
        if (loginStateChanged) {
            loginStateChanged = false
            if (!accountRepo.isUserLoggedIn()) {
                restartActivity()
            }
        }
    }

    /**
     * Any result other than RESULT_OK from the login activity, including a cancel, finishes this
     * activity. Other request codes are ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LoginActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                showContributionFragment()
            } else {
                finish()
            }
        }
    }

    private fun openLoginPage() {
        openLoginActivity(this, true)
    }

    private fun showContributionFragment() {
        supportFragmentManager.beginTransaction()
            .replace(ir.telraro.android.R.id.flContainer, ContributionFragment.newInstance())
            .commit()
    }

    private fun resetIfRequested(intent: Intent?) {
        if (intent != null && intent.getBooleanExtra(SHOULD_RESET, false)) {
            restartActivity()
        }
    }

    private fun restartActivity() {
        // The Handler posts to the current thread's looper. After 500 ms the activity finishes and
        // starts again from its own intent, and overridePendingTransition(0, 0) suppresses the
        // switch animation.
        val handler = Handler()
        handler.postDelayed({
            finish()
            startActivity(intent)
            overridePendingTransition(0, 0)
        }, 500)
    }
}
