/*
 * Hosts the home screen as the root tab of a tab-based activity: a single SidewalkFragment sits in
 * a pager that cannot be swiped, and the launching intent's extras are routed to other screens.
 * onCreate turns the extras into intentExtraObject. It then either opens login and leaves
 * initViews and processIntent for a later result with request code 54, or runs them at once;
 * setOnce keeps that setup to a single run. onResume registers on the event bus and counts
 * launches toward the rate prompt, and onDestroy unregisters. homeFrag is set by the pager adapter
 * and read by result handlers, bus events and tab clicks, so each of those checks it for null.
 */
package ir.telraro.android.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.google.gson.JsonParser
import com.squareup.otto.Subscribe
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.R
import ir.telraro.android.dialog.RateAppDialogFragment
import ir.telraro.android.dunroApp
import ir.telraro.android.model.destination.Destination
import ir.telraro.android.model.urlanalyzer.AppUrlAnalyzer
import ir.telraro.android.model.urlanalyzer.UrlAction
import ir.telraro.android.sendScreenView
import ir.telraro.android.util.BusHelper
import ir.telraro.android.util.SharedPref
import ir.telraro.android.util.Util
import ir.telraro.android.view.LockableViewPager
import ir.telraro.android.view.TabBar
import ir.telraro.android.view.TabName
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.DataSourceType
import ir.telraro.dunro.dataaccess.cache.SettingCacheDataSource
import ir.telraro.dunro.dataaccess.model.StandardOnlineConfigModel
import ir.telraro.dunro.helper.openLoginActivity
import ir.telraro.dunro.helper.pushnotificationhandler.NotificationHandler
import ir.telraro.dunro.ui.main.view.ChangeLogDialog
import ir.telraro.dunro.ui.main.view.NewAppVersionDialog
import ir.telraro.dunro.ui.sidewalk.view.SidewalkFragment
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.getKoin

class MainActivity : RootTabActivity() {

    /**
     * Resolved from the Koin root scope on first access, which happens only when the intent
     * carries a "data" extra.
     */
    private val notificationHandler: NotificationHandler by lazy {
        getKoin().rootScope.get<NotificationHandler>()
    }

    private val context = this@MainActivity as Context

    /**
     * JSON copy of the launching intent's extras; processIntent reads it and
     * correctIntentForPendingDestination rewrites it.
     */
    private var intentExtraObject: JSONObject = JSONObject()
    private val mainPageAdapter: MainPageAdapter = MainPageAdapter()

    private val REQUEST_INTRO = 696
    /**
     * onSaveInstanceState writes both keys as true, so after any recreation the pending
     * destination is stripped and login is not reopened.
     */
    private val SAVED_INSTANCE_PENDING_DESTINATION_PERFORMED = "SAVED_INSTANCE_PENDING_DESTINATION_PERFORMED"
    private val SAVED_INSTANCE_LOGIN_PERFORMED = "SAVED_INSTANCE_LOGIN_PERFORMED"
    var canShowTooltip: Boolean = true

    private val accountRepo: AccountDataSource by lazy {
        getKoin().rootScope.get<AccountDataSource>()
    }

    /**
     * Its current value is what the tab bar's click callback returns, because onHomePageReady
     * reads it on each click.
     */
    private var coachMarkIsShowing = false
    var homeFrag: SidewalkFragment? = null
    private var isWatchingIntro = false
    private var setOnce = false

    companion object {
        private const val DOWNLOAD_MANAGER_PERMISSION_REQUEST_CODE = 74
        private val COUNTER_FOR_RATE_IN_MARKETS_SPKEY = "COUNTER_FOR_RATE_IN_MARKETS_SPKEY"
        private val RATE_IN_MARKETS_DONE_SPKEY = "RATE_IN_MARKETS_DONE_SPKEY"
        /**
         * The launch counter triggers the prompt at exactly 50 and then at every multiple of 100,
         * for example at 50, 100 and 200 but not at 150.
         */
        private var SHOW_RATE_IN_MARKETS_DIALOG_FIRST = 50
        private var SHOW_RATE_IN_MARKETS_DIALOG_INTERVALS = 100

        val START_LOGIN = "START_LOGIN"

        /**
         * If no view has focus, currentFocus!! throws and the empty catch swallows it, so the call
         * then does nothing.
         */
        fun hideSoftKeyboard(activity: Activity) {
            try {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            } catch (e: Exception) {
            }
        }
    }

