/*
 * Two-option male/female toggle: a highlight view slides under the chosen text button, and the
 * chosen label turns white and bold while the other turns gray and regular. Both taps and select()
 * set selectedGender and then call updateViews, which restyles the labels and plays one of two
 * lazily built translate animations. Those animations set isAnimating through their listeners, and
 * the click handlers ignore taps while it is true. NOT_SPECIFIED hides the highlight instead of
 * moving it.
 */
package ir.telraro.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import ir.telraro.R.id as ViewIds
import ir.telraro.android.R
import ir.telraro.android.user.User
import ir.telraro.android.util.Util

class GenderSelectorWidget constructor(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * Inflated without a parent and then added in init, so every findViewById below searches this
     * child tree.
     */
    val mView = View.inflate(context, R.layout.widget_gender_selector, null)

    var selectedGender: User.Gender = User.Gender.NOT_SPECIFIED
    /**
     * Set only by the animation listeners: true from the start of an animation to its end.
     */
    var isAnimating: Boolean = false

    init {
        this.addView(mView)
        val twMale = findViewById<TextView>(ViewIds.vMaleBtn)
        val twFemale = findViewById<TextView>(ViewIds.vFemaleBtn)

        // selectedGender still holds its NOT_SPECIFIED default here, so the highlight always
        // starts hidden until a gender is chosen.
        if (this.selectedGender == User.Gender.NOT_SPECIFIED) {
            findViewById<View>(ViewIds.vHighlight).visibility = View.INVISIBLE
        }

        twMale.setOnClickListener {
            if (isAnimating)
                return@setOnClickListener
            val oldGender = selectedGender
            selectedGender = User.Gender.MALE
            // A tap on the gender that is already selected does nothing, so the highlight
            // animation is not replayed.
            if (selectedGender != oldGender) {
                updateViews(true)
            }
        }

        twFemale.setOnClickListener {
            if (isAnimating)
                return@setOnClickListener
            val oldGender = selectedGender
            selectedGender = User.Gender.FEMALE
            if (selectedGender != oldGender) {
                updateViews(true)
            }
        }
    }

    fun select(gender: User.Gender) {
        this.selectedGender = gender
        // The restyle is posted through the highlight view and runs 100 ms later with the
        // near-instant 1 ms animation, so until then only selectedGender has changed.
        findViewById<View>(ViewIds.vHighlight).postDelayed({ updateViews(false) }, 100)
    }

    /**
     * Built on first use, so the positions are read at that moment and never refreshed. The values
     * are ABSOLUTE x deltas from the highlight's laid-out position: with vgButtons left 0, right
     * 300 and highlight width 150, the highlight slides from 0 to 150.
     */
    val goRightAnim : Animation by lazy {
        TranslateAnimation(Animation.ABSOLUTE,
                findViewById<RelativeLayout>(ViewIds.vgButtons).left.toFloat(),
                Animation.ABSOLUTE,
                (findViewById<RelativeLayout>(ViewIds.vgButtons).right - findViewById<View>(ViewIds.vHighlight).width).toFloat(),
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f
        ).apply {
            setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationRepeat(animation: Animation?) { }

                override fun onAnimationEnd(animation: Animation?) { isAnimating = false }

                override fun onAnimationStart(animation: Animation?) { isAnimating = true }

            })
            duration = 100
            interpolator = AccelerateInterpolator()
            // fillAfter keeps the highlight at the end offset after the animation finishes, and
            // that position is what shows the selection.
            fillAfter = true
        }
    }

    /**
     * Mirror of goRightAnim: it runs from the right-hand offset back to vgButtons.left.
     */
    val goLeftAnim : Animation by lazy {
        TranslateAnimation(Animation.ABSOLUTE,
                (findViewById<RelativeLayout>(ViewIds.vgButtons).right - findViewById<View>(ViewIds.vHighlight).width).toFloat(),
                Animation.ABSOLUTE,
                findViewById<RelativeLayout>(ViewIds.vgButtons).left.toFloat(),
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f
        ).apply {
            setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationRepeat(animation: Animation?) { }

                override fun onAnimationEnd(animation: Animation?) { isAnimating = false }

                override fun onAnimationStart(animation: Animation?) { isAnimating = true }

            })
            duration = 100
            interpolator = AccelerateInterpolator()
            fillAfter = true
        }
    }

    /**
     * Chooses the animation from selectedGender: MALE plays goRightAnim and FEMALE plays
     * goLeftAnim. Both branches first make the highlight VISIBLE, because it may have been hidden.
     */
    fun updateViews(withAnimation: Boolean) {
        if (selectedGender == User.Gender.MALE) {
            findViewById<View>(ViewIds.vHighlight).visibility = View.VISIBLE

            findViewById<TextView>(ViewIds.vMaleBtn).apply {
                setTextColor(context.resources.getColor(R.color.ib_white))
                typeface = Util.getTypeFace(context, Util.Typeface.MAIN_BOLD)
            }

            findViewById<TextView>(ViewIds.vFemaleBtn).apply {
                typeface = Util.getTypeFace(context, Util.Typeface.MAIN_REGULAR)
                setTextColor(context.resources.getColor(R.color.paragraph_gray))
            }

            // duration is set on every call because each lazy animation object is shared; without
            // this reset, a 1 ms value left by a non-animated update would carry over to later
            // taps.
            if (withAnimation) {
                goRightAnim.duration = 100
                findViewById<View>(ViewIds.vHighlight).startAnimation(goRightAnim)
            } else {
                goRightAnim.duration = 1
                findViewById<View>(ViewIds.vHighlight).startAnimation(goRightAnim)
            }
        } else if (selectedGender == User.Gender.FEMALE) {
            findViewById<View>(ViewIds.vHighlight).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.vFemaleBtn).setTextColor(context.resources.getColor(R.color.ib_white))
            findViewById<TextView>(ViewIds.vMaleBtn).setTextColor(context.resources.getColor(R.color.paragraph_gray))
            findViewById<TextView>(ViewIds.vFemaleBtn).typeface = Util.getTypeFace(context, Util.Typeface.MAIN_BOLD)
            findViewById<TextView>(ViewIds.vMaleBtn).typeface = Util.getTypeFace(context, Util.Typeface.MAIN_REGULAR)
            if (withAnimation) {
                goLeftAnim.duration = 100
                findViewById<View>(ViewIds.vHighlight).startAnimation(goLeftAnim)
            } else {
                goLeftAnim.duration = 1
                findViewById<View>(ViewIds.vHighlight).startAnimation(goLeftAnim)
            }
        } else {
            // NOT_SPECIFIED or any other value hides the highlight and leaves the label styles
            // unchanged.
            findViewById<View>(ViewIds.vHighlight).visibility = View.INVISIBLE
        }
    }
}
