/*
 * Shows the event channels screen: a pager of channel tabs whose list is restored from saved state
 * or fetched for the city held by the shared MainPageShowcase.
 * getEventChannelTabsFromServerOrCache picks the source, first initializing the showcase when its
 * city id is blank, and hands the result to onTabReceived. A non-empty list builds the adapter,
 * pager and tab strip and opens on the last tab. An empty list leads, through the location stream,
 * to either a location-picker fragment or a no-events message, and a found location restarts the
 * load. The loaded tabs are kept in eventChannelTabManager so onSaveInstanceState can write them
 * as JSON for the restore path to read back.
 */
package ir.telraro.android.activity

import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import androidx.viewpager.widget.ViewPager
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.ScreenName2
import ir.telraro.android.eventchannel.ChannelTabsAdapter
import ir.telraro.android.eventchannel.ChannelTabs
import ir.telraro.android.eventchannel.OnItemClickListener
import ir.telraro.android.fragment.GetLocationFragment
import ir.telraro.android.fragment.GetLocationFragment.OnLocationFoundListener
import ir.telraro.android.mainpage.showcase.MainPageShowcase
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.Util
import ir.telraro.android.util.LocationProvider
import ir.telraro.android.view.CustomToolbar
import ir.telraro.android.view.RootTabName
import ir.telraro.android.view.TabBar
import ir.telraro.android.view.TabName
import kotlinx.android.synthetic.main.activity_event_channel.*
import org.json.JSONArray
import org.json.JSONObject

class EventChannelActivity : RootTabActivity(), OnItemClickListener, OnLocationFoundListener {
    /**
     * Bundle key for the tab list JSON; onSaveInstanceState writes it and
     * getEventChannelTabsFromServerOrCache reads it back.
     */
    val ALLEVENTS_TABS_SIS_KEY = "alleventsTabs"
    private val mainPageShowcase = MainPageShowcase.getInstance()
    private val context = this
    private var adapter: ChannelTabsAdapter? = null
    /**
     * Last tab set received; null until a load succeeds, and onSaveInstanceState saves nothing
     * while it is null.
     */
    private var eventChannelTabManager: ChannelTabs? = null

    private lateinit var intentExtraObject: JSONObject

    private fun hideNoEventForThisLocationMessage() {
        vNoEventForThisLocation.setVisibility(View.GONE)
    }

    private fun initServerConnection(position: Int) {
        // Forwards the page index to the adapter; used for the initial tab and again whenever the
        // pager settles.
        adapter?.setCurrentPosition(position)
    }

