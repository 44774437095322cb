package ir.telraro.android.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import ir.telraro.android.INTENT_EXTRA_DISPLAY_ROOT
import ir.telraro.android.INTENT_EXTRA_ROOT_OF_TAB
import ir.telraro.android.util.BusHelper
import ir.telraro.android.util.Util
import ir.telraro.android.view.CustomToolbar
import ir.telraro.android.view.TabBar
import ir.telraro.android.view.TabName
import ir.telraro.dunro.core.LoginBaseActivity
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.ui.contribution.model.ContributionModel

import org.json.JSONObject
import org.koin.android.ext.android.getKoin

/**
 * Base of the screens the tab bar switches between (home, contribution, notification center,
 * profile). Opened as a tab (INTENT_EXTRA_SHOW_TABS in the intent's JSON extras) it shows the tab
 * bar with its own tab selected; opened from elsewhere it shows none. It keeps the tab badges:
 * the contribution and profile badges live on here across the tab screens, and badge events come
 * over the bus, which every tab screen stays registered on from creation to destruction.
 */
abstract class RootTabActivity : LoginBaseActivity() {

    companion object {
        @JvmStatic
        var hasContributionBadge = false

        @JvmStatic
        var hasProfileBadge = false
    }

    private val disposables = CompositeDisposable()

    abstract fun getRootTabName(): TabName

    abstract fun getTabBar(): TabBar

    /** The container this screen shows its fragments in. */
    open fun getFragResId(): Int = View.NO_ID

    /** The view laid out above the tab bar; it loses its bottom margin when no tab bar shows. */
    open fun getContentAboveTabId(): Int? = null

    open fun getToolbar(): CustomToolbar? = null

    /**
     * A tap on the tab of this screen. Returning true means it was handled here; otherwise the
     * tab's screen is brought to the front again.
     */
    open fun onCurrentTabClick(): Boolean = false

    /** A fragment of this tab passes on a back press it does not handle. */
    open fun onTabFragBackDispatched(fragment: Fragment) {
        onBackPressed()
    }

    fun isRootOfTab(): Boolean =
        Util.intentExtraToJsonObject(intent).optBoolean(INTENT_EXTRA_ROOT_OF_TAB, false)

    fun updateBadge(tabName: TabName, count: Int) {
        getTabBar().updateBadge(tabName, count)
    }

    /**
     * Subclasses override this with @Subscribe (the bus only sees annotated methods of the
     * registered class) and call super, which keeps the badges.
     */
    open fun onBusStateChanged(json: JSONObject) {
        when {
            BusHelper.hasTypeOf(json, BusHelper.TYPE_CONTRIBUTION_UNREAD_COUNT) -> {
                val count = json.optInt(BusHelper.CONTRIBUTION_UNREAD_COUNT_JSON_KEY)
                hasContributionBadge = count > 0
                updateBadge(TabName.CONTRIBUTION, count)
            }
            BusHelper.hasTypeOf(json, BusHelper.TYPE_UNREAD_MESSAGE_COUNT) -> {
                val count = json.optInt(BusHelper.UNREAD_COUNT_JSON_KEY)
                hasProfileBadge = count > 0
                updateBadge(TabName.PROFILE, count)
            }
            BusHelper.hasTypeOf(json, BusHelper.TYPE_MESSAGE_AVAILABLE) ||
                    BusHelper.hasTypeOf(json, BusHelper.TYPE_FOLLOW_REQUEST) -> {
                updateBadge(TabName.NOTIF_CENTER, 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusHelper.register(this)
    }

    /**
     * Runs after the subclass has set its content in onCreate.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setUpTabBar()
        if (isRootOfTab()) {
            fetchContributionUnreadCount()
            fetchNotificationCenterUnreadCount()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A tab opened "as root" goes back to its first page, as a tap on its own tab does.
        if (intent != null && Util.intentExtraToJsonObject(intent).optBoolean(INTENT_EXTRA_DISPLAY_ROOT, false)) {
            onCurrentTabClick()
        }
    }

    override fun onResume() {
        super.onResume()
        getTabBar().selectTab(getRootTabName())
        updateBadge(TabName.CONTRIBUTION, if (hasContributionBadge) 1 else 0)
        updateBadge(TabName.PROFILE, if (hasProfileBadge) 1 else 0)
    }

    override fun onDestroy() {
        disposables.dispose()
        BusHelper.unregister(this)
        super.onDestroy()
    }

    private fun setUpTabBar() {
        val tabBar = getTabBar()
        tabBar.activity = this
        tabBar.currentTab = getRootTabName()
        tabBar.selectTab(getRootTabName())
        if (isRootOfTab()) {
            tabBar.visibility = View.VISIBLE
        } else {
            tabBar.visibility = View.GONE
            getContentAboveTabId()?.let { id ->
                findViewById<View>(id)?.let { content ->
                    (content.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.bottomMargin = 0
                        content.layoutParams = it
                    }
                }
            }
        }
    }

    /**
     * The contribution tab's badge counts the to-do items the user has not seen; every tab screen
     * hears the count over the bus. The contribution screen itself clears it.
     */
    private fun fetchContributionUnreadCount() {
        if (getRootTabName() == TabName.CONTRIBUTION) return
        if (!getKoin().get<AccountDataSource>().isUserLoggedIn()) return
        disposables.add(
            getKoin().get<ContributionModel>().getContributionUnreadCount()
                .subscribe({
                    BusHelper.updateContributionUnreadCountBadge(it.count)
                }, {
                    it.printStackTrace()
                })
        )
    }

    /**
     * The notification center tab's badge shows while it holds unread notifications; that screen
     * clears it once they are seen.
     */
    private fun fetchNotificationCenterUnreadCount() {
        if (getRootTabName() == TabName.NOTIF_CENTER) return
        val accountDataSource = getKoin().get<AccountDataSource>()
        if (!accountDataSource.isUserLoggedIn()) return
        disposables.add(
            accountDataSource.getNotificationCenterUnreadMessageCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateBadge(TabName.NOTIF_CENTER, it ?: 0)
                }, {
                    it.printStackTrace()
                })
        )
    }
}
