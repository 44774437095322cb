/*
 * StoryPagerView hosts a story ViewPager, forwards touches to the page the user is viewing, and
 * keeps playback in step with paging and the host lifecycle. initialize builds the adapter,
 * registers the lifecycle observer and sets the touch routing. start then selects a page, attaches
 * the page-change listener and plays that page. The listener pauses a page when a drag begins.
 * When scrolling settles it either resumes that page or stops or pauses the old page and plays the
 * new one. dragStartPage and scrollState carry state between these callbacks and the adapter's
 * end-of-page callback.
 */
package ir.telraro.dunro.widget.storyplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.databinding.BindingAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager

import ir.telraro.R
import ir.telraro.dunro.widget.pagetransformer.CubeOutTransformer
import ir.telraro.dunro.widget.storyplayer.userstory.Story
import ir.telraro.dunro.widget.storyplayer.userstory.StoryPage
import ir.telraro.dunro.widget.storyplayer.userstory.StoryPlayerConfiguration
import ir.telraro.dunro.widget.storyplayer.userstory.StoryPlayerListener
import ir.telraro.dunro.widget.storyplayer.userstory.StoryType

import kotlinx.android.synthetic.main.view_user_story_pager.view.*

import kotlin.jvm.JvmStatic

class StoryPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StoryPlayerListener, LifecycleObserver {

    interface StoryPagerListener {
        fun onStoryPageSelected(storyPage: StoryPage)
        fun onStoryPartStart(storyPage: StoryPage, story: Story)
        fun onStoriesEnd()
    }

    private lateinit var adapter: StoryPagerAdapter
    /**
     * Page index recorded when a drag starts or a story page ends. When scrolling goes idle, it is
     * compared with the current item to tell whether the page changed.
     */
    private var dragStartPage: Int = 0
    /**
     * Last ViewPager scroll state, passed to the adapter with every touch event.
     */
    private var scrollState: Int = 0
    /**
     * While true, the touch listener consumes every event without forwarding it.
     */
    var isClosing: Boolean = false

    private var listener: StoryPagerListener? = null

    /**
     * With 3 pages, -1 and 3 are out of range and 0 to 2 are in range.
     */
    private fun Int.isPageOutOfRange(): Boolean =
        this >= adapter.getUserStoriesCount() || this < 0

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE) private fun onPause() { pause() }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME) private fun onResume() { resume() }

    private fun setCurrentPage(page: Int) {
        // The smooth scroll here ends in the idle state, which runs the page-change handling
        // below.
        view_pager.postDelayed({
            view_pager.setCurrentItem(page, true)
        }, 100)
    }

    val currentPageIndex get() = view_pager.currentItem

    init {
        inflate(context, R.layout.view_user_story_pager, this)
    }

    companion object {
        @JvmStatic
        @BindingAdapter(
            value = ["svp_initialize_lifecycleOwner", "svp_initialize_userStories", "svp_initialize_configuration", "svp_initialize_listener"]
        )
        /**
         * By the BindingAdapter default, all four attributes must be set for this to apply. The
         * arguments are reordered for initialize.
         */
        fun performInitialization(view: StoryPagerView, lifecycle: Lifecycle, storyPages: List<StoryPage>, configuration: StoryPlayerConfiguration, listener: StoryPagerListener) {
            view.initialize(storyPages, lifecycle, configuration, listener)
        }
    }

    fun initialize(
        storyPages: List<StoryPage>,
        lifecycle: Lifecycle,
        configuration: StoryPlayerConfiguration,
        listener: StoryPagerListener
    ) {
        this.listener = listener

        // An empty list ends the stories at once and leaves adapter unset, so start, pause and
        // resume must not be called after this.
        if (storyPages.isEmpty()) {
            this.listener?.onStoriesEnd()
            return
        }

        adapter = StoryPagerAdapter(
            context = context,
            items = storyPages,
            storyPlayerListener = this,
            configuration = configuration
        )

        // Added once the adapter is set: on a resumed lifecycle the observer gets ON_RESUME at once.
        lifecycle.addObserver(this)

        view_pager.adapter = adapter
        dragStartPage = 0
        view_pager.setPageTransformer(true, CubeOutTransformer())

        // Every page scroll then lasts 100 ms, through StoryViewPager's fixed-duration scroller.
        view_pager.setScrollDuration(100)

        // The listener is only attached in start. Removing it here means a repeated initialize
        // followed by start does not register it twice.
        view_pager.removeOnPageChangeListener(pageChangeListener)

        // The adapter's result decides whether the pager consumes the event.
        view_pager.setOnTouchListener { _, event ->
            if (!isClosing){
                val index = view_pager.currentItem
                adapter.dispatchTouchEvent(index, event, scrollState)
            } else true
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            scrollState = state
            when(state) {
                // If the drag snapped back, the same page resumes. Otherwise a HIGHLIGHT page is
                // stopped and any other page is paused before the new page plays. For example, a
                // drag from 2 that settles on 3 pauses page 2 and plays page 3.
                ViewPager.SCROLL_STATE_IDLE -> {
                    if (dragStartPage == currentPageIndex) {
                        adapter.resume(currentPageIndex)
                    } else {
                        if (adapter.getItem(dragStartPage)?.type == StoryType.HIGHLIGHT) {
                            adapter.stop(dragStartPage)
                        } else {
                            adapter.pause(dragStartPage)
                        }
                        adapter.play(currentPageIndex)
                    }
                }
                // Pauses the page being dragged away from and remembers it for the idle check.
                ViewPager.SCROLL_STATE_DRAGGING -> {
                    dragStartPage = currentPageIndex
                    adapter.pause(currentPageIndex)
                }
                else -> {
                }
            }
        }

        override fun onPageSelected(position: Int) {
            listener?.run {
                // Reported only when the adapter has an item at this position.
                adapter.getItem(position)?.let(::onStoryPageSelected)
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    }

    override fun onStoryPageEnd(finishDirection: StoryFinishDirection) {
        // Set to the current page so that the idle callback after the scroll sees a page change,
        // then pauses or stops this page and plays the next. For example, FROM_START on page 0
        // gives -1, which resumes page 0. FROM_END on the last page gives the page count, which
        // reports onStoriesEnd.
        dragStartPage = view_pager.currentItem
        val pageIndex = when (finishDirection) {
            StoryFinishDirection.FROM_START -> dragStartPage - 1
            StoryFinishDirection.FROM_END -> dragStartPage + 1
        }

        when {
            pageIndex.isPageOutOfRange() -> {
                when {
                    finishDirection == StoryFinishDirection.FROM_START && pageIndex < 0 -> adapter.resume(dragStartPage)
                    else -> listener?.onStoriesEnd()
                }
            }
            else -> setCurrentPage(pageIndex)
        }
    }

    override fun onStoryStart(storyPage: StoryPage, story: Story) {
        listener?.onStoryPartStart(storyPage, story)
    }

    /**
     * Both pause and resume act on the visible page and need initialize to have created the
     * adapter.
     */
    fun pause() {
        adapter.pause(currentPageIndex)
    }

    fun resume() {
        adapter.resume(currentPageIndex)
    }

    fun start(position: Int = 0) {
        view_pager.apply {
            // The jump happens before the listener is attached, so it triggers no onPageSelected
            // or idle handling. Playback is posted to run after the jump has been processed.
            setCurrentItem(position)
            addOnPageChangeListener(pageChangeListener)
            post {
                this@StoryPagerView.adapter.play(position)
            }
        }
    }
}
