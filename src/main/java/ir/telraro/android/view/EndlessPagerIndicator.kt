package ir.telraro.android.view

import android.content.Context
import android.graphics.Color
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import com.mikepenz.iconics.view.IconicsImageView
import ir.telraro.android.R
import ir.telraro.android.business.commentandrating.FixedSpeedScroller
import ir.telraro.android.util.AppUtils

/**
 * Shows one dot per item of another ViewPager or RecyclerView inside its own small ViewPager, and
 * scrolls that inner pager to follow the source's current position.
 */
class EndlessPagerIndicator : RelativeLayout {

    val mView: View = inflate(context, R.layout.view_endless_pager_indicator, null)
    val COLOR_NOTSELECTED = Color.parseColor("#662e2e2e")
    val COLOR_SELECTED = Color.parseColor("#ff2e2e2e")
    var colorSelected = COLOR_SELECTED
    var colorNotSelected = COLOR_NOTSELECTED
    /**
     * Property initializers run in declaration order, so mView must stay above this line, because
     * the adapter's constructor looks up the inner pager through mView.
     */
    private val adapter = IndicatorAdapter()

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addView(mView)
        mView.findViewById<ViewPager>(R.id.vpIndicator).adapter = adapter
        mView.findViewById<ViewPager>(R.id.vpIndicator).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Only the inner pager's selection drives recoloring, so setCurrentItem2 is enough to
            // move the highlight.
            override fun onPageSelected(position: Int) {
                for(index in 0..adapter.dotCount-1){
                    // findViewWithTag returns null for dots the pager has not instantiated or has
                    // already destroyed, hence the safe calls. The tag is the boxed Int stored in
                    // instantiateItem, and it matches by equals.
                    mView.findViewById<ViewPager>(R.id.vpIndicator).findViewWithTag<View>(index)?.findViewById<IconicsImageView>(R.id.iivDot)?.icon?.color(colorNotSelected)
                }
                mView.findViewById<ViewPager>(R.id.vpIndicator).findViewWithTag<View>(position).findViewById<IconicsImageView>(R.id.iivDot).icon?.color(colorSelected)
            }

        })
    }

    private inner class IndicatorAdapter : PagerAdapter{
        var dotCount = 0
        constructor() : super(){
            // If the reflective swap fails, the catches leave the pager's default scroller in
            // place and construction continues.
            try {
                // Swap the indicator pager's scroller for one with a fixed, slower duration
                val scroller = ViewPager::class.java.getDeclaredField("mScroller")
                scroller.isAccessible = true

                val interpolator = AccelerateInterpolator()
                val mScroller = FixedSpeedScroller(mView.findViewById<ViewPager>(R.id.vpIndicator).context)
                mScroller.setFixedDuration(2000)
                scroller.set(mView.findViewById<ViewPager>(R.id.vpIndicator), mScroller)
            } catch (e: NoSuchFieldException) {
            } catch (e: IllegalArgumentException) {
            } catch (e: IllegalAccessException) {
            }
        }

        override fun destroyItem(container: View, position: Int, `object`: Any) {
            (container as ViewGroup).removeView(`object` as View?)
        }

        /**
         * The super call goes to the View overload above, which removes the page first, so the
         * later removeView finds nothing left to remove.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            container.removeView(`object` as View)
        }

        /**
         * Returns the fraction of the pager width each dot takes, so at most five dots are visible
         * at once. For example, 4 dots at 0.25 fill the width, while 8 dots at 0.2 show five and
         * leave three to scroll into view.
         */
        override fun getPageWidth(position: Int): Float {
            when(adapter.dotCount){
                1 -> return 1.0f
                2 -> return 0.5f
                3 -> return 0.3f
                4 -> return 0.25f
                else -> return 0.2f
            }
        }
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun getCount(): Int {
            return dotCount
        }

        /**
         * Each dot's color is chosen when it is created, by comparing its position with the
         * pager's current item. onPageSelected recolors it afterwards.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = inflate(context, R.layout.view_endless_pager_indicator_dot, null)
            // This findViewById belongs to the outer layout, which finds the same vpIndicator
            // inside mView.
            val currentPosition = findViewById<ViewPager>(R.id.vpIndicator).currentItem
            view.findViewById<IconicsImageView>(R.id.iivDot).icon?.color(Color.BLUE)
            when (position) {
                currentPosition -> view.findViewById<IconicsImageView>(R.id.iivDot).icon?.color(colorSelected)
                else -> {
                    view.findViewById<IconicsImageView>(R.id.iivDot).icon?.color(colorNotSelected)
                }
            }
            // onPageSelected needs this tag to find the dot again.
            view.tag = position
            container.addView(view)
            return view
        }
    }

    private fun updateIndicatorWidth(){
        // The container width in dp grows with the dot count and caps at 104dp for five or more
        // dots. Together with getPageWidth's 0.2, each dot gets about 20.8dp.
        val width = when(adapter.dotCount){
            1 -> 25f
            2 -> 40f
            3 -> 60f
            4 -> 80f
            else -> 104f
        }
        mView.findViewById<RelativeLayout>(R.id.vgContainer).layoutParams.width = AppUtils.dpToPx(context, width).toInt()
    }

    private fun setCurrentItem2(position: Int){
        // ViewPager clamps the position into 0 to count minus 1, so -1 (NO_POSITION) lands on the
        // first dot.
        findViewById<ViewPager>(R.id.vpIndicator).setCurrentItem(position)
    }

    fun updateFromPager(viewPager: ViewPager){
        // The source pager must already have an adapter, or this throws.
        adapter.dotCount = viewPager.adapter!!.count
        adapter.notifyDataSetChanged()
        // Setting the adapter again makes the pager drop its pages and rebuild them for the new
        // dot count.
        mView.findViewById<ViewPager>(R.id.vpIndicator).adapter = adapter
        setCurrentItem2(viewPager.currentItem)
        updateIndicatorWidth()
    }

    fun updateFromRecyclerView(rv: RecyclerView){
        adapter.dotCount = rv.adapter!!.itemCount
        adapter.notifyDataSetChanged()
        mView.findViewById<ViewPager>(R.id.vpIndicator).adapter = adapter
        // The RecyclerView must use a LinearLayoutManager, or the cast throws.
        val layoutManager = rv.layoutManager as LinearLayoutManager
        setCurrentItem2(layoutManager.findFirstVisibleItemPosition())
        updateIndicatorWidth()
    }

    fun setPager(viewPager: ViewPager){
        updateFromPager(viewPager)
        // Listeners added here are never removed, so calling setPager twice on the same pager
        // registers a second listener.
        viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageSelected(position: Int) {
                setCurrentItem2(position)
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    fun setRecyclerView(rv: RecyclerView){
        updateFromRecyclerView(rv)
        rv.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            // The dot moves only when the scroll state changes, such as when dragging starts or
            // the list settles or goes idle, not on every scrolled pixel.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                setCurrentItem2(layoutManager.findFirstVisibleItemPosition())
            }
        })
    }

}
