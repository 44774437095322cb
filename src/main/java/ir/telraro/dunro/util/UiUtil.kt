/*
 * Helpers for views, the keyboard and units. Margin, padding, height and alpha changes are driven
 * by ValueAnimator or ViewPropertyAnimator; each animation frame writes its value back to the view
 * and then relayouts it. Colours are blended channel by channel through getPercentBetween. Long
 * text is cut and a styled suffix is added with spans. Keyboard and fullscreen helpers go through
 * the activity's InputMethodManager and window flags. Unit helpers convert dp and sp to whole
 * pixels using the display metrics.
 */
package ir.telraro.dunro.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import ir.telraro.R
import ir.telraro.android.util.CustomTypefaceSpan
import ir.telraro.android.util.Util

/**
 * Animates only the edges that are passed and differ from the current margin; all of them run
 * together in one AnimatorSet. Each frame re-reads the view's current params, so one edge's
 * animator keeps the values the other animators have written. Reassigning layoutParams makes the
 * view relayout.
 */
fun animateMargin(
    target: View,
    duration: Long = 300,
    newLeft: Int? = null,
    newTop: Int? = null,
    newRight: Int? = null,
    newBottom: Int? = null
) {
    val layoutParams = target.layoutParams
    val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams

    val animators = mutableListOf<Animator>()
    if (newLeft != null && marginLayoutParams?.leftMargin != newLeft) {
        val leftMarginAnim = ValueAnimator.ofInt(marginLayoutParams?.leftMargin as Int, newLeft)
        leftMarginAnim.addUpdateListener {
            target.layoutParams =
                (target.layoutParams as? ViewGroup.MarginLayoutParams)?.also { params ->
                    params.leftMargin = it.animatedValue as Int
                }
        }
        leftMarginAnim.duration = duration
        animators.add(leftMarginAnim)
    }

    if (newRight != null && marginLayoutParams?.rightMargin != newRight) {
        val rightMarginAnim = ValueAnimator.ofInt(marginLayoutParams?.rightMargin as Int, newRight)
        rightMarginAnim.addUpdateListener {
            target.layoutParams =
                (target.layoutParams as? ViewGroup.MarginLayoutParams)?.also { params ->
                    params.rightMargin = it.animatedValue as Int
                }
        }
        rightMarginAnim.duration = duration
        animators.add(rightMarginAnim)
    }

    if (newTop != null && marginLayoutParams?.topMargin != newTop) {
        val topMarginAnim = ValueAnimator.ofInt(marginLayoutParams?.topMargin as Int, newTop)
        topMarginAnim.addUpdateListener {
            target.layoutParams =
                (target.layoutParams as? ViewGroup.MarginLayoutParams)?.also { params ->
                    params.topMargin = it.animatedValue as Int
                }
        }
        topMarginAnim.duration = duration
        animators.add(topMarginAnim)
    }

    if (newBottom != null && marginLayoutParams?.bottomMargin != newBottom) {
        val bottomMarginAnim = ValueAnimator.ofInt(marginLayoutParams?.bottomMargin as Int, newBottom)
        bottomMarginAnim.addUpdateListener {
            target.layoutParams =
                (target.layoutParams as? ViewGroup.MarginLayoutParams)?.also { params ->
                    params.bottomMargin = it.animatedValue as Int
                }
        }
        bottomMarginAnim.duration = duration
        animators.add(bottomMarginAnim)
    }

    AnimatorSet().apply {
        playTogether(animators)
        start()
    }
}

/**
 * Unlike animateMargin, every edge that is passed is animated, even if it already has that value.
 * Each frame passes the other three paddings as they are now, so several animators running
 * together do not overwrite each other.
 */
fun animatePadding(
    target: View,
    duration: Long = 300,
    newLeft: Int? = null,
    newTop: Int? = null,
    newRight: Int? = null,
    newBottom: Int? = null
) {

    val animators = mutableListOf<Animator>()

    newLeft?.let {
        val leftPaddingAnim = ValueAnimator.ofInt(target.paddingLeft, it)
        leftPaddingAnim.addUpdateListener {
            target.setPadding(
                it.animatedValue as Int,
                target.paddingTop,
                target.paddingRight,
                target.paddingBottom
            )
        }
        leftPaddingAnim.duration = duration
        animators.add(leftPaddingAnim)
    }

    newRight?.let {
        val rightPaddingAnim = ValueAnimator.ofInt(target.paddingRight, it)
        rightPaddingAnim.addUpdateListener {
            target.setPadding(
                target.paddingLeft,
                target.paddingTop,
                it.animatedValue as Int,
                target.paddingBottom
            )
        }
        rightPaddingAnim.duration = duration
        animators.add(rightPaddingAnim)
    }

    newTop?.let {
        val topPaddingAnim = ValueAnimator.ofInt(target.paddingTop, it)
        topPaddingAnim.addUpdateListener {
            target.setPadding(
                target.paddingLeft,
                it.animatedValue as Int,
                target.paddingRight,
                target.paddingBottom
            )
        }
        topPaddingAnim.duration = duration
        animators.add(topPaddingAnim)
    }

    newBottom?.let {
        val bottomPaddingAnim = ValueAnimator.ofInt(target.paddingBottom, it)
        bottomPaddingAnim.addUpdateListener {
            target.setPadding(
                target.paddingLeft,
                target.paddingTop,
                target.paddingRight,
                it.animatedValue as Int
            )
        }
        bottomPaddingAnim.duration = duration
        animators.add(bottomPaddingAnim)
    }

    AnimatorSet().apply {
        playTogether(animators)
        start()
    }
}

