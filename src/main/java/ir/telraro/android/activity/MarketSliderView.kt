/*
 * Draws a horizontal image carousel for one slider item of the market. The carousel moves to the
 * next page on its own and wraps around at the end. A single Handler and a single replaceable
 * Runnable hold the next scheduled move. Page selection and drag gestures reschedule it: 5 seconds
 * normally, and 10 seconds after the user swipes. Each page loads its image with a few delayed
 * retries. A tap on a page opens the purchase prompt for that item, with a one-second lock against
 * repeated taps. freeMemory detaches the adapter when the owning list is rebuilt.
 */
package ir.telraro.android.activity

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener
import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.model.Market
import ir.telraro.android.model.MarketSliderItem
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.AppUtils
import ir.telraro.android.util.Util
import ir.telraro.android.util.ScreenUtils
import ir.telraro.android.view.CustomTextView

public class MarketSliderView : MarketListItem {
    val context: Context
    val screenWidth: Int
    val sliderResponseItem: Market.SliderResponseItem
    /**
     * Bound to the looper of the thread that builds this view, so the scheduled page moves run on
     * that thread.
     */
    val handler = Handler()
    /**
     * The only pending auto-advance. Each scheduling call replaces it after removing the old one.
     */
    var runnable: Runnable? = null
    /**
     * Set by a drag on a page and used up by the next onPageSelected, which then waits 10 seconds
     * instead of 5.
     */
    var isTouched = false
    val mView: View
    /**
     * Click lock shared by all pages, so a tap on any page blocks taps on the others for one
     * second.
     */
    var isBusy = false

    /**
     * Images are cached on disk but not in memory and are drawn with 5dp rounded corners. The
     * options are built on first use.
     */
    val option: DisplayImageOptions by lazy {
        val options = DisplayImageOptions.Builder().cacheInMemory(false)
                .displayer(RoundedBitmapDisplayer(Util.dpToPx(Analytics.getAppContext(), 5f).toInt()))
                .cacheOnDisk(true)
                .build()
        options
    }

    constructor(context: Context, sliderResponseItem: Market.SliderResponseItem) {
        this.context = context
        this.sliderResponseItem = sliderResponseItem
        this.mView = View.inflate(context, R.layout.view_market_slider, null)
        this.screenWidth = ScreenUtils.getInstance(context).size[0]

        // Keeps up to 10 pages on each side of the current one alive, so pages are rarely
        // destroyed and rebuilt while sliding.
        mView.findViewById<ViewPager>(R.id.vpMarketSlider).offscreenPageLimit = 10
        // The height follows the width less 28dp, divided by 1.785. For example, on a 1080px
        // screen at density 3, (1080 - 84) / 1.785 ≈ 557.98, which truncates to 557px.
        mView.findViewById<ViewPager>(R.id.vpMarketSlider).layoutParams.height = ((screenWidth - Util.dpToPx(context, 28f)) / 1.785).toInt()
        mView.findViewById<ViewPager>(R.id.vpMarketSlider).pageMargin = AppUtils.spToPx(context, 12f).toInt()

        // The first auto-advance is scheduled before the adapter is set, while currentItem is
        // still 0, so it targets page 1.
        moveToNextItem(5000)
        mView.findViewById<ViewPager>(R.id.vpMarketSlider).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Every page change, whether automatic or by swipe, restarts the countdown from the
            // new page.
            override fun onPageSelected(position: Int) {
                // Wait longer before auto-advancing after the user swiped
                if (isTouched) {
                    moveToNextItem(10000)
                    isTouched = false
                } else
                    moveToNextItem(5000)
            }
        })
        mView.findViewById<ViewPager>(R.id.vpMarketSlider).adapter = object : PagerAdapter() {
            override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

            override fun getCount(): Int = sliderResponseItem.items.size

            override fun getPageWidth(position: Int): Float = 1f

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = View.inflate(context, R.layout.item_market_slider, null)
                val item = sliderResponseItem.items[position]
                // A retry budget belongs to each page instance; a page that is rebuilt gets a
                // fresh 3.
                var retriesLeft = 3

                // Shows the gray placeholder first, so a failed or pending load never leaves an
                // image from an earlier load.
                fun displayImage(view: View, item: MarketSliderItem) {
                    view.findViewById<ImageView>(R.id.ivMarketSlider).setImageResource(R.color.line_gray)
                    Analytics.getImageLoader().displayImage(item.imageUrl, view.findViewById<ImageView>(R.id.ivMarketSlider), option, object : ImageLoadingListener {
                        override fun onLoadingCancelled(imageUri: String?, view: View?) {}
                        override fun onLoadingStarted(imageUri: String?, view: View?) {}
                        override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                        }

                        // Retry loading the image after a short delay
                        override fun onLoadingFailed(imageUri: String?, failedView: View?, failReason: FailReason?) {
                            // Retries every 2 seconds for the same page view and item, at most
                            // three times.
                            if (retriesLeft-- > 0) mView.postDelayed(Runnable { ActivityUtils.runOnUiThread({ displayImage(view, item) }) }, 2000)
                        }
                    })
                }

                view.findViewById<CustomTextView>(R.id.tvSliderCost).setText(item.cost.toString())

                displayImage(view, item)

                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (isBusy) return
                        isBusy = true

                        Analytics.sendEvent(AnalyticsCategory.DUNRO_MARKET, AnalyticsAction.DUNRO_MARKET_SHOW_PRODUCT, "", 0)
                        MarketActivityKt.promptBuyItemFromMarket(context, item.self)

                        // After one second the click lock is released, no matter what the purchase
                        // prompt did.
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                isBusy = false
                            }
                        }, 1000)
                    }
                })

                // Returns false so the event is not consumed, which lets both the click listener
                // and the ViewPager's own swipe handling still receive it.
                view.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent): Boolean {
                        if (event.action == MotionEvent.ACTION_MOVE) {
                            // Dragging holds off the auto-advance, and isTouched makes the page
                            // that the drag selects wait 10 seconds.
                            moveToNextItem(5000)
                            isTouched = true
                        }
                        return false
                    }
                })

                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // Only detaches the page view; its pending image retries may still run against it.
                container.removeView(`object` as View)
            }
        }
    }

    // Schedules a move to the next page, wrapping around to the first one
    private fun moveToNextItem(delay: Long) {
        // Cancelling the previous move ensures at most one auto-advance is pending.
        handler.removeCallbacks(runnable)
        var pos = mView.findViewById<ViewPager>(R.id.vpMarketSlider).currentItem
        // The target is fixed when the move is scheduled, not when it runs. With 3 items, page 2
        // wraps to 0 and page 0 goes to 1.
        val position = if (pos + 1 == sliderResponseItem.items.size) 0 else pos + 1
        runnable = object : Runnable {
            override fun run() {
                mView.findViewById<ViewPager>(R.id.vpMarketSlider).setCurrentItem(position, true)
            }
        }
        handler.postDelayed(runnable, delay)
    }

    /**
     * Removing the adapter lets the ViewPager drop its page views.
     */
    override fun freeMemory() {
        mView.findViewById<ViewPager>(R.id.vpMarketSlider).adapter = null
    }
}
