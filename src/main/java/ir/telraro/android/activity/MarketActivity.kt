/*
 * Shows the market screen: it loads market data from the network and renders each supported item
 * as a slider, bundle or banner view stacked in one vertical layout. Before the market is
 * requested, the MainPageShowcase must be initialized so that it has a non-blank pageId. After
 * that, Market.request() runs, and its completion rebuilds the item views from market.items. The
 * isBusy flag blocks overlapping loads from onCreate, onNewIntent and the retry snackbar. The
 * stored subscription is dropped in onDestroy.
 */
package ir.telraro.android.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.android.volley.VolleyError
import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.ScreenName
import ir.telraro.android.mainpage.showcase.MainPageShowcase
import ir.telraro.android.model.Market
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.CustomToolbar
import ir.telraro.android.view.LoadingRetryWidget
import ir.telraro.android.view.RootTabName
import ir.telraro.android.view.TabBar
import ir.telraro.android.view.TabName
import org.json.JSONObject
import rx.Observer
import rx.Subscription

public class MarketActivity : RootTabActivity() {
    val context = this
    val market = Market()
    /**
     * True from the start of requestMarket until a load succeeds or fails, so a second call during
     * a load returns at once.
     */
    var isBusy = false
    var mainPageShowcase = MainPageShowcase.create()
    /**
     * Kept so onDestroy can unsubscribe and stop Observer callbacks from reaching this activity's
     * views after it is gone.
     */
    private var marketSubscription: Subscription? = null

    /**
     * Holds the wrapper of every view currently shown, so the next rebuild can call freeMemory on
     * each before discarding it.
     */
    val viewList = java.util.ArrayList<MarketListItem?>()

    /**
     * Runs after each successful load and replaces all market views with new ones built from
     * market.items.
     */
    private fun addDataToView() {
        val llMarket = findViewById<LinearLayout>(R.id.llMarket)

        llMarket.removeAllViews()

        // Release the previous items before building the list again
        for (i in 0..viewList.size - 1) {
            if (viewList[i] != null)
                viewList[i]!!.freeMemory()
            viewList[i] = null
        }
        viewList.clear()

        System.gc()

        // Items of any type other than these three get no view and no viewList entry, so they are
        // skipped silently.
        for (marketItem in market.items) {
            var view: View? = null

            if (marketItem is Market.SliderResponseItem) {
                val marketSliderView = MarketSliderView(context, marketItem)
                viewList.add(marketSliderView)
                view = marketSliderView.mView
            } else if (marketItem is Market.BundleResponseItem) {
                val marketBundleView = MarketBundleView(context, marketItem)
                viewList.add(marketBundleView)
                view = marketBundleView.mView
            } else if (marketItem is Market.BannerResponseItem) {
                val marketBannerView = MarketBannerView(context, marketItem)
                viewList.add(marketBannerView)
                view = marketBannerView.mView
            }

            if (view != null)
                llMarket.addView(view)
        }
    }

    private fun initToolbar() {
        findViewById<CustomToolbar>(R.id.toolbarMarket).setTitle("بازارچه نمونه")
        findViewById<CustomToolbar>(R.id.toolbarMarket).setNavigationClickListener(View.OnClickListener { onBackPressed() })
        findViewById<CustomToolbar>(R.id.toolbarMarket).addActionButton(R.drawable.question_circle, View.OnClickListener {
            Analytics.sendEvent(AnalyticsCategory.DUNRO_MARKET, AnalyticsAction.DUNRO_MARKET_SHOW_HELP, "", 0)
            val intent = Intent(context, MarketHelpActivity::class.java)
            startActivity(intent)
        })
    }

    private fun initView() {
        // When this screen is not the root of its tab, the bottom space reserved above the tab bar
        // is removed by zeroing all margins.
        if (!isRootOfTab()) {
            val layoutParams = findViewById<RelativeLayout>(R.id.vgContentAboveTab).layoutParams
            (layoutParams as RelativeLayout.LayoutParams).setMargins(0, 0, 0, 0)
            findViewById<RelativeLayout>(R.id.vgContentAboveTab).layoutParams = layoutParams
        }
    }


    private fun requestMarket() {
        val request: () -> Unit = {
            marketSubscription = market.request().subscribe(object : Observer<Unit> {
                override fun onError(e: Throwable) {
                    isBusy = false
                    findViewById<LoadingRetryWidget>(R.id.wLoadRetry).hideLoading()
                    // The retry action calls requestMarket again, which is allowed because isBusy
                    // was cleared just before.
                    findViewById<CustomSnackbar>(R.id.snackbar).showError(e, "تلاش مجدد", View.OnClickListener { requestMarket() }, true).show()
                }

                override fun onCompleted() {
                    isBusy = false
                    findViewById<LoadingRetryWidget>(R.id.wLoadRetry).hideLoading()
                    addDataToView()
                }

                override fun onNext(value: Unit?) {
                }
            })
        }

        // Repeat calls while a load is in flight are ignored, for example a retry tap followed at
        // once by onNewIntent.
        if (isBusy) return
        isBusy = true
        findViewById<CustomSnackbar>(R.id.snackbar).dismiss()
        findViewById<LoadingRetryWidget>(R.id.wLoadRetry).showLoading()

        // The showcase has to be initialized once before the market can be requested
        if (!mainPageShowcase.pageId.isBlank())
            request()
        else mainPageShowcase.initialize(this, "market", object : MainPageShowcase.MainPageShowcaseCallback {
            override fun onInitComplete(mainPageShowcase: MainPageShowcase) {
                if (mainPageShowcase.pageId.isBlank()) {
                    isBusy = false
                    findViewById<LoadingRetryWidget>(R.id.wLoadRetry).hideLoading()
                    // When the showcase reports no error of its own, an empty VolleyError is
                    // passed so the snackbar still has something to show.
                    findViewById<CustomSnackbar>(R.id.snackbar).showError(mainPageShowcase.error ?: VolleyError(), "تلاش مجدد", View.OnClickListener { requestMarket() }, true).show()
                } else {
                    // The loading state is set again before the request, since the callback may
                    // run after other UI changes.
                    isBusy = true
                    findViewById<LoadingRetryWidget>(R.id.wLoadRetry).showLoading()
                    findViewById<CustomSnackbar>(R.id.snackbar).dismiss()
                    request()
                }
            }
        })
    }

    override fun getTabBar(): TabBar {
        return findViewById<TabBar>(R.id.vgTabContainer)
    }

    override fun getRootTabName(): TabName {
        return RootTabName.MARKET.tabName
    }


    // SYSTEM METHODS ///////////////////////////////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.initActivity(this, R.layout.activity_market, R.color.statusbar_gray)

        initToolbar()
        initView()

        requestMarket()
    }

    /**
     * Reopening this activity with a new intent reloads the market. It is skipped if a load is
     * already running.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        requestMarket()
    }

    override fun onResume() {
        super.onResume()

        Analytics.sendScreen(ScreenName.DUNRO_MARKET)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Unsubscribing before super.onDestroy stops a late completion from rebuilding views in a
        // destroyed activity.
        marketSubscription?.unsubscribe()
        marketSubscription = null
        super.onDestroy()
    }

    override
    @com.squareup.otto.Subscribe
    fun onBusStateChanged(json: JSONObject) {
        super.onBusStateChanged(json)

    }
}