    override fun getContentAboveTabId(): Int? {
        return R.id.vgContentAboveTab
    }

    override fun getRootTabName(): TabName = TabName.HOME

    override fun getTabBar(): TabBar {
        return findViewById(ir.telraro.R.id.vgTabContainer)
    }

    private fun checkUserValidityAndDecide() {
        accountRepo.syncUserProfile()
    }

    /**
     * Removes the pending destination from both the cached JSON and the intent's "extraJsonKey"
     * extra, so neither a recreated activity nor a later processIntent navigates there again.
     */
    private fun correctIntentForPendingDestination() {
        intentExtraObject = Util.intentExtraToJsonObject(intent)
        intentExtraObject.remove("INTENT_EXTRA_PENDING_DESTINATION")
        intent.putExtra("extraJsonKey", intentExtraObject.toString())
    }

    /**
     * Runs on every resume; once the done flag is stored, the counter stops and no prompt appears
     * again. Traced: a stored 49 becomes 50 and shows the dialog, 99 becomes 100 and shows it, and
     * 149 becomes 150 and does not.
     */
    private fun doRateForAppRoutine() {
        val appRate = SharedPref.getInstance()

        val rateDoneBefore = appRate.getBoolean(RATE_IN_MARKETS_DONE_SPKEY)
        if (rateDoneBefore) return

        var counter = appRate.getInt(COUNTER_FOR_RATE_IN_MARKETS_SPKEY)
        // Integer.MIN_VALUE is treated as "no count stored", so the first resume saves 1.
        if (counter != Integer.MIN_VALUE)
            counter++
        else
            counter = 1

        appRate.save(COUNTER_FOR_RATE_IN_MARKETS_SPKEY, counter)

        if (counter == SHOW_RATE_IN_MARKETS_DIALOG_FIRST || counter % SHOW_RATE_IN_MARKETS_DIALOG_INTERVALS == 0) {
            val rateDialog = RateAppDialogFragment()
            // Only NEVER or RATE sets the done flag; any other button leaves the counter running,
            // so the prompt returns at the next multiple of 100.
            rateDialog.setListener({ button ->
                if (button == RateAppDialogFragment.PressedButton.NEVER
                        || button == RateAppDialogFragment.PressedButton.RATE)
                    appRate.save(RATE_IN_MARKETS_DONE_SPKEY, true)
            })
            rateDialog.show(supportFragmentManager, "")
        }
    }

    override fun getFragResId(): Int {
        return R.id.vgFragContainer
    }

    private fun initViews() {
        val pager = findViewById<LockableViewPager>(ir.telraro.R.id.lvpMain)
        // With paging disabled the user cannot swipe, so the page changes only through calls such
        // as setCurrentItem in onCurrentTabClick.
        pager.setPagingEnabled(false)

        val adapterPager = findViewById<LockableViewPager>(ir.telraro.R.id.lvpMain)
        adapterPager.setAdapter(mainPageAdapter)

        showNewAppVersionDialogIfNeeded()
    }

