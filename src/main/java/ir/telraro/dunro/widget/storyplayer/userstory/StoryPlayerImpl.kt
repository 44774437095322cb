/*
 * Drives playback of one page of stories inside a StoryPlayerView. It builds one StoryHandler per
 * story and tracks which one is current, moving forward or back when a handler reports FINISH or
 * the user taps. On highlight pages a title overlay fades out before the first story starts, and
 * all touch input is ignored until that fade has finished. Touches pass through dispatchTouch,
 * which pauses on press, hides the on-screen controls after a long press, and resumes or skips on
 * release. Handler callbacks are filtered to the current index, and a lifecycle destroy clears
 * pending runnables.
 */
package ir.telraro.dunro.widget.storyplayer.userstory

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.math.MathUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.makeramen.roundedimageview.RoundedImageView

import ir.telraro.android.GlideApp
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.loadWithGlide
import ir.telraro.android.sendTrack
import ir.telraro.dunro.util.convertToIntervalDateTimeString
import ir.telraro.dunro.widget.TextViewPlus
import ir.telraro.dunro.widget.storyplayer.StoryFinishDirection
import ir.telraro.dunro.widget.storyplayer.userstory.storyhandler.StoryHandler
import ir.telraro.dunro.widget.storyplayer.userstory.storyhandler.StoryHandlerFactory
import ir.telraro.dunro.widget.storyplayer.userstory.storyhandler.StoryHandlerListener

/**
 * Also registered as each handler's StoryHandlerListener, so state and progress callbacks for
 * every story of the page arrive here and are filtered by index.
 */
