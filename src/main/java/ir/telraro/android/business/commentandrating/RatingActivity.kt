/*
 * Runs a three-page rating questionnaire in a ViewPager, built from intent extras and a
 * RatingPagerAdapter. onCreate sets the layout and calls setupViews, which wires the save and
 * close buttons, builds the adapter and only then loads the page colors that the page-change
 * listener blends while scrolling. Per-page answer flags are copied into the Bundle on save and
 * handed back to the adapter when the activity is recreated. The adapter calls back through
 * OnSaveListener to reveal the save button and through RateFinishListener to move on to
 * FinishedRatingActivity.
 */
package ir.telraro.android.business.commentandrating

import android.animation.ArgbEvaluator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button

import ir.telraro.android.Analytics
import ir.telraro.android.R
import ir.telraro.android.ScreenName
import ir.telraro.android.business.commentandrating.RatingPagerAdapter.QuestionPage
import ir.telraro.android.view.CustomTextView

class RatingActivity : AppCompatActivity(), OnSaveListener, RateFinishListener {
    lateinit var adapter: RatingPagerAdapter
    internal var argbEvaluator = ArgbEvaluator()
    /**
     * One background color per page, filled in setupColors; setBackgroundColors indexes it, so it
     * must be set before the first scroll callback.
     */
    internal lateinit var colors: Array<Int>
    override fun onSaveInstanceState(outState: Bundle) {
        // Sized 3 to match the three pages the loop reads, so the adapter must hold at least three
        // pages.
        val answeredState = IntArray(3)
        val answered = BooleanArray(3)
        val answeredFirstTime = BooleanArray(3)
        val yesWasPressed = BooleanArray(3)
        val noWasPressed = BooleanArray(3)
        var editMode = false
        var answeresChanged = false
        for (i in 0..2) {
            answeredState[i] = adapter.pages[i].answerState
            answered[i] = adapter.pages[i].answered
            answeredFirstTime[i] = adapter.pages[i].answeredFirstTime
            yesWasPressed[i] = adapter.pages[i].yesWasPressed
            noWasPressed[i] = adapter.pages[i].noWasPressed
            // Both values belong to the adapter, so each pass of the loop stores the same result.
            editMode = adapter.editMode
            answeresChanged = adapter.answerChanged
        }
        // setupPagerAndAdapter reads "answeresChanged" back directly, and the other keys go to the
        // adapter through restorePages.
        outState.putIntArray("answeredState", answeredState)
        outState.putBooleanArray("answered", answered)
        outState.putBooleanArray("answeredFirstTime", answeredFirstTime)
        outState.putBooleanArray("yesWasPressed", yesWasPressed)
        outState.putBooleanArray("noWasPressed", noWasPressed)
        outState.putBoolean("editMode", editMode)
        outState.putBoolean("answeresChanged", answeresChanged)
        super.onSaveInstanceState(outState)
    }


    private fun restoreAdapter(savedInstanceState: Bundle) {
        adapter.restorePages(adapter, savedInstanceState)

    }