    /**
     * Sources are checked in priority order: the push payload in "data", then the splash URL, then
     * the pending destination. Only the first one present is handled. A JSONException from reading
     * intentExtraObject is swallowed.
     */
    private fun processIntent() {
        try {
            val data: String? = intent?.extras?.getString("data")
            if (data != null) {
                val payload = data.let { intent?.extras?.getString("data") }

                // The payload is parsed with Gson into a JsonObject; a null intent from the
                // handler means nothing is started.
                val intent = notificationHandler.createIntent(JsonParser().parse(payload).asJsonObject)

                if (intent != null)
                    startActivity(intent)
            } else if (intentExtraObject.has(SplashActivity.SPLASH_URL_KEY)) {
                val path = intentExtraObject.getString(SplashActivity.SPLASH_URL_KEY)
                val analyzer = AppUrlAnalyzer(path)

                // URLs whose action is GMS are not launched from here; for any other action, once
                // a target intent exists this activity finishes and leaves the back stack.
                if (analyzer.action != UrlAction.Action.GMS) {
                    val intent = analyzer.getIntent(context)

                    if (intent != null) {
                        startActivity(intent)
                        finish()
                    }
                }
            } else if (intentExtraObject.has("INTENT_EXTRA_PENDING_DESTINATION")) {
                val jsonDest = intentExtraObject.getString("INTENT_EXTRA_PENDING_DESTINATION")
                try {
                    val destination = Destination(JSONObject(jsonDest))
                    val intent = destination.getDestinationIntent(context)

                    if (intent != null) {
                        startActivity(intent)
                        // The destination is cleared only after a successful launch, so a failed
                        // one stays in the extras.
                        correctIntentForPendingDestination()
                    } else throw NullPointerException("")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: JSONException) {
        }
    }

    private fun resetHomeFragment() {
        if (homeFrag != null) homeFrag!!.resetSidewalk()
    }

    /**
     * Events arrive only while registered, from onResume until onDestroy; a login state change
     * reloads the home feed.
     */
    @Subscribe
    @Throws(JSONException::class)
    override fun onBusStateChanged(json: JSONObject) {
        super.onBusStateChanged(json)
        when {
            BusHelper.hasTypeOf(json, BusHelper.TYPE_LOGIN_STATE_CHANGED) -> resetHomeFragment()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        MainActivity.hideSoftKeyboard(this)
        if (requestCode == REQUEST_INTRO && resultCode == RESULT_CANCELED) {
            finish()
        }

        // Results for 846 and 20001 both reload the feed; 846 also shows a success message on the
        // home fragment.
        if (requestCode == 846 && resultCode == RESULT_OK) {
            if (homeFrag != null) {
                homeFrag!!.resetSidewalk()
                homeFrag!!.showSuccessMessage()
            }
        }

        if (requestCode == 20001 && resultCode == RESULT_OK) {
            if (homeFrag != null)
                homeFrag!!.resetSidewalk()
        }

        // Finishes the setup that onCreate deferred when it took the login branch; setOnce stops a
        // second run if this result arrives again.
        if (requestCode == 54 && !setOnce) {
            setOnce = true
            initViews()
            processIntent()
        }
    }

    override fun onBackPressed() {
        try {
            // When a fragment occupies vgFragContainer, back pops the fragment back stack instead
            // of leaving the activity.
            if (supportFragmentManager.findFragmentById(R.id.vgFragContainer) != null)
                supportFragmentManager.popBackStack()
            else super.onBackPressed()
        } catch (e: Exception) {
            // MUST NOT CRASH
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intentExtraObject = Util.intentExtraToJsonObject(intent)
        // handle intents ( weather from app link or notification )
        setContentView(R.layout.activity_main)

        if (savedInstanceState != null && savedInstanceState.getBoolean(SAVED_INSTANCE_PENDING_DESTINATION_PERFORMED, false)) {
            correctIntentForPendingDestination()
        }

        MainActivity.hideSoftKeyboard(this)

        // Login opens only when the START_LOGIN extra is true and either this is a fresh start or
        // the saved state holds false for the login key. A missing key reads as true, and
        // onSaveInstanceState always writes true, so a recreated activity always runs setup
        // directly.
        if (!intentExtraObject.isNull(START_LOGIN) && intentExtraObject.getBoolean(START_LOGIN) &&
                (savedInstanceState != null && !savedInstanceState.getBoolean(SAVED_INSTANCE_LOGIN_PERFORMED, true) || savedInstanceState == null)) {
            openLoginActivity(this, true)
        } else {
            setOnce = true
            initViews()
            processIntent()
        }

        tryToGetUser()
    }

    override fun onCurrentTabClick(): Boolean {
        if (supportFragmentManager.backStackEntryCount > 0)
            // One pop is queued per back-stack entry; popBackStack is asynchronous, so the stack
            // empties after this loop returns.
            for (i in 0..supportFragmentManager.backStackEntryCount - 1) {
                supportFragmentManager.popBackStack()
            }

        if (homeFrag != null) {
            homeFrag!!.scrollToTop()
        }

        (findViewById<View>(ir.telraro.R.id.lvpMain) as LockableViewPager).setCurrentItem(0)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        BusHelper.unregister(this)
    }

    fun onHomePageReady() {
        // The lambda reads coachMarkIsShowing each time it is invoked, not once at assignment.
        getTabBar().onTabClick = { coachMarkIsShowing }

        // The loading overlay is hidden 100 ms after the home page reports ready.
        Handler().postDelayed({
            val loading = findViewById<RelativeLayout>(ir.telraro.R.id.vgLoading)
            loading.visibility = View.GONE
        }, 100)
    }

    override fun onPause() {
        super.onPause()
        MainActivity.hideSoftKeyboard(this)
    }

    override fun onResume() {
        super.onResume()
        BusHelper.register(this)
        doRateForAppRoutine()

        if (isWatchingIntro) {
            isWatchingIntro = false
        }

        // Tooltips are allowed again after every resume.
        canShowTooltip = true
        sendScreenView(PiwikTrackZone.WALL)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SAVED_INSTANCE_PENDING_DESTINATION_PERFORMED, true)
        outState.putBoolean(SAVED_INSTANCE_LOGIN_PERFORMED, true)
    }

    private fun showChangeLogIfNeeded() {
        val spChangeLogCounter = SharedPref.getInstance()
        // The dialog is shown only until the flag is stored. The flag is set inside the delayed
        // block, after the dialog has been added. commitAllowingStateLoss lets the add go through
        // even if state was saved during the 2-second delay.
        if (!spChangeLogCounter.changeLogShown) {
            Handler().postDelayed({
                val changeLogDialog = ChangeLogDialog()

                val manager = supportFragmentManager
                val ft = manager.beginTransaction()
                ft.add(changeLogDialog, "")
                ft.commitAllowingStateLoss()

                spChangeLogCounter.changeLogShown = true
            }, 2000)
        }
    }

    private fun showNewAppVersionDialogIfNeeded() {
        val lcCache = SettingCacheDataSource(dunroApp.getSharedPreferences("DUNRO", Context.MODE_PRIVATE))
        // Reads the locally cached online config synchronously with blockingGet on the calling
        // thread, which is the main thread when reached through initViews. The cast assumes the
        // cached model is a StandardOnlineConfigModel.
        val onlineConfig = lcCache.getOnlineConfig(DataSourceType.LOCAL).blockingGet() as StandardOnlineConfigModel
        if (onlineConfig.isUpdateAvailable) {

            Handler().postDelayed({
                val updateDialog = NewAppVersionDialog()
                // The dialog receives only the store URL from the config, passed as fragment
                // arguments.
                updateDialog.arguments = NewAppVersionDialog.createArgument(onlineConfig.appStoreUrl)
                val ft = supportFragmentManager.beginTransaction()
                ft.add(updateDialog, "")
                ft.commitAllowingStateLoss()

            }, 2000)
        }
    }

    private fun tryToGetUser() {
        // The profile is synced only for a logged-in user.
        if (!accountRepo.isUserLoggedIn()) return

        checkUserValidityAndDecide()
    }

    @Suppress("DEPRECATION")
    inner class MainPageAdapter : FragmentPagerAdapter(this@MainActivity.supportFragmentManager) {
        val titles: Array<String>

        init {
            titles = arrayOf("پیاده‌رو", "دیوار")
        }

        /**
         * getCount is 1, so only position 0 is requested and only the first title is used.
         * homeFrag stays null until the page is instantiated, which is why every caller null-checks it.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            // When the fragment manager restores an existing page, getItem is not called, so this
            // is where homeFrag is recovered after recreation.
            if (fragment is SidewalkFragment) homeFrag = fragment
            return fragment
        }
        override fun getItem(position: Int): Fragment
        {
            // A newly created page is also recorded in homeFrag, so calls to it work before
            // instantiateItem returns.
            return SidewalkFragment().apply {
                homeFrag = this
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        override fun getCount(): Int {
            return 1
        }
    }
}
