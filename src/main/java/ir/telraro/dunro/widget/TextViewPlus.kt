/*
 * A text view that takes a font choice, four compound drawables and a tint color per drawable from
 * XML attributes, then applies them. The attribute constructor fills the private fields first and
 * then pushes them to the view. Each public setter changes one stored drawable or color and
 * reapplies all four drawables and filters. So the fields decide what is shown: drawables set on
 * the view by other means are replaced on the next setter call.
 */
package ir.telraro.dunro.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ir.telraro.R
import ir.telraro.android.util.Util

open class TextViewPlus : AppCompatTextView {
    private var leftDrawable: Drawable? = null
    private var topDrawable: Drawable? = null
    private var rightDrawable: Drawable? = null
    private var bottomDrawable: Drawable? = null

    // Int.MAX_VALUE means no color filter is applied
    private var leftColor: Int = Int.MAX_VALUE
    private var rightColor: Int = Int.MAX_VALUE
    private var bottomColor: Int = Int.MAX_VALUE
    private var topColor: Int = Int.MAX_VALUE

    /**
     * Holds one of the companion FONT_TYPE constants and defaults to the regular font.
     */
    private var fontType: Int = FONT_TYPE_IR_SANS


    /**
     * Instances made in code skip attribute reading, so no custom typeface or drawables are
     * applied until a setter is called.
     */
    constructor(context: Context) : super(context) {
    }

    /**
     * Order matters: readAttributes must fill fontType and the drawable and color fields before
     * they are applied.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
        setCustomTypeface(fontType)
        updateDrawables()
    }

    private fun applyCompoundDrawables() {
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
    }

    private fun applyColorFilters() {
        // Indices 0 to 3 of compoundDrawables are left, top, right and bottom. mutate() gives the
        // drawable its own state, so the filter does not tint other users of the same resource.
        if (leftColor != Int.MAX_VALUE) compoundDrawables[0]?.mutate()?.setColorFilter(leftColor, PorterDuff.Mode.SRC_ATOP)
        if (topColor != Int.MAX_VALUE) compoundDrawables[1]?.mutate()?.setColorFilter(topColor, PorterDuff.Mode.SRC_ATOP)
        if (rightColor != Int.MAX_VALUE) compoundDrawables[2]?.mutate()?.setColorFilter(rightColor, PorterDuff.Mode.SRC_ATOP)
        if (bottomColor != Int.MAX_VALUE) compoundDrawables[3]?.mutate()?.setColorFilter(bottomColor, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Drawables are set first because applyColorFilters reads them back from compoundDrawables; in
     * the other order the old drawables would be tinted.
     */
    private fun updateDrawables() {
        applyCompoundDrawables()
        applyColorFilters()
    }

    fun setBackgroundTint(color: Int) {
        // Takes a color resource id and resolves it, unlike setDrawableLeftColor, which takes a
        // ready color int.
        background.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)
    }

    fun setCustomTypeface(fontType: Int) {
        // A fontType matching no constant leaves the current typeface as it is, but font padding
        // is still turned off.
        when (fontType) {
            FONT_TYPE_IR_SANS -> setTypeface(Util.getTypeFace(context, Util.Typeface.MAIN_REGULAR))
            FONT_TYPE_IR_SANS_BOLD -> setTypeface(Util.getTypeFace(context, Util.Typeface.MAIN_BOLD))
            FONT_TYPE_IR_SANS_LIGHT -> setTypeface(Util.getTypeFace(context, Util.Typeface.MAIN_LIGHT))
        }
        includeFontPadding = false
    }

    fun setDrawableBottomCompat(drawableBottomCompat: Drawable) {
        this.bottomDrawable = drawableBottomCompat
        updateDrawables()
    }

    fun setDrawableLeftColor(@ColorInt color: Int) {
        this.leftColor = color
        updateDrawables()
    }

    fun setDrawableLeftCompat(drawableLeftCompat: Drawable) {
        this.leftDrawable = drawableLeftCompat
        updateDrawables()
    }

    /**
     * Takes a ready color int, the same as setDrawableLeftColor.
     */
    fun setDrawableRightColorFilterCompat(color: Int) {
        this.rightColor = color
        updateDrawables()
    }

    fun setDrawableRightCompat(drawableRightCompat: Drawable) {
        this.rightDrawable = drawableRightCompat
        updateDrawables()
    }

    fun setDrawableTopCompat(drawableTopCompat: Drawable) {
        this.topDrawable = drawableTopCompat
        updateDrawables()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewPlus)

            fontType = attributes.getInt(R.styleable.TextViewPlus_tvp_fontType, FONT_TYPE_IR_SANS)
            // -1 is returned when an attribute is absent and marks "no drawable" for that slot.
            val idDrawableStart = attributes.getResourceId(R.styleable.TextViewPlus_tvp_drawableStart, -1)
            val idDrawableEnd = attributes.getResourceId(R.styleable.TextViewPlus_tvp_drawableEnd, -1)
            val idDrawableBottom = attributes.getResourceId(R.styleable.TextViewPlus_tvp_drawableBottom, -1)
            val idDrawableTop = attributes.getResourceId(R.styleable.TextViewPlus_tvp_drawableTop, -1)

            // The start and end attributes fill the left and right slots, and
            // setCompoundDrawablesWithIntrinsicBounds places those by absolute side.
            if (idDrawableStart != -1) leftDrawable = AppCompatResources.getDrawable(context, idDrawableStart)
            if (idDrawableTop != -1) topDrawable = AppCompatResources.getDrawable(context, idDrawableTop)
            if (idDrawableEnd != -1) rightDrawable = AppCompatResources.getDrawable(context, idDrawableEnd)
            if (idDrawableBottom != -1) bottomDrawable = AppCompatResources.getDrawable(context, idDrawableBottom)

            // An absent color gives Int.MAX_VALUE, and applyColorFilters then skips that side. A
            // color equal to 0x7FFFFFFF given in XML is treated the same way.
            leftColor = attributes.getColor(R.styleable.TextViewPlus_tvp_drawableStartColor, Int.MAX_VALUE)
            topColor = attributes.getColor(R.styleable.TextViewPlus_tvp_drawableTopColor, Int.MAX_VALUE)
            rightColor = attributes.getColor(R.styleable.TextViewPlus_tvp_drawableEndColor, Int.MAX_VALUE)
            bottomColor = attributes.getColor(R.styleable.TextViewPlus_tvp_drawableBottomColor, Int.MAX_VALUE)

            // Recycled only after every read, because the TypedArray must not be used once
            // recycled.
            attributes.recycle()
        }
    }

    companion object {
        /**
         * These values are the ones read from the tvp_fontType attribute and matched in
         * setCustomTypeface.
         */
        const val FONT_TYPE_IR_SANS = 0
        const val FONT_TYPE_IR_SANS_BOLD = 1
        const val FONT_TYPE_IR_SANS_LIGHT = 2
    }
}