    private fun setBackgroundColors(position: Int, positionOffset: Float, window: Window) {
        // A blend needs a following color, so this branch runs only while position + 1 is a valid
        // index into colors. With three colors, positions 0 and 1 blend, and position 2 takes the
        // else branch and uses the last color.
        if (position <= adapter.count - 1 && position < colors.size - 1) {
            // The offset picks the mix. For example, position 0 at offset 0.5 gives the color
            // halfway between the first and second page colors.
            findViewById<ViewPager>(R.id.pager).setBackgroundColor(argbEvaluator.evaluate(positionOffset, colors[position], colors[position + 1]) as Int)
            // statusBarColor and navigationBarColor exist only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = argbEvaluator.evaluate(positionOffset, colors[position], colors[position + 1]) as Int
                window.navigationBarColor = argbEvaluator.evaluate(positionOffset, colors[position], colors[position + 1]) as Int
            }
            // Fades in the next page's title as alpha = (offset − 0.6) × 3. It stays at or below 0
            // until offset 0.6 and reaches 0.6 at offset 0.8. It is skipped on the last page,
            // which has no page after it.
            if (position != 2) {
                val v = adapter.pages[position + 1]
                val tv = v.view.findViewById<CustomTextView>(R.id.tvTitle)
                tv.alpha = ((positionOffset - 0.6) * 3).toFloat()
            }
        } else {
            findViewById<ViewPager>(R.id.pager).setBackgroundColor(colors[colors.size - 1])
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = colors[colors.size - 1]
                window.navigationBarColor = colors[colors.size - 1]
            }
        }
    }


    private fun setupPagerAndAdapter(bundle: Bundle?, window: Window) {
        val context = this.applicationContext
        val pager = findViewById<ViewPager>(R.id.pager)
        val rateFinishListener = this as RateFinishListener
        val onSaveListener = this as OnSaveListener
        val answered = setupAnswers()
        val pageName = intent.getStringExtra("page_name")
        val pageUUID = intent.getStringExtra("page_uuid")
        adapter = RatingPagerAdapter(context, pager, rateFinishListener, onSaveListener, answered, pageName, pageUUID)
        // A non-null bundle means the activity is being recreated, so the adapter takes back its
        // page state and the save button reappears if answers had changed.
        if (bundle != null) {
            restoreAdapter(bundle)
            if (bundle.getBoolean("answeresChanged")) {
                findViewById<CustomTextView>(R.id.save).visibility = View.VISIBLE
            }
        }
        findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                setBackgroundColors(position, positionOffset, window)
            }

            // The landing page's title is forced fully opaque, because the scroll fade can leave
            // it part-transparent.
            override fun onPageSelected(position: Int) {
                val v = adapter.pages[position]
                val tv = v.view.findViewById<CustomTextView>(R.id.tvTitle)
                tv.alpha = 1f
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        val pagerB = findViewById<ViewPager>(R.id.pager)
        pagerB.adapter = adapter

    }

    private fun setupViews(savedInstanceState: Bundle?) {
        val window = window
        // Passes every incoming extra on and adds the adapter's new answers under "answers", like
        // onRateFinish but with no delay.
        findViewById<CustomTextView>(R.id.save).setOnClickListener {
            val i = Intent(this@RatingActivity, FinishedRatingActivity::class.java)
            i.putExtras(intent.extras)
            i.putExtra("answers", adapter.newAnswersSet)
            startActivity(i)
            overridePendingTransition(R.anim.fade_in_car, R.anim.fade_out_car)
        }

        // Close goes through onBackPressed so it follows the same routing.
        findViewById<Button>(R.id.close).setOnClickListener {
            onBackPressed()
        }
        setupPagerAndAdapter(savedInstanceState, window)
        setupColors()


    }

    private fun setupColors() {
        val c0 = resources.getColor(R.color.rating_page1_BG)
        val c1 = resources.getColor(R.color.rating_page2_BG)
        val c2 = resources.getColor(R.color.rating_page3_BG)
        colors = arrayOf(c0, c1, c2)
    }

    /**
     * Returns null when the user has not rated. Otherwise it returns three flags, read from the
     * "answers" extra when present and from "user_rate" when not. Only a value of exactly 1 counts
     * as true, so user_rate [1, 0, 2] gives [true, false, false].
     */
    private fun setupAnswers(): BooleanArray? {
        var answered: BooleanArray? = BooleanArray(3)
        if (!intent.getBooleanExtra("has_user_rated", false)) {
            answered = null

        } else {
            if (intent.getIntArrayExtra("answers") == null && intent.getBooleanExtra("has_user_rated", false)) {
                val temp = intent.getIntArrayExtra("user_rate")
                for (i in 0 until temp.size) {
                    if (temp[i] == 1) {
                        answered!![i] = true
                    } else {
                        answered!![i] = false
                    }
                }
            } else {
                if (intent.getIntArrayExtra("answers") != null && intent.getBooleanExtra("has_user_rated", false)) {
                    val temp = intent.getIntArrayExtra("answers")
                    for (i in 0 until temp.size) {
                        if (temp[i] == 1) {
                            answered!![i] = true
                        } else {
                            answered!![i] = false
                        }
                    }
                }
            }


        }
        return answered
    }

    /**
     * In edit mode it returns to AddCommentActivity with the same extras. Otherwise it opens
     * RCStarterActivity and clears the activities above it.
     */
    override fun onBackPressed() {
        if(adapter.editMode){
            var nextIntent = Intent(this, AddCommentActivity::class.java)
            nextIntent.putExtras(intent.extras)
            startActivity(nextIntent)
            overridePendingTransition(R.anim.fade_in_car, R.anim.fade_out_car)
            // finish runs 1000 ms later, so this activity stays in place while the fade transition
            // plays.
            Handler().postDelayed({
                finish()
            }, 1000)
        } else {
            var nextIntent = Intent(this, RCStarterActivity::class.java)
            nextIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            if (intent.getBooleanExtra("has_user_rated", false)) {
                // EXTRA_RESET mirrors the has_user_rated extra.
                nextIntent.putExtra("EXTRA_RESET", true)
            } else {
                nextIntent.putExtra("EXTRA_RESET", false)
            }
            startActivity(nextIntent)
            overridePendingTransition(R.anim.fade_in_car, R.anim.fade_out_car)
            Handler().postDelayed({
                finish()
            }, 1000)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rating)
        // The screen view is tracked before any views are wired.
        Analytics.trackScreen(ScreenName.SET_RATES)
        setupViews(savedInstanceState)
    }

    /**
     * Called by the adapter when rating ends. It waits 700 ms, then opens FinishedRatingActivity
     * with the same extras plus the new answers. This activity is not finished here.
     */
    override fun onRateFinish() {
        Handler().postDelayed({
            val i = Intent(this@RatingActivity, FinishedRatingActivity::class.java)
            i.putExtras(intent.extras)
            i.putExtra("answers", adapter.newAnswersSet)
            startActivity(i)
            overridePendingTransition(R.anim.fade_in_car, R.anim.fade_out_car)

        }, 700)
    }

    override fun saveListener() {
        // Acts only while save is GONE, so repeated calls after it is shown do nothing. The view
        // is made visible when the fade starts, so the animation plays on a visible view.
        if (findViewById<CustomTextView>(R.id.save).visibility == View.GONE) {
            val fadeIn = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in_car)
            fadeIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    findViewById<CustomTextView>(R.id.save).visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {

                }
            })
            findViewById<CustomTextView>(R.id.save).startAnimation(fadeIn)
        }
    }
}
