/*
 * Runs a full-screen intro as a paged slideshow with one progress bar per slide, starting at the
 * highest pager index and stepping down towards index 0. initView builds the slide list and wires
 * the buttons. initScrollBehavior updates the controls and starts the settled slide each time the
 * pager comes to rest. A Timer firing MainTask every 1 ms fills the current bar and advances the
 * pager after PLAY_DURATION ticks; the timer thread, the pager listener and the touch handler
 * share pauseAnim and mainTask.counter to halt and restart that countdown. A successful login or
 * register result finishes the activity.
 */
package ir.telraro.android.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import ir.telraro.android.Analytics
import ir.telraro.android.R
import ir.telraro.android.ScreenName
import ir.telraro.android.media.MediaItem
import ir.telraro.android.intro.IntroSlideAnimation
import ir.telraro.android.intro.IntroSlideMedia
import ir.telraro.android.intro.IntroSlideOffer
import ir.telraro.android.intro.IntroSlideSummary
import ir.telraro.android.intro.IntroSlideVideo
import ir.telraro.android.intro.IntroSlideWelcome
import ir.telraro.android.user.User
import ir.telraro.android.user.UserRegisterActivity
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.util.Logger
import ir.telraro.android.view.LockableViewPager
import kotlinx.android.synthetic.main.activity_intro_white_design.*
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class WhiteDesignIntroActivity : AppCompatActivity() {

    /**
     * Built on first use from the children of vgProgressBars in layout order, so bars[i] belongs
     * to pager index i; every child must be a ProgressBar or the cast throws, and there must be a
     * bar for every index the pager settles on.
     */
    val bars: ArrayList<ProgressBar> by lazy {

        val theList = ArrayList<ProgressBar>()

        (0..(vgProgressBars.childCount - 1)).forEach {
            theList += vgProgressBars.getChildAt(it) as ProgressBar
        }

        theList
    }

    /**
     * The bar MainTask fills; it is reassigned only when the pager settles.
     */
    var currentBar: ProgressBar? = null
    /**
     * While true the timer stops counting. Dragging, holding vTouchPause, finishing a countdown
     * and resting on the starting slide all set it.
     */
    internal var pauseAnim = false
    private var progressBarIsPaused = false
    internal var scrollState: Int = 0
    /**
     * The getter always returns viewList.size, so the backing field is never read.
     */
    internal var slideCount: Int = 0
        get() = viewList.size
        private set

    val context: Context = this

    /**
     * Serves the prebuilt slide views from viewList instead of inflating new ones, so each slide
     * keeps its state while off screen.
     */
    private inner class Adapter : PagerAdapter() {


        override fun destroyItem(container: View, position: Int, `object`: Any) {
            (container as? ViewGroup)?.removeView(`object` as? View)
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            container.removeView(`object` as? View)
        }

        override fun getCount(): Int = slideCount


        /**
         * The view itself is the page key, which isViewFromObject matches by equality.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            val v = viewList[position].view


            container.addView(v)

            return v
        }


        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`


    }

    private val adapter = Adapter()

    private fun initScrollBehavior() {

        // Only the idle state matters here, because the page is final only once scrolling stops.
        vpIntro.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {

                scrollState = state

                if (state == ViewPager.SCROLL_STATE_IDLE) {

                    pauseAnim = false

                    val currentPageIndex = vpIntro.currentItem

                    // Switches the bar the timer fills to the one for the page just settled on.
                    ActivityUtils.runAll(arrayOf({ currentBar = bars[currentPageIndex] }))

                    // Stops playback on every slide except the settled one, so only one slide
                    // plays at a time.
                    viewList.forEachIndexed { index, theSlide ->

                        if (index != currentPageIndex) {
                            (theSlide as? IntroSlideMedia)?.stop()
                            (theSlide as? IntroSlideOffer)?.stop()
                            (theSlide as? IntroSlideVideo)?.stop()
                            (theSlide as? IntroSlideAnimation)?.stop()
                        }
                    }

                    updateSegmentProgressView()

                    // Index slideCount - 1 is the starting slide, which has no countdown, so the
                    // animation stays paused there.
                    if (currentPageIndex != slideCount - 1) {
                        playAnimationForSlide(currentPageIndex)
                        vTopShadow.visibility = View.VISIBLE
                    } else {
                        pauseAnim = true
                        vTopShadow.visibility = View.GONE
                    }

                    if (currentPageIndex == slideCount - 1) {
                        vgGoLeft.visibility = View.GONE
                    } else {
                        vgGoLeft.visibility = View.VISIBLE
                    }

                    // With six slides, vgGoRight is hidden at indices 4 and 5, so the user cannot
                    // step back onto the starting slide.
                    if (currentPageIndex == slideCount - 2 ||
                            currentPageIndex == slideCount - 1) {
                        vgGoRight.visibility = View.GONE
                    } else {
                        vgGoRight.visibility = View.VISIBLE
                    }

                    // Index 0 ends the sequence and slideCount - 1 starts it; neither shows
                    // prev/next or tap-to-pause. At slideCount - 2 only "next" is offered.
                    if (currentPageIndex == 0 || currentPageIndex == slideCount - 1) {
                        vgNext.visibility = View.GONE
                        vgPrev.visibility = View.GONE
                        vTouchPause.visibility = View.GONE
                    } else {
                        vTouchPause.visibility = View.VISIBLE
                        if (currentPageIndex == slideCount - 2) {
                            vgPrev.visibility = View.GONE
                            vgNext.visibility = View.VISIBLE
                        } else {
                            vgPrev.visibility = View.VISIBLE
                            vgNext.visibility = View.VISIBLE
                        }
                    }

                } else {
                    // Dragging or settling freezes the countdown and rewinds it, so the new page
                    // always starts from zero.
                    pauseAnim = true
                    synchronized(mainTask) { mainTask.counter = 0.0 }
                }
            }


            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {

            }
        })
    }

    /**
     * Counted in MainTask ticks; at the 1 ms timer period this is about seven seconds per slide,
     * and it is also each bar's max.
     */
    internal val PLAY_DURATION: Long = 7000
    private val SEGMENT_PLAY_DURATION: Long = 4000

    private var timer = Timer()


    /**
     * Runs on the Timer's thread, not the main thread, so it only updates bars and posts
     * navigation through handler.
     */
    inner class MainTask : TimerTask() {

        var counter = 0.0

        override fun run() {

            // The starting slide never counts down or advances on its own.
            if (vpIntro.currentItem != slideCount - 1) {
                if (!pauseAnim) {
                    synchronized(this) { counter++ }

                    currentBar?.max = PLAY_DURATION.toInt()
                    currentBar?.progress = counter.toInt()


                }

                // Exact equality works because counter is raised by whole steps from 0.0: after
                // 7000 unpaused ticks it is 7000.0.
                if (counter.toLong() == PLAY_DURATION) {

                    counter = 0.0
                    pauseAnim = true
                    // Pausing first stops further counting until the resulting page change settles
                    // and playAnimationForSlide resumes it.
                    handler.post { tryGoNext() }
                }
            }
        }
    }

    internal val handler = Handler(Looper.getMainLooper())

    private val REQUEST_CODE_LOGIN_OR_SIGNUP = 987

    /**
     * Pager index equals list position. The welcome slide is index 0 and the summary is the
     * highest index, where the show starts.
     */
    internal val viewList = ArrayList<MediaItem>()

    private fun initView() {

        viewList += IntroSlideWelcome(context)
        viewList += IntroSlideVideo(context)
        viewList += IntroSlideAnimation(context)

        viewList += IntroSlideOffer(context)

        viewList += IntroSlideMedia(context)

        viewList += IntroSlideSummary(context)

        vpIntro.adapter = adapter

        // Set before the scroll listener is attached, so no idle callback fires for this page and
        // onCreate prepares it by hand.
        vpIntro.currentItem = slideCount - 1

        vgPrev.setOnClickListener {
            (viewList[vpIntro.currentItem] as? IntroMiddleViews)?.sendPrevPageTrack()
            tryGoPrevious()
        }

        // Delegating through performClick also sends the prev/next tracking call.
        vgGoRight.setOnClickListener { vgPrev.performClick() }

        vgNext.setOnClickListener {
            (viewList[vpIntro.currentItem] as? IntroMiddleViews)?.sendNextPageTrack()
            tryGoNext()
        }

        vgGoLeft.setOnClickListener { vgNext.performClick() }

        // Holding a finger down pauses the countdown and lifting it resumes. The event is still
        // passed to the pager so swipes work, and returning true consumes it.
        vTouchPause.setOnTouchListener { v, event ->

            when (event.action) {

                MotionEvent.ACTION_DOWN -> {
                    pauseAnim = true
                }

                MotionEvent.ACTION_UP -> {
                    pauseAnim = false

                }
                MotionEvent.ACTION_CANCEL -> pauseAnim = false
            }

            vpIntro.onTouchEvent(event)

            true
        }
    }

    // Slides run from the last pager item towards the first, so "previous" moves to a higher index
    fun tryGoPrevious() {
        vpIntro.currentItem = vpIntro.currentItem + 1
    }

    fun tryGoNext() {
        vpIntro.currentItem = vpIntro.currentItem - 1
    }

    /**
     * Bars above position belong to slides already seen and show full, the current and later ones
     * show empty. For example, position 3 fills bars 4 and 5 and empties 0 to 3.
     */
    internal fun playAnimationForSlide(position: Int) {

        bars.forEachIndexed() { i, bar ->

            if (i > position) {
                bar.progress = PLAY_DURATION.toInt()
            } else {
                bar.progress = 0
            }
        }

        // Posted 10 ms later, then reads vpIntro.currentItem rather than position, so it starts
        // whatever slide is current at that moment and rewinds the counter.
        vgProgressBars.postDelayed({

            pauseAnim = false
            (viewList[vpIntro.currentItem] as? IntroSlideMedia)?.play()

            (viewList[vpIntro.currentItem] as? IntroSlideOffer)?.play()
            (viewList[vpIntro.currentItem] as? IntroSlideVideo)?.play()
            (viewList[vpIntro.currentItem] as? IntroSlideAnimation)?.play()

            synchronized(mainTask) { mainTask.counter = 0.0 }

        }, 10)

    }

    internal fun updateSegmentProgressView() {

        val position = vpIntro.currentItem

        // The progress strip is hidden only on the starting slide.
        vgProgressBars.visibility = if (position == slideCount - 1) View.GONE else View.VISIBLE
    }

    /**
     * Index 0 is the final slide because slides advance towards lower indices.
     */
    fun goToLastSlide() {
        vpIntro.currentItem = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Runs for every result, including a cancelled login or register.
        User.logoutOldUser(context)


        if (requestCode == REQUEST_CODE_LOGIN_OR_SIGNUP && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onBackPressed() {
        // Leaving from any slide except the last one changes the default OK result to cancelled.
        if (vpIntro.currentItem != 0) {
            setResult(Activity.RESULT_CANCELED)
        }

        super.onBackPressed()
    }

    fun pauseAllBars() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_intro_white_design)

        Analytics.trackScreen(ScreenName.MAIN_QUESTION)

        User.logOut(this)

        // Default result, replaced by onBackPressed unless the user leaves from index 0.
        setResult(Activity.RESULT_OK)

        initView()
        initScrollBehavior()

        // Prepares the starting slide by hand, since setting currentItem in initView fired no idle
        // callback.
        playAnimationForSlide(slideCount - 1)

        // Zero delay and a 1 ms period, so one tick is about one millisecond of PLAY_DURATION.
        timer.scheduleAtFixedRate(mainTask, 0, 1)

        updateSegmentProgressView()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    /**
     * Detaches the adapter before clearing viewList, so the pager does not ask for pages that no
     * longer exist, then closes the screen.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        Logger.log("WhiteIntroActivity", "LOW MEMORY!")
        vpIntro.adapter = null
        viewList.clear()
        finish()
    }

    /**
     * Created with the activity instance, before onCreate runs, so it exists by the time the
     * listener and timer use it.
     */
    internal val mainTask = MainTask()

    /**
     * Login and register share one request code; onActivityResult finishes this screen when either
     * returns OK.
     */
    fun tapOnLogin() {

        startActivityForResult(Intent(this, LoginActivity::class.java), REQUEST_CODE_LOGIN_OR_SIGNUP)

    }

    fun tapOnRegister() {

        startActivityForResult(Intent(this, UserRegisterActivity::class.java), REQUEST_CODE_LOGIN_OR_SIGNUP)
    }

    /**
     * Leaves without a login result, so the activity result stays as currently set.
     */
    fun tapOnGoToApp() {
        finish()
    }
}