    private fun initViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With a translucent status bar the toolbar sits beneath the status bar, so after the
            // first layout it grows by the status bar height. For example, a 56px toolbar with a
            // 24px status bar becomes 80px with 24px more top padding.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            toolbar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val result = ActivityUtils.getStatusBarHeight(context)
                    toolbar.let {
                        // The listener removes itself first so the height is added once; left in
                        // place, every later layout pass would grow the toolbar again.
                        it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        it.layoutParams.height += result
                        it.setPadding(
                                it.paddingLeft,
                                it.paddingTop + result,
                                it.paddingRight,
                                it.paddingBottom
                        )
                    }
                }

            })
        }
    }

    private fun onNoTabReceived() {
        // For each location value emitted: null means no known location, so the user is asked for
        // one; otherwise the location is known but has no channels.
        LocationProvider.locationObservable().subscribe {
            when (it) {
                null -> showGetLocationFragment()
                else -> showNoEventForThisLocationMessage()
            }
        }
    }

    fun onTabReceived(t: ChannelTabs?) {
        val tabs: List<ChannelTabs.ChannelTab> = when {
            // A null ChannelTabs and a null tab list both become an empty list, so both take the
            // no-tab branch.
            t != null -> t.tabs() ?: ArrayList()
            else -> ArrayList()
        }
        when (tabs.isEmpty()) {
            true -> onNoTabReceived()
            else -> {
                adapter = ChannelTabsAdapter(context, tabs)
                adapter?.setOnItemClickListener(this)
                // Reaching this branch means t and its tab list are non-null, so this is the same
                // list as tabs.
                setPagerAdapter(t?.tabs())

                // Opens on the last tab: with 3 tabs the adapter is told position 2, matching the
                // pager's current item set in setPagerAdapter.
                initServerConnection(tabs.size - 1)
                setupTabLayout()
            }
        }
    }

    private fun requestChannels(bundle: Bundle?) {
        getEventChannelTabsFromServerOrCache(bundle)
    }

    private fun setPagerAdapter(tabList: List<ChannelTabs.ChannelTab>?) {
        pager.adapter = adapter
        // Selects the last page; a null list gives (1) - 1 = 0.
        pager.setCurrentItem((tabList?.size ?: 1) - 1)
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Only once scrolling stops is the settled page passed to the adapter, so pages
                // swiped past are not reported.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    try {
                        adapter?.setCurrentPosition(pager.currentItem)
                    } catch (e: NullPointerException) {
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                try {
                    // Logs one event for each page selection; logging errors are swallowed so they
                    // cannot break paging.
                    Analytics.logEvent(AnalyticsCategory.EVENT_CHANNEL, AnalyticsAction.EVENT_CHANNEL_SHOW_CHANNEL, "", 0L)
                } catch (e: Exception) {
                }
            }
        })
    }

    private fun setupTabLayout() {
        // Must run after the pager has its adapter, since the tab strip builds one tab per adapter
        // page.
        tabLayout.setupWithViewPager(pager)
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Keeps the pager in step when a tab is tapped.
                pager.currentItem = tabLayout.selectedTabPosition
            }
        })

        // Treats the tab layout's first child as a container of per-tab ViewGroups and restyles
        // each TextView inside them, so it only affects tabs that already exist.
        with(tabLayout.getChildAt(0) as ViewGroup) {
            for (j in 0..childCount - 1) {
                with(getChildAt(j) as ViewGroup) {
                    for (i in 0..childCount - 1) {
                        val tab = getChildAt(i)
                        if (tab is TextView) {
                            tab.setTypeface(Util.getFont(this@EventChannelActivity.context, Util.FontFace.MAIN_BOLD))
                            // Adds 8dp, converted to pixels, to the bottom padding.
                            tab.setPadding(tab.paddingLeft, -(tab.paddingTop), tab.paddingRight, tab.paddingBottom + Util.dpToPx(this@EventChannelActivity.context, 8F).toInt())
                        }
                    }
                }
            }
        }
    }

    private fun setupToolbar() {
        toolbar.setNavigationClickListener(View.OnClickListener { super.onBackPressed() })
        toolbar.setTitle("\u0631\u0648\u06cc\u062f\u0627\u062f\u0647\u0627")
    }

    private fun showGetLocationFragment() {
        val getLocationFragment = GetLocationFragment()
        // The tag is what lets onFound find and remove this fragment later.
        supportFragmentManager.beginTransaction().replace(R.id.vgFragContainer, getLocationFragment, EventChannelActivityKt.TAG_GET_LOCATION_FRAG).commit()
    }

    private fun showNoEventForThisLocationMessage() {
        vNoEventForThisLocation.setVisibility(View.VISIBLE)
    }

    override fun getRootTabName(): TabName {
        return RootTabName.EVENT_CHANNELS.tabName
    }

    /**
     * The activity's tab container view serves as the root tab bar.
     */
    override fun getTabBar(): TabBar = vgTabContainer

    override fun getToolbar(): CustomToolbar? = toolbar

    @com.squareup.otto.Subscribe
    override fun onBusStateChanged(json: JSONObject) {
        // Carries the bus annotation and forwards each event unchanged to the parent handler.
        super.onBusStateChanged(json)
    }

    override fun onCanceled() {
        // Cancelling the location picker leaves the screen.
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_channel)
        Analytics.logScreen(ScreenName2.EventChannel)
        intentExtraObject = Util.intentExtraToJsonObject(intent)
        initViews()
        setupToolbar()
        /**
         * اگر مکان کاربر ثبت شده باشد و در مکانی باشد که هیچ رویدادی فعالیتی نداشته باشد
         * اونجا پیام مربوطه را نشان می دهیم و ادامه پروسه باز کردن صفحه انجام نمی شود
         */
        if (mainPageShowcase.isCached() && mainPageShowcase.cityId.isBlank()) {
            showNoEventForThisLocationMessage()
        } else {
            // Passing the saved state lets a recreated activity reuse its saved tabs without a
            // request.
            requestChannels(savedInstanceState)
        }

    }

    fun getEventChannelTabsFromServerOrCache(bundle: Bundle?) {
        // Requires a non-blank city id in the showcase; both callers check that before calling it.
        // It fetches the channel tabs for that city.
        fun _requestServer() {
            snackbar.dismiss()
            wLoadRetry.showLoading()
            ChannelTabs.fetch(context, mainPageShowcase.cityId, object : ChannelTabs.ChannelTabsCallback {
                override fun onChannelTabsResponse(ctlist: ChannelTabs?, e: Throwable?) {
                    wLoadRetry.hideLoading()
                    // On success a null list is still passed on, and onTabReceived treats it as
                    // empty.
                    if (e == null) {
                        eventChannelTabManager = ctlist
                        onTabReceived(eventChannelTabManager)
                    } else {
                        wLoadRetry.hideLoading()
                        snackbar.showError(
                                e,
                                "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f",
                                object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        // Retry restarts the whole method with no bundle, so the
                                        // network path runs again.
                                        getEventChannelTabsFromServerOrCache(null)
                                    }
                                },
                                true
                        ).show()
                    }
                }

            })
        }

        // Each load starts by hiding any earlier no-events message.
        hideNoEventForThisLocationMessage()
        if (bundle != null && bundle.containsKey(ALLEVENTS_TABS_SIS_KEY)) {
            // Restore path: rebuilds the tab list from the JSON string saved in
            // onSaveInstanceState, with no network call.
            eventChannelTabManager = ChannelTabs.fromJson(JSONArray(bundle.getString(ALLEVENTS_TABS_SIS_KEY)))
            onTabReceived(eventChannelTabManager)
        } else {
            if (mainPageShowcase.cityId.isBlank()) {
                wLoadRetry.showLoading()
                snackbar.dismiss()
                // Without a city id the showcase is initialized first; the fetch only happens once
                // initialization yields a city.
                mainPageShowcase.initialize(this, "event", object : MainPageShowcase.MainPageShowcaseCallback {
                    override fun onInitComplete(mainPageShowcase: MainPageShowcase) {
                        wLoadRetry.hideLoading()
                        // A city id that is still blank after initialization counts as a failure
                        // and gets the same retry snackbar.
                        if (mainPageShowcase.cityId.isBlank()) {
                            // error may be null, so a fallback error is passed to the retry
                            // snackbar.
                            snackbar.showError(
                                    mainPageShowcase.error ?: com.android.volley.VolleyError(),
                                    "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f",
                                    object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            getEventChannelTabsFromServerOrCache(null)
                                        }
                                    },
                                    true
                            ).show()
                        } else {
                            // The city id is now set, so the tab fetch can run.
                            _requestServer()
                        }
                    }
                })
            } else {
                _requestServer()
            }
        }
    }

    override fun onFound(location: Location) {
        // Looks up the location fragment by the tag used in showGetLocationFragment and removes it
        // if present, before reloading.
        val getLocationFragment = supportFragmentManager.findFragmentByTag(EventChannelActivityKt.TAG_GET_LOCATION_FRAG)
        if (getLocationFragment != null)
            supportFragmentManager.beginTransaction().remove(getLocationFragment).commit()
        // Reloads with no bundle, now that a location exists.
        getEventChannelTabsFromServerOrCache(null)
    }

    /**
     * Opens the event screen: the self link goes into a bundle, which is turned into JSON and
     * passed as a string extra. If the conversion returns null, the activity still starts with no
     * extra.
     */
    override fun onItemClick(selfLink: String?) {
        startActivity(
                Intent(this, EventActivity::class.java).apply {
                    Util.bundleToJson(Bundle().apply {
                        putString("self", selfLink)
                    })?.let { jsonObjectData ->
                        putExtra("extraJsonKey", jsonObjectData.toString())
                    }
                }
        )
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saves the tabs only after a load has succeeded; a screen that never loaded saves nothing
        // and fetches again when recreated.
        eventChannelTabManager?.let {
            it.toJsonString().let {
                outState.putString(ALLEVENTS_TABS_SIS_KEY, it)
            }

        }

    }

}
