/*
 * Extends the AppCompat checkbox with a typeface weight picked in XML and four compound drawables
 * that can each be tinted. The attribute constructor reads styled attributes into the fields
 * below, then applies the typeface, then pushes drawables and tints to the view. Each public
 * drawable setter stores its drawable and repeats that push, so a tint read from XML is applied
 * again to the new drawable. Tint colors are read only from XML, so a view built with the
 * context-only constructor never tints its drawables.
 */
package ir.telraro.dunro.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckBox
import ir.telraro.R
import ir.telraro.android.util.Util

class CheckBoxPlus : AppCompatCheckBox {

    /**
     * Codes 0, 1 and 2 are compared with the integer read from zcb_textStyle. Any other value
     * matches no branch in applyTypeface, and the inherited typeface stays.
     */
    private var styleRegular = 0
    private val styleBold = 1
    private val styleLight = 2
    private var textStyle = styleRegular

    /**
     * The drawables are held here rather than read back from the view, so each refresh sets all
     * four sides again, and a side still null is cleared.
     */
    private var drawableLeft: Drawable? = null
    private var drawableTop: Drawable? = null
    private var drawableRight: Drawable? = null
    private var drawableBottom: Drawable? = null

    // Int.MAX_VALUE means no tint is applied to that drawable
    private var leftColor = Int.MAX_VALUE
    private var rightColor = Int.MAX_VALUE
    private var bottomColor = Int.MAX_VALUE
    private var topColor = Int.MAX_VALUE

    /**
     * This constructor reads no attributes and applies no typeface, so drawables appear only after
     * a setDrawable...Compat call.
     */
    constructor(context: Context) : super(context)


    /**
     * The order matters: readAttributes fills the fields that applyTypeface and refreshAppearance
     * then read.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
        applyTypeface()
        refreshAppearance()
    }


    private fun applyDrawables() {
        // Bounds come from each drawable's intrinsic size. This must run before applyColorFilters,
        // which tints whatever the view holds at that point.
        setCompoundDrawablesWithIntrinsicBounds(
            drawableLeft,
            drawableTop,
            drawableRight,
            drawableBottom
        )
    }

    private fun applyColorFilters() {
        // compoundDrawables is indexed left, top, right, bottom. A side whose color is still
        // Int.MAX_VALUE keeps any filter its drawable already had, and SRC_ATOP paints the color
        // only where the drawable is not transparent.
        if (leftColor != Int.MAX_VALUE)
            compoundDrawables[0]?.setColorFilter(leftColor, PorterDuff.Mode.SRC_ATOP)
        if (topColor != Int.MAX_VALUE)
            compoundDrawables[1]?.setColorFilter(topColor, PorterDuff.Mode.SRC_ATOP)
        if (rightColor != Int.MAX_VALUE)
            compoundDrawables[2]?.setColorFilter(rightColor, PorterDuff.Mode.SRC_ATOP)
        if (bottomColor != Int.MAX_VALUE)
            compoundDrawables[3]?.setColorFilter(bottomColor, PorterDuff.Mode.SRC_ATOP)
    }

    private fun applyTypeface() {
        when (textStyle) {
            styleRegular -> {
                typeface = Util.getTypeFace(context, Util.Typeface.MAIN_REGULAR)
            }
            styleBold -> {
                typeface = Util.getTypeFace(context, Util.Typeface.MAIN_BOLD)
            }
            styleLight -> {
                typeface = Util.getTypeFace(context, Util.Typeface.MAIN_LIGHT)
            }
        }
    }


    private fun refreshAppearance() {
        applyDrawables()
        applyColorFilters()
    }


    /**
     * Replaces only the bottom side, then sets all four sides again and reapplies every stored
     * tint.
     */
    fun setDrawableBottomCompat(drawableBottomCompat: Drawable) {
        drawableBottom = drawableBottomCompat
        refreshAppearance()
    }


    fun setDrawableLeftCompat(drawableLeftCompat: Drawable) {
        drawableLeft = drawableLeftCompat
        refreshAppearance()
    }


    fun setDrawableRightCompat(drawableRightCompat: Drawable) {
        drawableRight = drawableRightCompat
        refreshAppearance()
    }


    fun setDrawableTopCompat(drawableTopCompat: Drawable) {
        drawableTop = drawableTopCompat
        refreshAppearance()
    }


    /**
     * A missing drawable attribute yields -1 and leaves its field untouched. A missing color
     * attribute yields Int.MAX_VALUE, which means untinted.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.CheckBoxPlus)
            textStyle = ta.getInt(R.styleable.CheckBoxPlus_zcb_textStyle, styleRegular)

            val leftIconId = ta.getResourceId(R.styleable.CheckBoxPlus_zcb_drawableLeft, -1)
            val rightIconId = ta.getResourceId(R.styleable.CheckBoxPlus_zcb_drawableRight, -1)
            val bottomIconId = ta.getResourceId(R.styleable.CheckBoxPlus_zcb_drawableBottom, -1)
            val topIconId = ta.getResourceId(R.styleable.CheckBoxPlus_zcb_drawableTop, -1)

            if (leftIconId != -1)
                drawableLeft = AppCompatResources.getDrawable(context, leftIconId)
            if (rightIconId != -1)
                drawableRight = AppCompatResources.getDrawable(context, rightIconId)
            if (bottomIconId != -1)
                drawableBottom = AppCompatResources.getDrawable(context, bottomIconId)
            if (topIconId != -1)
                drawableTop = AppCompatResources.getDrawable(context, topIconId)

            leftColor =
                ta.getColor(R.styleable.CheckBoxPlus_zcb_drawableLeftColor, Int.MAX_VALUE)
            topColor =
                ta.getColor(R.styleable.CheckBoxPlus_zcb_drawableTopColor, Int.MAX_VALUE)
            rightColor =
                ta.getColor(R.styleable.CheckBoxPlus_zcb_drawableRightColor, Int.MAX_VALUE)
            bottomColor =
                ta.getColor(R.styleable.CheckBoxPlus_zcb_drawableBottomColor, Int.MAX_VALUE)

            // The TypedArray is released here, so no reads from ta may follow.
            ta.recycle()
        }

    }


}
