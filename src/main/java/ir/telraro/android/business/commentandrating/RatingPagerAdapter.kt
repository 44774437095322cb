/*
 * Runs a three-question yes/no rating flow inside a ViewPager. The adapter builds one QuestionPage
 * per question in its init block, each inflating its own layout, and gives those same views to the
 * pager. Outside edit mode the pager shows more pages as earlier ones are answered; in edit mode
 * all three show at once. A yes or no click updates the page's answerState and the shared answers
 * arrays, calls notifyDataSetChanged so getCount is read again, then onAnswerButtonClick, which
 * calls the finish and save listeners. restorePages copies saved per-page flags onto pages that
 * already exist.
 */
package ir.telraro.android.business.commentandrating

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.ImageButton
import android.widget.RelativeLayout

import ir.telraro.android.R
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.RateWidget

/**
 * A non-null zs turns on edit mode, and zs[i] true marks a stored yes for question i. Indices 0 to
 * 2 are read, so zs needs at least three entries.
 */
class RatingPagerAdapter(
    var context: Context,
    var pager: ViewPager,
    var finishListener: RateFinishListener,
    var saveListener: OnSaveListener,
    zs: BooleanArray?,
    var pageTitle: String?,
    var pageUUID: String?
) : PagerAdapter() {

    /**
     * Holds exactly three pages, added in order 0, 1, 2 so that each list index equals the page's
     * myPosition. instantiateItem hands back these same views and never inflates new ones.
     */
    val pages: MutableList<QuestionPage> = ArrayList()
    /**
     * questions and titles are read by page index 0 to 2 in setupPages.
     */
    var questions =
        arrayOf("از کیفیت خدمات و محصولات، رضایت داشتم", "اینجا را دوست دارم", "از قیمت\u200cها راضی بودم")
    var titles = arrayOf("کیفیت", "محبوبیت", "ارزش به قیمت")
    /**
     * answers holds the stored answers as 1 for yes, -1 for no and 0 for none. newAnswersSet holds
     * the current choice as 1 for yes and 0 for no, so the two arrays use different encodings. For
     * example, zs = [true, false, true] gives answers [1, -1, 1] and newAnswersSet [1, 0, 1].
     */
    var answers = intArrayOf(0, 0, 0)
    var newAnswersSet = intArrayOf(0, 0, 0)
    /**
     * Set by updateButtons when a current choice contradicts the stored answer. Nothing shown sets
     * it back to false, so once it is true every later click calls the save listener.
     */
    var answerChanged = false
    /**
     * Lets page 0 play its entry animation only on its first instantiation. restorePages clears it
     * so the animation does not replay after recreation.
     */
    var position0anim = true
    /**
     * After the loop in onAnswerButtonClick this equals the number of answered pages, but only
     * when at least one page is answered.
     */
    var answeredQuestion = 0
    var editMode = false

    /**
     * setupForEditMode must run before setupPages, because each QuestionPage's init calls
     * updateButtons, and updateButtons reads editMode and answers.
     */
    init {
        setupForEditMode(zs)
        setupPages(this.context)
    }

    /**
     * Reached through the delayed runnable in the click listener with position 0 or 1, so the
     * target page is 1 or 2. smoothScroll runs first so that the swapped scroller drives this
     * scroll.
     */
    fun goToNextQuestion(position: Int) {
        if (position != 3) {
            smoothScroll()
            pager.setCurrentItem(position + 1, true)
        }
    }

    /**
     * Fills both answer arrays from zs. When zs is null, editMode stays false and both arrays stay
     * all zero.
     */
    private fun setupForEditMode(zs: BooleanArray?) {
        if (zs != null) {
            editMode = true
            for (i in 0..2) {
                if (zs[i]) {
                    answers[i] = 1
                    newAnswersSet[i] = 1
                } else {
                    answers[i] = -1
                    newAnswersSet[i] = 0
                }
            }
        }
    }

    /**
     * answers[0] is nonzero only after setupForEditMode has filled it from zs, so this reset of
     * the flags applies to every page in edit mode.
     */
    private fun setupPages(context: Context) {
        for (i in 0..2) {
            val questionPage = QuestionPage(context, i)
            questionPage.setQuestion(questions[i])
            questionPage.setTitle(titles[i])
            if (answers[0] != 0) {
                questionPage.answeredFirstTime = false
                questionPage.answered = false
            }
            pages.add(questionPage)
        }
    }

    // Replaces the pager's internal scroller (field "m") to control the scroll speed
    private fun smoothScroll() {
        // Reads a private ViewPager field through reflection and puts in a FixedSpeedScroller
        // built from the pager's context. Each of the three caught exceptions is ignored, and the
        // pager then keeps its current scroller.
        try {
            val sInterpolator: Interpolator = AccelerateInterpolator()
            val scroller = ViewPager::class.java.getDeclaredField("mScroller")
            scroller.isAccessible = true
            val customScroller: FixedSpeedScroller =
                FixedSpeedScroller(pager.context)
            scroller[pager] = customScroller
        } catch (ex: NoSuchFieldException) {
        } catch (ex: IllegalArgumentException) {
        } catch (ex: IllegalAccessException) {
        }
    }

    /**
     * Only the view leaves the pager. Its QuestionPage stays in pages, so instantiateItem can add
     * the same view again later.
     */
    override fun destroyItem(view: View, position: Int, obj: Any) {
        (view as ViewPager).removeView(obj as RelativeLayout?)
    }

    /**
     * Outside edit mode the page count grows with progress: nothing answered gives 1, page 0
     * answered gives 2, page 1 answered gives 3. Page 1 is checked first so that 3 wins. The click
     * listener sets answered before notifyDataSetChanged so this sees the new value.
     */
    override fun getCount(): Int {
        if (editMode) return 3
        else {
            if (pages[1].answered) return 3
            if (pages[0].answered) return 2
        }
        return 1
    }

    /**
     * Returns the page view itself as the key object, which matches the identity check in
     * isViewFromObject.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val pg = pages[position]
        if (position == 0 && position0anim) {
            pages[0].startingAnimation()
            position0anim = false
        }
        container.addView(pg.view)
        return pg.view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * Counts answered pages across all three. For example, answered flags true, true, false give a
     * count of 2 and nothing finishes; the third answer makes it 3, which plays the clicked page's
     * ending animation and then calls onRateFinish. In edit mode the finish path never runs from
     * here; only the save call can.
     */
    internal fun onAnswerButtonClick(position: Int) {
        var answeredCount = 0
        for (pg in pages) {
            if (pg.answered) {
                answeredCount++
                answeredQuestion = answeredCount
            }
        }
        if (answeredCount == 3 && !editMode) {
            pages[position].endingAnimation()
            finishListener.onRateFinish()
        }
        if (answerChanged) saveListener.saveListener()
    }

    /**
     * Per-question state. yesWasPressed and noWasPressed mark the button that is currently
     * selected, and while either is set the touch listener ignores presses on that button.
     */
    inner class QuestionPage(context: Context, val myPosition: Int) {
        val view: View
        var answerState = 0 //0 = none //1 = yes //-1 = no
        var yesWasPressed = false
        var answered = false
        /**
         * A click advances to the next page only while this is false. The click listener itself
         * only ever sets it to false, so only restorePages can make it true.
         */
        var answeredFirstTime = false
        var noWasPressed = false
        /**
         * Lets updateButtons apply the stored edit-mode answer once, during this page's init.
         * restorePages clears it so restored state is not overwritten.
         */
        var updateForFirstTimeInEditMode = true

        fun setQuestion(s: String) {
            view.findViewById<CustomTextView>(R.id.tvQuestion).setText(s)
        }

        fun setTitle(s: String) {
            view.findViewById<CustomTextView>(R.id.tvTitle).setText(s)
        }

        /**
         * Each position gets its own circle colour. The first page hides its left dot and the last
         * page hides its right dot. The circle is filled to 100 and brought to the front above the
         * other views.
         */
        private fun setupTopCircle(position: Int) {
            if (position == 0) {
                view.findViewById<RateWidget>(R.id.rwCircle).setColor(Color.parseColor("#BE49CC"))
                view.findViewById<CustomTextView>(R.id.tvLeftDot).setVisibility(View.GONE)
                view.findViewById<CustomTextView>(R.id.tvTitle).setAlpha(1f)
            }
            if (position == 1) view.findViewById<RateWidget>(R.id.rwCircle)
                .setColor(Color.parseColor("#49CC74"))
            if (position == 2) {
                view.findViewById<RateWidget>(R.id.rwCircle).setColor(Color.parseColor("#469ACB"))
                view.findViewById<CustomTextView>(R.id.tvRightDot).setVisibility(View.GONE)
            }
            view.findViewById<RateWidget>(R.id.rwCircle).setProgressSingle(100)
            view.findViewById<RateWidget>(R.id.rwCircle).bringToFront()
        }

        /**
         * Each button gets both listeners. The touch listener calls performClick, so all answer
         * logic lives in the click listener.
         */
        private fun setupNoBtn(context: Context) {
            setupOnClickListener(context, view.findViewById(R.id.btnNo), -1)
            setupONTouchListener(context, view.findViewById(R.id.btnNo), -1)
        }

        private fun setupYesBtn(context: Context) {
            setupOnClickListener(context, view.findViewById(R.id.btnYes), 1)
            setupONTouchListener(context, view.findViewById(R.id.btnYes), 1)
        }

        /**
         * On down, the listener records the touch point and stops the pager from intercepting, so
         * a press is not taken as a swipe. On up, it lets the pager intercept again and treats the
         * touch as a click if the finger moved little enough. Returning true after performClick
         * consumes the up event, so the button's own touch handling does not also run for it.
         */
        private fun setupONTouchListener(context: Context, button: ImageButton, yesOrNo: Int) {
            button.setOnTouchListener(object : View.OnTouchListener {
                private var saveX = 0f
                private var saveY = 0f
                private fun getXY(motionEvent: MotionEvent) {
                    pager.requestDisallowInterceptTouchEvent(true)
                    saveX = motionEvent.x
                    saveY = motionEvent.y
                }

                override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // When this button is already selected, the whole down handling is
                            // skipped, including the intercept block.
                            if (yesOrNo == 1) {
                                if (!yesWasPressed) {
                                    getXY(motionEvent)
                                    val pressed: Animation =
                                        AnimationUtils.loadAnimation(context, R.anim.button_pressed)
                                    // The press animation is skipped when the current answer
                                    // already matches this button.
                                    if (answerState != 1) {
                                        button.startAnimation(pressed)
                                    }
                                }
                            } else {
                                if (!noWasPressed) {
                                    getXY(motionEvent)
                                    val pressed: Animation =
                                        AnimationUtils.loadAnimation(context, R.anim.button_pressed)
                                    if (answerState != -1) {
                                        button.startAnimation(pressed)
                                    }
                                }
                            }
                        }
                        MotionEvent.ACTION_UP -> if (yesOrNo == 1) {
                            if (!yesWasPressed) {
                                pager.requestDisallowInterceptTouchEvent(false)
                                val released: Animation =
                                    AnimationUtils.loadAnimation(context, R.anim.button_released)
                                if (answerState != 1) {
                                    button.startAnimation(released)
                                }
                                // Both sides go through pxToDp, so the limit is about 45 px in
                                // each axis after truncation. At density 2, pxToDp(45) is 22: a 40
                                // px move becomes 20 dp and counts as a click, while an 80 px move
                                // becomes 40 dp and does not.
                                if (pxToDp(Math.abs(motionEvent.x - saveX).toInt()) <= pxToDp(45)
                                    && pxToDp(Math.abs(motionEvent.y - saveY).toInt()) <= pxToDp(45)
                                ) {
                                    button.performClick()
                                    return true
                                }
                            }
                        } else {
                            if (!noWasPressed) {
                                pager.requestDisallowInterceptTouchEvent(false)
                                val released: Animation =
                                    AnimationUtils.loadAnimation(context, R.anim.button_released)
                                if (answerState != -1) {
                                    button.startAnimation(released)
                                }
                                if (pxToDp(Math.abs(motionEvent.x - saveX).toInt()) <= pxToDp(45)
                                    && pxToDp(Math.abs(motionEvent.y - saveY).toInt()) <= pxToDp(45)
                                ) {
                                    button.performClick()
                                    return true
                                }
                            }
                        }
                    }
                    return false
                }
            })
        }

        /**
         * The order matters. answerState is set before updateButtons reads it. answered is set
         * before notifyDataSetChanged so getCount counts this page. onAnswerButtonClick runs last
         * so its count includes this page.
         */
        private fun setupOnClickListener(context: Context, button: ImageButton, yesOrNo: Int) {
            button.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val lastAnswer = answerState
                    if (yesOrNo == 1) answerState = 1 else answerState = -1
                    updateButtons()
                    answered = true
                    notifyDataSetChanged()
                    onAnswerButtonClick(myPosition)
                    // Pages 0 and 1 move forward after 100 ms; the last page has no next page. The
                    // no-argument Handler posts to the looper of the thread handling the click.
                    if (!answeredFirstTime && myPosition != 2) {
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                goToNextQuestion(myPosition)
                            }
                        }, 100)
                    }
                    answeredFirstTime = false
                    // The white background animation plays only when the answer actually switches
                    // from lastAnswer. Its start callback makes the matching background visible.
                    val pressed: Animation =
                        AnimationUtils.loadAnimation(context, R.anim.released_button_white_bg)
                    pressed.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            if (yesOrNo == 1) view.findViewById<ImageButton>(R.id.yesBG)
                                .setVisibility(View.VISIBLE) else view.findViewById<ImageButton>(R.id.noBG)
                                .setVisibility(View.VISIBLE)
                        }

                        override fun onAnimationEnd(animation: Animation) {}
                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    if (yesOrNo == 1) {
                        if (lastAnswer != 1) {
                            view.findViewById<ImageButton>(R.id.yesBG).startAnimation(pressed)
                        }
                        // Marks this button as selected. updateButtons has already cleared the
                        // other button's flag and hidden its background.
                        yesWasPressed = true
                    } else {
                        if (lastAnswer != -1) {
                            view.findViewById<ImageButton>(R.id.noBG).startAnimation(pressed)
                        }
                        noWasPressed = true
                    }
                }
            })
        }

        /**
         * Writes the current choice into newAnswersSet as 1 or 0 and hides the opposite
         * background. An answerState of 0, as at first construction, changes nothing in the first
         * part.
         */
        fun updateButtons() {
            if (answerState == 1) {
                newAnswersSet[myPosition] = 1
                noWasPressed = false
                view.findViewById<ImageButton>(R.id.noBG).setVisibility(View.INVISIBLE)
                if (answers[myPosition] == -1) answerChanged = true
            } else if (answerState == -1) {
                newAnswersSet[myPosition] = 0
                yesWasPressed = false
                view.findViewById<ImageButton>(R.id.yesBG).setVisibility(View.INVISIBLE)
                if (answers[myPosition] == 1) answerChanged = true
            }
            // Runs once per page, during init in edit mode. It presets answerState and the
            // backgrounds from the stored answer; for example, answers[1] = -1 shows the no
            // background and sets answerState to -1. It does not set yesWasPressed or
            // noWasPressed.
            if (editMode && updateForFirstTimeInEditMode) {
                updateForFirstTimeInEditMode = false
                if (answers[myPosition] == 1) {
                    view.findViewById<ImageButton>(R.id.noBG).setVisibility(View.INVISIBLE)
                    view.findViewById<ImageButton>(R.id.yesBG).setVisibility(View.VISIBLE)
                    answerState = 1
                } else if (answers[myPosition] == -1) {
                    view.findViewById<ImageButton>(R.id.noBG).setVisibility(View.VISIBLE)
                    view.findViewById<ImageButton>(R.id.yesBG).setVisibility(View.INVISIBLE)
                    answerState = -1
                }
            }
        }

        /**
         * Runs in two stages. The back_to_bottom animation first slides away the question area.
         * When it ends, the buttons and texts are hidden, and center_to_left starts on the circle
         * and dots while back_to_top starts on the title; those views are set GONE when their
         * animations end.
         */
        fun endingAnimation() {
            val hideTopBottom: Animation =
                AnimationUtils.loadAnimation(this@RatingPagerAdapter.context, R.anim.back_to_bottom)
            hideTopBottom.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    view.findViewById<ImageButton>(R.id.btnYes).setVisibility(View.GONE)
                    view.findViewById<ImageButton>(R.id.yesBG).setVisibility(View.INVISIBLE)
                    view.findViewById<ImageButton>(R.id.btnNo).setVisibility(View.GONE)
                    view.findViewById<ImageButton>(R.id.noBG).setVisibility(View.INVISIBLE)
                    view.findViewById<RelativeLayout>(R.id.relYes).setVisibility(View.INVISIBLE)
                    view.findViewById<RelativeLayout>(R.id.relNo).setVisibility(View.INVISIBLE)
                    view.findViewById<CustomTextView>(R.id.tvQuestion).setVisibility(View.GONE)
                    view.findViewById<CustomTextView>(R.id.tvPageName).setVisibility(View.GONE)
                    val hideLeftRight: Animation = AnimationUtils.loadAnimation(
                        this@RatingPagerAdapter.context,
                        R.anim.center_to_left
                    )
                    hideLeftRight.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            view.findViewById<RateWidget>(R.id.rwCircle).setVisibility(View.GONE)
                            view.findViewById<CustomTextView>(R.id.tvRightDot)
                                .setVisibility(View.GONE)
                            view.findViewById<CustomTextView>(R.id.tvLeftDot)
                                .setVisibility(View.GONE)
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    view.findViewById<RateWidget>(R.id.rwCircle).startAnimation(hideLeftRight)
                    view.findViewById<CustomTextView>(R.id.tvLeftDot).startAnimation(hideLeftRight)
                    view.findViewById<CustomTextView>(R.id.tvRightDot).startAnimation(hideLeftRight)
                    val hideBottom: Animation =
                        AnimationUtils.loadAnimation(this@RatingPagerAdapter.context, R.anim.back_to_top)
                    hideBottom.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            view.findViewById<CustomTextView>(R.id.tvTitle).setVisibility(View.GONE)
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    view.findViewById<CustomTextView>(R.id.tvTitle).startAnimation(hideBottom)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            view.findViewById<RelativeLayout>(R.id.vgHidden).startAnimation(hideTopBottom)
            view.findViewById<RelativeLayout>(R.id.relYes).startAnimation(hideTopBottom)
            view.findViewById<RelativeLayout>(R.id.relNo).startAnimation(hideTopBottom)
            view.findViewById<CustomTextView>(R.id.tvQuestion).startAnimation(hideTopBottom)
            view.findViewById<CustomTextView>(R.id.tvPageName).startAnimation(hideTopBottom)
        }

        /**
         * Reverses endingAnimation without the hiding steps. It runs only for page 0, from
         * instantiateItem, and only the right dot slides in because page 0's left dot is GONE.
         */
        fun startingAnimation() {
            val showTopBottom: Animation =
                AnimationUtils.loadAnimation(this@RatingPagerAdapter.context, R.anim.bottom_to_up)
            view.findViewById<RelativeLayout>(R.id.vgHidden).startAnimation(showTopBottom)
            view.findViewById<RelativeLayout>(R.id.relYes).startAnimation(showTopBottom)
            view.findViewById<RelativeLayout>(R.id.relNo).startAnimation(showTopBottom)
            view.findViewById<CustomTextView>(R.id.tvQuestion).startAnimation(showTopBottom)
            view.findViewById<CustomTextView>(R.id.tvPageName).startAnimation(showTopBottom)

            val showLeftRight: Animation =
                AnimationUtils.loadAnimation(this@RatingPagerAdapter.context, R.anim.right_to_center)
            view.findViewById<RateWidget>(R.id.rwCircle).startAnimation(showLeftRight)
            view.findViewById<CustomTextView>(R.id.tvRightDot).startAnimation(showLeftRight)
            val showBottom: Animation =
                AnimationUtils.loadAnimation(this@RatingPagerAdapter.context, R.anim.top_to_down)
            view.findViewById<CustomTextView>(R.id.tvTitle).startAnimation(showBottom)
        }

        /**
         * view must be inflated first because every later call reads it. updateButtons runs before
         * the listeners are attached, which applies the edit-mode preselection.
         */
        init {
            this.view = View.inflate(context, R.layout.rating_viewpager_layout, null)
            setupTopCircle(myPosition)
            view.findViewById<CustomTextView>(R.id.tvPageName).setText(pageTitle)
            updateButtons()
            setupYesBtn(context)
            setupNoBtn(context)
        }
    }

    companion object {
        /**
         * Uses the system display metrics, not the context's, and truncates toward zero. At
         * density 3, 45 px gives 15.
         */
        fun pxToDp(px: Int): Int {
            val displayMetrics = Resources.getSystem().displayMetrics
            val dp = px / displayMetrics.density
            return dp.toInt()
        }
    }

    /**
     * Expects the Bundle to hold every listed key, each array with at least three entries; a
     * missing array fails at the non-null assertion. The pages already exist from construction, so
     * this only overwrites their flags and backgrounds.
     */
    fun restorePages(adapter: RatingPagerAdapter?, savedInstanceState: Bundle) {
        val answeredState = savedInstanceState.getIntArray("answeredState")!!
        val answered = savedInstanceState.getBooleanArray("answered")!!
        val answeredFirstTime = savedInstanceState.getBooleanArray("answeredFirstTime")!!
        val yesWasPressed = savedInstanceState.getBooleanArray("yesWasPressed")!!
        val noWasPressed = savedInstanceState.getBooleanArray("noWasPressed")!!
        val editMode = savedInstanceState.getBoolean("editMode")
        val answeresChanged = savedInstanceState.getBoolean("answeresChanged")

        // An answerState of 0 leaves both backgrounds as the layout and updateButtons left them.
        for (a in 0..2) {
            adapter!!.pages[a].answerState = answeredState.get(a)
            if (answeredState.get(a) == 1) {
                adapter.pages.get(a).view.findViewById<ImageButton>(R.id.yesBG)
                    .setVisibility(View.VISIBLE)
                adapter.pages.get(a).view.findViewById<ImageButton>(R.id.noBG)
                    .setVisibility(View.INVISIBLE)
            }
            if (answeredState.get(a) == -1) {
                adapter.pages.get(a).view.findViewById<ImageButton>(R.id.noBG)
                    .setVisibility(View.VISIBLE)
                adapter.pages.get(a).view.findViewById<ImageButton>(R.id.yesBG)
                    .setVisibility(View.INVISIBLE)
            }
            adapter.pages.get(a).answered = answered.get(a)
            adapter.pages.get(a).answeredFirstTime = answeredFirstTime.get(a)
            adapter.pages.get(a).yesWasPressed = yesWasPressed.get(a)
            adapter.pages.get(a).noWasPressed = noWasPressed.get(a)
            // Cleared so that a later updateButtons call does not replace the restored choice with
            // the stored edit-mode answer.
            adapter.pages.get(a).updateForFirstTimeInEditMode = false
        }
        // editMode is restored directly; setupForEditMode does not run again, so answers and
        // newAnswersSet keep the values set in the constructor.
        adapter?.editMode = editMode
        adapter?.answerChanged = answeresChanged
        adapter?.position0anim = false
    }
}
