/*
 * Builds a four-tab bottom bar from an inflated layout. It keeps one Tab per tab in tabList at its
 * TabName index, and each clickable container in tabButtonsMap, wired to a shared click handler. A
 * click is tracked, then offered to onTabClick. A repeat of currentTab is then offered to a
 * RootTabActivity host. Otherwise the click selects the tab and starts its activity through
 * createIntentForTabActivity. The activity field must be set before clicks or displayRoot can
 * navigate, and highlight and setNoHighlight share currentHighlight to grow one icon by 6 and
 * shrink it back.
 */
package ir.telraro.android.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import ir.telraro.R.id as ViewIds
import ir.telraro.android.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.android.activity.RootTabActivity
import ir.telraro.android.util.Util
import ir.telraro.dunro.ui.contribution.view.ContributionActivity
import ir.telraro.dunro.ui.profile.view.ProfileActivity

class TabBar : RelativeLayout {
    /**
     * Tab whose icon is currently enlarged by 6; null when none is, so the next highlight has
     * nothing to shrink.
     */
    var currentHighlight: TabName? = null
    /**
     * Host used to start tab activities; while it is null, clicks still track and clear the
     * profile badge but navigate nowhere.
     */
    var activity: Activity? = null
    /**
     * Compared with the clicked tab to detect a repeat tap; this class only reads it, never
     * assigns it.
     */
    var currentTab: TabName = TabName.NO_TAB
    /**
     * Inflated without a parent so the constructor can attach it with addView before initTabs
     * looks up its children.
     */
    var tabBarView: View = View.inflate(context, R.layout.view_tab_bar, null)
    val tabList = ArrayList<Tab>()
    val tabButtonsMap = hashMapOf<TabName, View>()

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(tabBarView)
        initTabs()
    }

    /**
     * Returning true means the caller consumed the click and the default navigation is skipped;
     * the default returns false.
     */
    var onTabClick: (TabName) -> Boolean = { false }

    private fun initTabs() {
        // ArrayList.add(index, element) needs index ≤ size, so tabs must be added in ascending
        // index order: PROFILE at 0 into the empty list, then 1, 2 and 3. Reordering these calls
        // throws IndexOutOfBoundsException.
        tabList.add(
            TabName.PROFILE.index,
            Tab(
                TabName.PROFILE,
                R.drawable.v_profile_deactive,
                R.drawable.v_profile_active,
                tabBarView.findViewById<AppCompatImageView>(ViewIds.ivProfile),
                tabBarView.findViewById(ViewIds.tvProfileBadge),
                tabBarView.findViewById<CustomTextView>(ViewIds.tvProfile)
            )
        )

        tabList.add(
            TabName.NOTIF_CENTER.index,
            Tab(
                TabName.NOTIF_CENTER,
                R.drawable.v_notifcenter_deactive,
                R.drawable.v_notifcenter_active,
                tabBarView.findViewById<AppCompatImageView>(ViewIds.ivNotifCenter),
                tabBarView.findViewById(ViewIds.tvNotifCenterBadge),
                tabBarView.findViewById<CustomTextView>(ViewIds.tvNotifCenter)
            )
        )

        tabList.add(
            TabName.CONTRIBUTION.index,
            Tab(
                TabName.CONTRIBUTION,
                R.drawable.ic_contribution_tab_deactive,
                R.drawable.ic_contribution_tab_active,
                tabBarView.findViewById<AppCompatImageView>(ViewIds.ivContribution),
                tabBarView.findViewById(ViewIds.tvContributionBadge),
                tabBarView.findViewById<CustomTextView>(ViewIds.tvContribution)
            )
        )

        // HOME has no badge view, so updateBadge on HOME does nothing.
        tabList.add(
            TabName.HOME.index,
            Tab(
                TabName.HOME,
                R.drawable.v_home_deactive,
                R.drawable.v_home_active,
                tabBarView.findViewById<AppCompatImageView>(ViewIds.ivHome),
                null,
                tabBarView.findViewById<CustomTextView>(ViewIds.tvHome)
            )
        )

        tabButtonsMap[TabName.PROFILE] = tabBarView.findViewById<RelativeLayout>(ViewIds.vgProfileTab)
        tabButtonsMap[TabName.NOTIF_CENTER] = tabBarView.findViewById<RelativeLayout>(ViewIds.vgNotifCenterTab)
        tabButtonsMap[TabName.CONTRIBUTION] = tabBarView.findViewById<RelativeLayout>(ViewIds.vgContributionTab)
        tabButtonsMap[TabName.HOME] = tabBarView.findViewById<RelativeLayout>(ViewIds.vgHomeTab)

        // map is used only to run bindClickListener once per entry; its result is dropped.
        tabButtonsMap.map { (tabName, view) ->
            bindClickListener(tabName, view)
        }
    }

    /**
     * Unlike a normal click, the intent carries the display-root extra; nothing happens while
     * activity is null.
     */
    fun displayRoot(tabName: TabName) {
        activity?.let { act ->
            val tab = tabList[tabName.index]
            selectTab(tabName)
            act.startActivity(createIntentForTabActivity(act, tab.tabName.activityClass, true))
        }
    }

    /**
     * Tabs are looked up by index in tabList, so NO_TAB (index -666) throws here and in every
     * method that indexes tabList. Calling twice with the same tab shrinks and then regrows it, so
     * a 48 px icon goes 48 → 54 → 48 → 54.
     */
    fun highlight(tabName: TabName) {
        selectTab(tabName)
        currentHighlight?.let {
            val previousParam = tabList[it.index].iv.layoutParams
            previousParam.height -= 6
            previousParam.width -= 6
        }
        currentHighlight = tabName
        val currentParam = tabList[tabName.index].iv.layoutParams
        currentParam.height += 6
        currentParam.width += 6
        tabList[tabName.index].iv.requestLayout()
    }

    /**
     * Fires the container's own listener, so tracking, onTabClick and navigation run as for a real
     * tap; a tab with no container, such as NO_TAB, does nothing.
     */
    fun performClickOnTab(tabName: TabName) {
        tabButtonsMap.filter {
            it.key == tabName
        }.map {
            it.value.performClick()
        }
    }

    /**
     * Calls setSelected(false) on every tab before setSelected(true) on the chosen one, so only
     * that tab is left selected.
     */
    fun selectTab(tabName: TabName) {
        tabList.forEach {
            it.setSelected(false)
        }
        tabList[tabName.index].setSelected(true)
    }

    /**
     * Undoes highlight: deselects the enlarged tab and takes the 6 back; it is a no-op when
     * nothing is highlighted.
     */
    fun setNoHighlight() {
        currentHighlight?.let {
            tabList[it.index].setSelected(false)
            val param = tabList[it.index].iv.layoutParams
            param.height -= 6
            param.width -= 6
            currentHighlight = null
            tabList[it.index].iv.requestLayout()
        }
    }

    companion object {
        /**
         * Classes are matched by equality, so PROFILE and CONTRIBUTION get their own factory
         * intents, while any other class gets a plain explicit intent.
         */
        fun createIntentForTabActivity(context: Context, activityClazz: Class<*>, displayAsRoot: Boolean = false): Intent {
            val intent = when (activityClazz) {
                TabName.PROFILE.activityClass -> ProfileActivity.createIntentForCurrentUser(context)
                TabName.CONTRIBUTION.activityClass -> RootTabActivity.hasContributionBadge.let { hasBadge ->
                    ContributionActivity.createIntetn(context, hasBadge)
                }
                else -> Intent(context, activityClazz)
            }

            // Both flags travel as one JSON string under extraJsonKey rather than as separate
            // extras; INTENT_EXTRA_DISPLAY_ROOT is present only when displayAsRoot is true.
            val bundle = Bundle()
            bundle.putBoolean("INTENT_EXTRA_SHOW_TABS", true)
            if (displayAsRoot)
                bundle.putBoolean("INTENT_EXTRA_DISPLAY_ROOT", true)
            intent.putExtra("extraJsonKey", Util.bundleToJsonObject(bundle).toString())
            // Brings an existing instance of the target activity to the front of the task instead
            // of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            return intent
        }
    }

    /**
     * Only shows or hides the badge, and the count itself is not displayed: 5 and 1 both show it,
     * while 0 or -1 hide it.
     */
    fun updateBadge(tabName: TabName, number: Int) {
        tabList[tabName.index].tvBadge?.let {
            if (number > 0) {
                it.visibility = View.VISIBLE
            } else
                it.visibility = View.GONE
        }
    }

    private fun bindClickListener(tabName: TabName, view: View) {
        view.setOnClickListener {
            when (tabName) {
                // Tracking runs before onTabClick, so even clicks the caller consumes are counted.
                TabName.HOME -> sendTrack(PiwikTrackCategory.TABBAR, PiwikTrackAction.TABBAR_HOME, "", 0L)
                TabName.CONTRIBUTION -> sendTrack(PiwikTrackCategory.TABBAR, PiwikTrackAction.TABBAR_CONTRIBUTION, "", 0L)
                TabName.NOTIF_CENTER -> sendTrack(PiwikTrackCategory.TABBAR, PiwikTrackAction.TABBAR_NOTIF_CENTER, "", 0L)
                TabName.PROFILE -> sendTrack(PiwikTrackCategory.TABBAR, PiwikTrackAction.TABBAR_MY_PROFILE, "", 0L)
                else -> {
                }
            }

            if (onTabClick(tabName)) // if client handles the click himself, we do nothing
                return@setOnClickListener

            // Opening the profile clears its stored badge flag and hides the badge before
            // navigation is attempted, even when activity is null.
            if (tabName == TabName.PROFILE) {
                RootTabActivity.hasProfileBadge = false
                updateBadge(TabName.PROFILE, 0)
            }
            // A repeat tap on currentTab is first offered to a RootTabActivity host; if the host
            // returns true no activity is started, otherwise the tab's activity is started again.
            activity?.let { act ->
                if (this.currentTab == tabName) {// active tab triggered
                    // allow sub-activities to respond to this event
                    if ((act as? RootTabActivity)?.onCurrentTabClick() == true)
                        return@setOnClickListener
                }

                val tab = tabList[tabName.index]
                selectTab(tabName)
                act.startActivity(createIntentForTabActivity(act, tab.tabName.activityClass))
            }
        }
    }
}