class StoryPlayerImpl(
    private val storyPlayerView: StoryPlayerView,
    private val listener: StoryPlayerListener,
    override val storyPage: StoryPage,
    private val configuration: StoryPlayerConfiguration
) : StoryPlayer, StoryHandlerListener, LifecycleObserver {

    override val view: View
        get() = storyPlayerView

    /**
     * Position into storyHandlers and storyPage.stories, which the init block keeps the same
     * length and order. The calls that step it clamp or revert it to 0..lastIndex, except while
     * the page has no stories.
     */
    private var currentIndex = 0
    private val storyHandlers = mutableListOf<StoryHandler>()
    /**
     * Both handlers use the no-argument Handler constructor, so their runnables run on the looper
     * of the thread that built this player.
     */
    private val pressHandler = Handler()
    private val animationHandler = Handler()

    /**
     * Starts the overlay fade from fully opaque to invisible. play posts it after a 100 ms delay,
     * and resetState and onDestroy remove it.
     */
    private val startOverlayRunnable = object : Runnable {
        override fun run() {
            overlayAnimation.setFloatValues(1f, 0f)
            overlayAnimation.start()
        }
    }

    /**
     * Fires 500 ms after ACTION_DOWN unless ACTION_UP or ACTION_CANCEL removes it first. A
     * horizontal drag in the meantime sets moving, which stops it from hiding the controls.
     */
    private val longPressRunnable = object : Runnable {
        override fun run() {
            if (!moving) {
                uiHidden = true
                hideUi(animate = true)
            }
        }
    }

    /**
     * Built on first access through the overlayAnimation delegate below. Each frame writes the
     * animated alpha to the title overlay, and a normal end hides the overlay and starts the
     * current story.
     */
    private val overlayAnimationDelegate = lazy {
        ValueAnimator().apply {
            interpolator = AccelerateInterpolator(2f)
            addUpdateListener {
                // pause and resetState set overlayAnimationCanceled before calling cancel(). An
                // Animator reports onAnimationEnd after a cancel too, so without this flag a
                // paused overlay would still start the story.
                if (!overlayAnimationCanceled) {
                    view.findViewById<TextView>(ir.telraro.R.id.tv_story_name_overlay).alpha =
                        it.animatedValue as Float
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    overlayAnimationFinished = false
                    // Clears the saved play time, so a later resume seeks only to a position saved
                    // by pause after this start.
                    currentOverlayAnimationTime = 0
                }

                override fun onAnimationEnd(animation: Animator?) {
                    if (!overlayAnimationCanceled) {
                        overlayAnimationFinished = true
                        view.findViewById<TextView>(ir.telraro.R.id.tv_story_name_overlay)
                            .setVisibility(View.GONE)
                        startCurrentStory()
                    }
                }
            })
            // Lasts one second. With AccelerateInterpolator(2f) the alpha follows roughly 1 - t²,
            // so at 500 ms the overlay is still about 75% opaque.
            duration = 1_000
        }
    }
    private var overlayAnimationCanceled = false
    private var overlayAnimationFinished = false
    /**
     * Play time in milliseconds saved by pause, so resume can restart the overlay fade from the
     * same point. 0 means nothing was saved.
     */
    private var currentOverlayAnimationTime: Long = 0L
    private val overlayAnimation by overlayAnimationDelegate
    private var moving = false
    private var touchDownX = 0
    private var touchDownY = 0
    private var fadeInAnimator: ValueAnimator? = null
    private var fadeOutAnimator: ValueAnimator? = null
    /**
     * True while a long press has hidden the controls. dispatchTouch returns it for ACTION_MOVE.
     */
    private var uiHidden = false

    /**
     * The handlers must exist before resetState runs, because it sizes the progress bar from
     * storyHandlers and may rewind the first handler. Every handler shares the one
     * progress_image_view.
     */
    init {
        storyHandlers.clear()
        storyHandlers.addAll(storyPage.stories.map {
            StoryHandlerFactory.create(
                it,
                view.findViewById(ir.telraro.R.id.progress_image_view),
                this
            )
        })

        //Set Progress
        view.findViewById<StoryProgressView>(ir.telraro.R.id.story_progress_view)
            .setParams(StoryProgressParams(storyPage.stories.size))

        view.findViewById<LinearLayout>(ir.telraro.R.id.btn_more)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    sendTrack(
                        PiwikTrackCategory.STORY_INFO,
                        PiwikTrackAction.STORY_INFO_MORE_OPTION
                    )
                    // The popup provider gets the more button as its anchor and the current story.
                    // show() is called only when the provider exists and returns a popup.
                    configuration.popupMenuProvider?.invoke(
                        this@StoryPlayerImpl.view.findViewById<LinearLayout>(ir.telraro.R.id.btn_more),
                        storyPage,
                        storyPage.stories[currentIndex]
                    )
                        ?.show()
                }
            })
        view.findViewById<LinearLayout>(ir.telraro.R.id.btn_add_to_highlights)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    configuration.addToHighlightClickListener?.invoke(
                        storyPage,
                        storyPage.stories[currentIndex]
                    )
                }
            })

        view.findViewById<TextView>(ir.telraro.R.id.tv_story_player_show_business).visibility =
            if (configuration.showBusinessInfoButton) View.VISIBLE else View.GONE

        // The add-to-highlights button appears only when the flag is exactly true (null counts as
        // off) and the page is a business story. setContentVisibility checks the same condition,
        // so it never reveals the button otherwise.
        view.findViewById<LinearLayout>(ir.telraro.R.id.btn_add_to_highlights).visibility =
            if (configuration.enableAddToHighlight == true && storyPage.type == StoryType.BUSINESS_STORY) View.VISIBLE else View.GONE

        view.findViewById<View>(ir.telraro.R.id.btn_story_player_avatar)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    sendTrack(PiwikTrackCategory.STORY_INFO, PiwikTrackAction.STORY_INFO_CLICK_ON_TITLE_OF_BUSINESS, "", 0, this@StoryPlayerImpl.storyPage.stories[currentIndex].owner.id, configuration.userId)
                    configuration.onAvatarClick?.invoke(this@StoryPlayerImpl.storyPage.stories[currentIndex])
                }
            })

        // Only the avatar is disabled when clicks are turned off. The business-info text keeps its
        // listener, which calls the same onAvatarClick.
        view.findViewById<View>(ir.telraro.R.id.btn_story_player_avatar)
            .isEnabled = configuration.isAvatarClickable
        view.findViewById<TextViewPlus>(ir.telraro.R.id.tv_story_player_show_business)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    sendTrack(PiwikTrackCategory.STORY_INFO, PiwikTrackAction.STORY_INFO_CLICK_ON_BUSINESS_INFO, "", 0, this@StoryPlayerImpl.storyPage.stories[currentIndex].owner.id, configuration.userId)
                    configuration.onAvatarClick?.invoke(this@StoryPlayerImpl.storyPage.stories[currentIndex])
                }
            })

        if (storyPage.type == StoryType.FEATURED_STORY) {
            view.findViewById<LinearLayout>(ir.telraro.R.id.btn_more).visibility = View.GONE
        }

        view.findViewById<TextViewPlus>(ir.telraro.R.id.btn_story_player_more_detail)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    configuration.onBtnMoreDetailClick?.invoke(storyHandlers[currentIndex].story)
                }
            })

        // resetState sets currentIndex to 0, so the page's start index is applied afterwards. play
        // later clamps it into range.
        resetState()

        currentIndex = storyPage.startIndex
    }

    /**
     * Starts the current handler and warms the image cache around it. Both the overlay's end
     * callback and play call this.
     */
    private fun startCurrentStory() {
        storyHandlers[currentIndex].start()
        preloadAround(currentIndex)
    }

    /**
     * Counts as horizontal once the x distance passes the touch slop and half of it still exceeds
     * the y distance. Example: with a slop of 16, dx 40 and dy 15 give 20 > 15, which is
     * horizontal.
     */
    private fun isHorizontalDrag(event: MotionEvent, originX: Int, originY: Int): Boolean {
        val mTouchSlop = ViewConfiguration.get(storyPlayerView.context).scaledTouchSlop
        val distanceX = Math.abs(originX - event.x)
        val distanceY = Math.abs(originY - event.y)
        return distanceX > mTouchSlop && distanceX / 2 > distanceY
    }

    /**
     * Returns the player to the state it has before any play: index 0, no pending runnables, an
     * empty progress bar, and the overlay reset for the page type. overlayAnimationCanceled is set
     * before cancel() so that the cancel's end callback does not start a story.
     */
    private fun resetState() {
        currentIndex = 0
        animationHandler.removeCallbacks(startOverlayRunnable)
        pressHandler.removeCallbacks(longPressRunnable)
        currentOverlayAnimationTime = 0
        overlayAnimationFinished = false
        overlayAnimationCanceled = true
        view.findViewById<TextViewPlus>(ir.telraro.R.id.tv_story_name_overlay).clearAnimation()
        view.findViewById<TextViewPlus>(ir.telraro.R.id.tv_story_player_sub_title).text = ""
        view.findViewById<StoryProgressView>(ir.telraro.R.id.story_progress_view)
            .setParams(StoryProgressParams(storyHandlers.size, null))

        // Only highlight pages rewind their first handler here. stop has already stopped every
        // handler before this runs.
        if (storyPage.type == StoryType.HIGHLIGHT) {
            storyHandlers.firstOrNull()?.moveToBeginning()
        }
        overlayAnimation.cancel()
        when (storyPage.type) {
            StoryType.HIGHLIGHT -> {
                view.findViewById<TextViewPlus>(ir.telraro.R.id.tv_story_name_overlay).text =
                    storyPage.title
                view.findViewById<TextViewPlus>(ir.telraro.R.id.tv_story_name_overlay).alpha =
                    1f
                view.findViewById<TextViewPlus>(ir.telraro.R.id.tv_story_name_overlay).visibility =
                    View.VISIBLE
            }
            StoryType.BUSINESS_STORY, StoryType.FEATURED_STORY -> {
                view.findViewById<TextViewPlus>(ir.telraro.R.id.tv_story_name_overlay).text =
                    ""
                view.findViewById<TextViewPlus>(ir.telraro.R.id.tv_story_name_overlay).alpha =
                    1f
                view.findViewById<TextViewPlus>(ir.telraro.R.id.tv_story_name_overlay).visibility =
                    View.GONE
            }
            else -> {
            }
        }

        // Shows the controls without animation. This also drops any fade-out still running, so its
        // end listener cannot hide them again.
        showUi(false)
    }

    /**
     * Removes runnables that could otherwise fire after the owning lifecycle is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        pressHandler.removeCallbacks(longPressRunnable)
        animationHandler.removeCallbacks(startOverlayRunnable)
    }

    override fun handleTouchEvent(event: MotionEvent, pagerScrollState: Int): Boolean {
        return dispatchTouch(event, pagerScrollState)
    }

    override fun onStoryProgressChanged(story: Story, percent: Float) {
        // Handlers of other stories may still report, so only the current index updates the
        // progress bar. This relies on story.index matching the handler's position in the list.
        if (story.index != currentIndex) return

        view.findViewById<StoryProgressView>(ir.telraro.R.id.story_progress_view)
            .setParams(
                StoryProgressParams(
                    storyHandlers.size,
                    StoryProgressParams.AffectingPartition(story.index, percent)
                )
            )
    }

    override fun onStoryStateChanged(story: Story, newState: StoryHandlerListener.State) {
        if (story.index != currentIndex) return

        when (newState) {
            StoryHandlerListener.State.START -> {
                listener.onStoryStart(storyPage, story)
            }
            // A finished current story advances automatically. This is not user triggered, so
            // playNext sends no tracking event.
            StoryHandlerListener.State.FINISH -> {
                playNext()
            }
        }
    }

    override fun pause() {
        overlayAnimationCanceled = true
        // Saves how far the overlay fade had run before cancelling it, so resume can continue from
        // there.
        currentOverlayAnimationTime = overlayAnimation.currentPlayTime
        overlayAnimation.cancel()
        // The guard keeps an empty page from indexing past the list.
        if (currentIndex < storyHandlers.size) storyHandlers[currentIndex].pause()
    }

    override fun play() {
        // An empty page reports its end at once and never touches the handlers.
        if (storyPage.stories.isEmpty()) {
            notifyStoryPageEnd(StoryFinishDirection.FROM_END)
            return
        }
        overlayAnimationCanceled = false
        // Clamps indices set from outside (startIndex or stepping) into range. For example, a
        // start index of 5 on a 3-story page plays index 2.
        currentIndex = MathUtils.clamp(currentIndex, 0, storyPage.stories.lastIndex)
        val story = storyHandlers[currentIndex].story
        val ownerAvatarUrl = story.owner.avatarUrl
        ownerAvatarUrl.loadWithGlide(
            view.findViewById<RoundedImageView>(ir.telraro.R.id.img_story_player_avatar)
        )
        view.findViewById<TextViewPlus>(ir.telraro.R.id.tv_story_player_title).text =
            story.owner.name
        view.findViewById<TextViewPlus>(ir.telraro.R.id.tv_story_player_sub_title).text =
            story.createdAt.convertToIntervalDateTimeString(view.context)
        view.findViewById<TextViewPlus>(ir.telraro.R.id.btn_story_player_more_detail).visibility =
            if (story.moreDetailUrl.isNotEmpty()) View.VISIBLE else View.GONE

        when (storyPage.type) {
            StoryType.HIGHLIGHT -> {
                // The overlay fade runs only when entering the first story of a highlight before
                // the fade has completed once. Its end callback then starts the story. Later
                // stories start directly.
                if (currentIndex <= 0 && !overlayAnimationFinished) {
                    animationHandler.removeCallbacks(startOverlayRunnable)
                    animationHandler.postDelayed(startOverlayRunnable, 100)
                } else {
                    startCurrentStory()
                }
            }
            StoryType.BUSINESS_STORY, StoryType.FEATURED_STORY -> {
                // Pages without an overlay mark it finished at once, because dispatchTouch ignores
                // every touch until this flag is true.
                overlayAnimationFinished = true
                startCurrentStory()
            }
        }
    }

    override fun playNext(userTriggered: Boolean) {
        if (userTriggered)
            sendTrack(PiwikTrackCategory.STORY_INFO, PiwikTrackAction.STORY_INFO_CLICK_TO_SEE_NEXT_STORY, configuration.userId, 0, storyPage.stories[currentIndex].owner.id)
        // Past the last story, the index goes back to the last valid one and the listener is told
        // the page ended FROM_END. For example, on a 3-story page, index 2 becomes 3, is reset to
        // 2, and the end is reported.
        currentIndex++
        if (currentIndex < storyHandlers.size) {
            play()
        } else {
            currentIndex = storyHandlers.size - 1
            notifyStoryPageEnd(StoryFinishDirection.FROM_END)
        }
    }

    override fun playPrevious(userTriggered: Boolean) {
        if (userTriggered)
            sendTrack(PiwikTrackCategory.STORY_INFO, PiwikTrackAction.STORY_INFO_CLICK_TO_SEE_PREVIOUS_STORY, "", 0, storyPage.stories[currentIndex].owner.id, configuration.userId)
        // Before the first story, the index is reset to 0 and the page end is reported FROM_START.
        currentIndex--
        if (currentIndex >= 0) {
            play()
        } else {
            currentIndex = 0
            notifyStoryPageEnd(StoryFinishDirection.FROM_START)
        }
    }

    override fun resume() {
        // If the overlay was interrupted mid-fade, it is seeked to the saved time and restarted.
        // If it never got going, the whole play sequence runs again.
        if (!overlayAnimationFinished) {
            if (currentOverlayAnimationTime > 0) {
                overlayAnimation.currentPlayTime = currentOverlayAnimationTime
                overlayAnimation.start()
            } else {
                play()
            }
        }
        overlayAnimationCanceled = false
        if (currentIndex < storyHandlers.size) storyHandlers[currentIndex].resume()
    }

    /**
     * Stops every handler, not only the current one, and then resets, leaving currentIndex at 0
     * rather than the page's start index.
     */
    override fun stop() {
        overlayAnimationCanceled = true
        storyHandlers.forEach {
            it.stop()
        }
        resetState()
    }

    private fun notifyStoryPageEnd(direction: StoryFinishDirection) {
        listener.onStoryPageEnd(direction)
    }

    /**
     * Preloads image stories from two before the index up to one after it. For example, index 3 of
     * 10 preloads 1 through 4, and index 0 of 1 preloads only 0. Non-image stories are skipped.
     */
    private fun preloadAround(index: Int) {
        val from = MathUtils.clamp(index - 2, 0, index)
        val until = MathUtils.clamp(index + 2, index, storyPage.stories.size)
        for (i in from until until) {
            val story = storyPage.stories[i]
            if (story.type == Story.Type.IMAGE) {
                GlideApp.with(storyPlayerView.context)
                    .load(story.url)
                    .preload()
            }
        }
    }

    /**
     * Shows the player controls. Without animation it strips and cancels any fade-out, then sets
     * full alpha and visibility at once. With animation it makes the views visible and fades them
     * in over 200 ms.
     */
    private fun showUi(animate: Boolean) {
        if (!animate) {
            fadeOutAnimator?.let {
                it.removeAllUpdateListeners()
                it.removeAllListeners()
                it.cancel()
            }
            setContentAlpha(1F)
            setContentVisibility(View.VISIBLE)
        } else {
            val animateIn = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 200

                addUpdateListener {
                    val alpha = it.animatedValue as Float
                    setContentAlpha(alpha)
                }

                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        setContentVisibility(View.VISIBLE)
                    }
                })
            }
            fadeInAnimator = animateIn
            fadeInAnimator?.start()
        }
    }

    /**
     * Returns false for every event until the overlay has finished, so no touches are handled
     * during a highlight's title fade.
     */
    private fun dispatchTouch(event: MotionEvent, pagerScrollState: Int): Boolean {
        if (!overlayAnimationFinished) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressHandler.removeCallbacks(longPressRunnable)
                // Pauses on every press and schedules the long-press hide. The press position is
                // kept for the tap and drag checks.
                pressHandler.postDelayed(longPressRunnable, 500)
                this.pause()
                touchDownX = event.x.toInt()
                touchDownY = event.y.toInt()
            }
            MotionEvent.ACTION_CANCEL -> {
                pressHandler.removeCallbacks(longPressRunnable)
                uiHidden = false
                moving = false
                // The fade-in is animated only when the progress view sits at alpha 0, meaning a
                // long press had hidden the controls. Otherwise the controls are restored at once.
                showUi(animate = view.findViewById<View>(ir.telraro.R.id.story_progress_view).alpha == 0F)
            }
            MotionEvent.ACTION_UP -> {
                pressHandler.removeCallbacks(longPressRunnable)
                // A quick tap on the left two thirds of the view moves to the next story, and a
                // tap on the right third moves to the previous one. A release that is not a tap
                // resumes unless a drag happened while the pager was not idle.
                if (isTap(event, touchDownX, touchDownY)) {
                    if (event.x < view.width * 2 / 3) playNext(true)
                    else playPrevious(true)
                } else if (!moving || pagerScrollState == 0) {
                    // 0: the pager is idle
                    this.resume()
                }
                uiHidden = false
                moving = false
                showUi(animate = view.findViewById<View>(ir.telraro.R.id.story_progress_view).alpha == 0F)
            }
            MotionEvent.ACTION_MOVE -> {
                if (isHorizontalDrag(event, touchDownX, touchDownY)) {
                    moving = true
                }
                // During a move the return value tells the caller whether the controls are
                // currently hidden by a long press.
                return uiHidden
            }
        }
        return false
    }

    /**
     * Views tied to a feature (more button, add-to-highlights, business info, more detail) change
     * visibility only when that feature applies to this page and story. Otherwise they keep
     * whatever visibility was set before.
     */
    private fun setContentVisibility(visibility: Int) {
        view.apply {
            findViewById<View>(ir.telraro.R.id.story_progress_view).visibility =
                visibility
            findViewById<TextView>(ir.telraro.R.id.tv_story_player_sub_title).visibility =
                visibility
            findViewById<TextView>(ir.telraro.R.id.tv_story_player_title).visibility =
                visibility
            findViewById<RoundedImageView>(ir.telraro.R.id.img_story_player_avatar).visibility =
                visibility
            findViewById<View>(ir.telraro.R.id.v_story_player_gradient_top).visibility =
                visibility
            findViewById<View>(ir.telraro.R.id.v_story_player_gradient_bottom).visibility =
                visibility
            if (storyPage.type != StoryType.FEATURED_STORY) {
                findViewById<View>(ir.telraro.R.id.btn_more).visibility = visibility
            }
            if (configuration.enableAddToHighlight == true && storyPage.type == StoryType.BUSINESS_STORY) {
                findViewById<View>(ir.telraro.R.id.btn_add_to_highlights).visibility =
                    visibility
            }
            if (configuration.showBusinessInfoButton) {
                findViewById<TextView>(ir.telraro.R.id.tv_story_player_show_business).visibility =
                    visibility
            }
            // getOrNull makes this safe for an out-of-range index, in which case the more-detail
            // button is left unchanged.
            if (storyPage.stories.getOrNull(currentIndex)?.moreDetailUrl?.isNotEmpty() == true) {
                findViewById<TextView>(ir.telraro.R.id.btn_story_player_more_detail).visibility =
                    visibility
            }
        }
    }

    /**
     * A tap is a release within 200 ms of the press that moved less than the touch slop on both
     * axes. Either condition failing makes the release a drag or hold.
     */
    private fun isTap(event: MotionEvent, originX: Int, originY: Int): Boolean {
        val mTouchSlop = ViewConfiguration.get(storyPlayerView.context).scaledTouchSlop
        val distanceX = Math.abs(event.x - originX)
        val distanceY = Math.abs(event.y - originY)
        val pressInterval = event.eventTime - event.downTime
        return pressInterval < 200 && (distanceX < mTouchSlop && distanceY < mTouchSlop)
    }

    /**
     * Mirrors showUi. The animated path fades alpha from 1 to 0 over 200 ms and sets the views to
     * GONE only when the fade ends.
     */
    private fun hideUi(animate: Boolean) {
        if (!animate) {
            fadeOutAnimator?.let {
                it.removeAllUpdateListeners()
                it.removeAllListeners()
                it.cancel()
            }
            setContentAlpha(0F)
            setContentVisibility(View.GONE)
        } else {
            val animateOut = ValueAnimator.ofFloat(1f, 0f).apply {
                duration = 200

                addUpdateListener {
                    val alpha = it.animatedValue as Float
                    setContentAlpha(alpha)
                }

                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        setContentVisibility(View.GONE)
                    }
                })
            }
            fadeOutAnimator = animateOut
            fadeOutAnimator?.start()
        }
    }

    /**
     * Sets alpha on every control, including ones whose visibility is managed separately. The
     * progress view's alpha is what dispatchTouch reads to decide whether to animate the controls
     * back in.
     */
    private fun setContentAlpha(alpha: Float) {
        view.apply {
            findViewById<View>(ir.telraro.R.id.btn_more).alpha = alpha
            findViewById<View>(ir.telraro.R.id.story_progress_view).alpha = alpha
            findViewById<TextView>(ir.telraro.R.id.tv_story_player_sub_title).alpha = alpha
            findViewById<TextView>(ir.telraro.R.id.tv_story_player_title).alpha = alpha
            findViewById<RoundedImageView>(ir.telraro.R.id.img_story_player_avatar).alpha =
                alpha
            findViewById<LinearLayout>(ir.telraro.R.id.btn_add_to_highlights).alpha = alpha
            findViewById<TextView>(ir.telraro.R.id.tv_story_player_show_business).alpha =
                alpha
            findViewById<View>(ir.telraro.R.id.v_story_player_gradient_top).alpha = alpha
            findViewById<View>(ir.telraro.R.id.v_story_player_gradient_bottom).alpha = alpha
            findViewById<TextView>(ir.telraro.R.id.btn_story_player_more_detail).alpha =
                alpha
        }
    }

    companion object {}
}