/**
 * Shrinks the view from its last measured height to toHeight, writing the height into layoutParams
 * each frame. By default the view is hidden once the animation ends.
 */
fun collapseVertical(
        target: View,
        duration: Int = 300,
        toHeight: Int = 0,
        goneAtEnd: Boolean = true,
        onProgress: ((Int) -> Unit)? = null,
        start: (() -> Unit)? = null,
        finish: (() -> Unit)? = null
) {

    val startHeight = target.measuredHeight
    val valueAnimator = ValueAnimator.ofInt(startHeight, toHeight)
    valueAnimator.addUpdateListener { animator ->
        val animatedValue = animator.animatedValue as Int
        // Progress is the share of the distance covered, from 0 to 100, and equal heights report
        // 100 to avoid dividing by zero. For example, going from 200 to 0, a value of 50 gives
        // |200-50|*100/200 = 75.
        onProgress?.invoke(if (startHeight == toHeight) 100 else Math.abs(startHeight - animatedValue) * 100 / Math.abs(startHeight - toHeight))
        // Setting layoutParams back onto the view is what triggers a new layout with the changed
        // height.
        target.layoutParams.height = animatedValue
        target.layoutParams = target.layoutParams
    }
    valueAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            if (goneAtEnd)
                target.visibility = View.GONE
            finish?.invoke()
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
            start?.invoke()
        }

    })
    valueAnimator.duration = duration.toLong()
    valueAnimator.start()
}


/**
 * Shows the view at fromHeight, then measures it at the parent's width to find its target height.
 * That height is exact when toHeight is given and natural otherwise. The animation runs to that
 * height plus over.
 */
fun expandVertical(
        target: View,
        duration: Long = 300,
        fromHeight: Int = 0,
        toHeight: Int? = null,
        over: Int = 0,
        onProgress: ((Int) -> Unit)? = null,
        start: (() -> Unit)? = null,
        finish: (() -> Unit)? = null
) {

    target.layoutParams.height = fromHeight
    target.visibility = View.VISIBLE
    // The parent must be a View, because its width fixes the measuring width. UNSPECIFIED height
    // lets the view report the full height of its content.
    target.measure(
            View.MeasureSpec.makeMeasureSpec((target.parent as View).width, View.MeasureSpec.EXACTLY),
            if (toHeight != null) View.MeasureSpec.makeMeasureSpec(toHeight, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    // With a measured height of 120 and over = 10, the animation ends at 130. Progress at 65 from
    // a start of 0 is 65*100/130 = 50.
    val endHeight = target.measuredHeight + over
    target.requestLayout()
    val valueAnimator =
            ValueAnimator.ofInt(
                    fromHeight, endHeight
            )
    valueAnimator.addUpdateListener { animator ->
        val animatedValue = animator.animatedValue as Int
        onProgress?.invoke(if (fromHeight == endHeight) 100 else Math.abs(fromHeight - animatedValue) * 100 / Math.abs(fromHeight - endHeight))
        target.layoutParams.height = animatedValue
        target.layoutParams = target.layoutParams
    }
    valueAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            // When the animation ends, the height is left at toHeight, or at WRAP_CONTENT.
            // WRAP_CONTENT lets the view resize if its content changes later.
            target.layoutParams.height = toHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
            finish?.invoke()
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
            start?.invoke()
        }

    })
    valueAnimator.duration = duration
    valueAnimator.start()
}

/**
 * Animates alpha linearly. The view is made visible when the animation starts, so a gone view can
 * fade in. It is gone at the end only when goneAtEnd is set.
 */
fun fade(target: View, duration: Long = 300, toAlpha: Float = 1f, goneAtEnd: Boolean = false) {
    target.animate()
        .alpha(toAlpha)
        .setDuration(duration)
        .setInterpolator(LinearInterpolator())
        .withStartAction {
            target.visibility = View.VISIBLE
        }
        .withEndAction {
            if (goneAtEnd)
                target.visibility = View.GONE
        }
        .start()
}

/**
 * Blends two parsed colour strings channel by channel at p percent. The result from Color.rgb is
 * always opaque, so any alpha in the inputs is dropped.
 */
fun getColorBetween(from: String, to: String, p: Int): Int {
    val fromColor = Color.parseColor(from)
    val toColor = Color.parseColor(to)
    val red = getPercentBetween(Color.red(fromColor), Color.red(toColor), p)
    val green = getPercentBetween(Color.green(fromColor), Color.green(toColor), p)
    val blue = getPercentBetween(Color.blue(fromColor), Color.blue(toColor), p)
    return Color.rgb(red, green, blue)
}

/**
 * Same blend, but both colours are read as string resources and then parsed, not as colour
 * resources.
 */
fun getColorBetween(context: Context, from: Int, to: Int, p: Int): Int {
    val fromColor = Color.parseColor(context.resources.getString(from))
    val toColor = Color.parseColor(context.resources.getString(to))
    val red = getPercentBetween(Color.red(fromColor), Color.red(toColor), p)
    val green = getPercentBetween(Color.green(fromColor), Color.green(toColor), p)
    val blue = getPercentBetween(Color.blue(fromColor), Color.blue(toColor), p)
    return Color.rgb(red, green, blue)
}

/**
 * Clamps p to 0..100 and interpolates linearly, truncating toward zero. For example, from 0 to 255
 * at 50 gives 127.5, which becomes 127; from 255 to 0 at 50 also gives 127.
 */
fun getPercentBetween(from: Int, to: Int, p: Int): Int {
    var newP = p
    if (newP > 100) newP = 100
    else if (newP < 0) newP = 0
    return (from + (to - from) / 100f * newP).toInt()
}

/**
 * Calls the InputMethodManager method by name through reflection. The result is null when that
 * call returns something other than an Int.
 */
fun getKeyboardHeight(imm: InputMethodManager): Int? = InputMethodManager::class.java.getMethod(
    "getInputMethodWindowVisibleHeight"
).invoke(imm) as? Int

fun Fragment.hideKeyboard() {
    // Does nothing when the fragment has no activity.
    activity?.let { it.hideKeyboard() }
}

fun Activity.hideKeyboard() {
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

    // Find the currently focused view, so we can grab the correct window token from it.
    var view: View? = currentFocus
    // If no view currently has focus, create a new one, just so we can grab a window token from it
    view = view ?: View(this)
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * A null receiver returns at once. Passing the flag as its own mask changes only the fullscreen
 * bit and leaves the other window flags as they are.
 */
fun Activity?.hideSystemUi() {
    if (this == null) return
    window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
}

fun Activity.setAsStoryViewerContainer(dummyStatusBar: View) {
    dummyStatusBar.visibility = View.GONE
}

/**
 * Text longer than maxLength keeps its first maxLength - 1 characters, followed by three dots and
 * a Persian suffix. With the default of 150, that is 149 + 16 = 165 characters. Shorter or equal
 * text is wrapped unchanged, and empty text gives an empty SpannableString.
 */
fun CharSequence.shortenText(context: Context, maxLength: Int = 150): CharSequence {
    return if (isEmpty()) SpannableString("")
    else if (length > maxLength) {
        val substring =
            "${subSequence(0, maxLength - 1)}...بیشتر بخوانید"
        val spannableString = SpannableString(substring)
        val regularFontSpan =
            CustomTypefaceSpan("", Util.getTypeFace(context, Util.Typeface.MAIN_REGULAR))
        val boldFontSpan =
            CustomTypefaceSpan("", Util.getTypeFace(context, Util.Typeface.MAIN_BOLD))
        val pinkColorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                context, R.color.primary_pink
            )
        )
        // The last 13 characters are the suffix words after the three dots. Everything before
        // them, including the dots, gets the regular typeface.
        spannableString.setSpan(
            regularFontSpan,
            0,
            substring.length - 13,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The suffix words get the bold typeface and, in the next span, the pink colour.
        spannableString.setSpan(
            boldFontSpan,
            substring.length - 13,
            substring.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            pinkColorSpan,
            substring.length - 13,
            substring.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString
    } else SpannableString(this)
}

fun EditText.showKeyboard(){
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT asks for the keyboard as an implicit request rather than a forced one.
    imm.showSoftInput(this,InputMethodManager.SHOW_IMPLICIT)
}

fun Fragment.showKeyboard() {
    // Does nothing when the fragment has no activity.
    activity?.let { it.showKeyboard() }
}

fun Activity.showKeyboard() {
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

    // Find the currently focused view to show the keyboard for.
    var view: View? = currentFocus
    // If no view currently has focus, create a new one
    view = view ?: View(this)
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Activity?.showSystemUI() {
    if (this == null) return
    // Clears only the fullscreen flag set by hideSystemUi, and returns early for a null activity.
    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

/**
 * The pixel result is truncated toward zero, so fractional pixels are lost.
 */
fun spToPx(context: Context, sp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics
    ).toInt()
}

/**
 * Converts to whole pixels first, then divides by the font scale density and truncates. With
 * density 2 and scaledDensity 2.4, 10 dp is 20 px, which becomes 8.
 */
fun dpToSp(context: Context, dp: Int): Int {
    return (dpToPx(context, dp) / context.resources.displayMetrics.scaledDensity).toInt()
}

/**
 * Converts a fractional dp value and truncates the pixel result toward zero.
 */
fun dpToPx(context: Context, dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
    ).toInt()
}

fun dpToPx(context: Context, dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
    ).toInt()
}
