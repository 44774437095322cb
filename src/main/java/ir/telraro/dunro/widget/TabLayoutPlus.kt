/*
 * Extends the Material TabLayout to re-apply tab sizing and placement itself and to set a bold
 * typeface on tab labels. At construction it copies several private TabLayout values by
 * reflection. It then pads and aligns the tab strip and sizes each existing tab from those copies.
 * On every layout pass it walks the tabs again and sets the typeface on their TextView children.
 */
package ir.telraro.dunro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.material.tabs.TabLayout
import ir.telraro.android.util.Util

class TabLayoutPlus @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private var tabStrip: LinearLayout? = null
    private var tabMode = 0
    private var tabGravity = 0
    private var scrollableTabMinWidth = 0
    private var tabMinWidthUnset = 0
    private var tabMinWidth = 0
    private var tabRequestedWidth = 0
    private var tabPaddingStart = 0


    init {

        // The lookups depend on TabLayout's private field names. If any lookup or cast fails, the
        // exception is only printed: values read so far are kept, the rest stay 0, tabStrip stays
        // null and no strip update runs.
        try {
            // TabLayout's private fields are read by their obfuscated names
            val fieldMode = TabLayout::class.java.getDeclaredField("z")
            fieldMode.isAccessible = true
            // get value
            tabMode = fieldMode.getInt(this)

            val fieldTabPadding = TabLayout::class.java.getDeclaredField("v")
            fieldTabPadding.isAccessible = true
            tabPaddingStart = fieldTabPadding.getInt(this)

            val fieldTabRequestedWidth = TabLayout::class.java.getDeclaredField("e")
            fieldTabRequestedWidth.isAccessible = true
            tabRequestedWidth = fieldTabRequestedWidth.getInt(this)

            val fieldTabMinWidth = TabLayout::class.java.getDeclaredField("s")
            fieldTabMinWidth.isAccessible = true
            tabMinWidth = fieldTabMinWidth.getInt(this)

            val fieldTabMinWidthUnset = TabLayout::class.java.getDeclaredField("O")
            fieldTabMinWidthUnset.isAccessible = true
            tabMinWidthUnset = fieldTabMinWidthUnset.getInt(tabMinWidthUnset)

            val fieldScrollableTabMinWidth = TabLayout::class.java.getDeclaredField("u")
            fieldScrollableTabMinWidth.isAccessible = true
            scrollableTabMinWidth = fieldScrollableTabMinWidth.getInt(this)

            val fieldGravity = TabLayout::class.java.getDeclaredField("w")
            fieldGravity.isAccessible = true
            tabGravity = fieldGravity.getInt(this)

            val field = TabLayout::class.java.getDeclaredField("d")
            field.isAccessible = true
            // This LinearLayout's children are treated as the tab views. The later updates do
            // nothing while it is null.
            tabStrip = field.get(this) as LinearLayout

            updateTabStripLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * In fixed mode with fill gravity, zero width plus weight 1 shares the width equally among the
     * tabs. Any other combination lets each tab wrap its content.
     */
    private fun applyTabLayoutParams(lp: LinearLayout.LayoutParams) {
        if (tabMode == MODE_FIXED && tabGravity == GRAVITY_FILL) {
            lp.width = 0
            lp.weight = 1f
        } else {
            lp.width = LinearLayout.LayoutParams.WRAP_CONTENT
            lp.weight = 0f
        }
    }


    private fun updateTabStripLayout() {
        // In scrollable mode the start padding is the copied padding minus the requested width,
        // floored at 0. For example, 24 - 40 gives 0 and 56 - 16 gives 40.
        val paddingStart = if (tabMode == MODE_SCROLLABLE)
            Math.max(0, tabPaddingStart - tabRequestedWidth)
        else
            0

        tabStrip?.let { ViewCompat.setPaddingRelative(it, paddingStart, 0, 0, 0) }

        // Fixed tabs are centred and scrollable tabs are pushed to the end. Any other mode keeps
        // the strip's existing gravity.
        when (tabMode) {
            MODE_FIXED -> tabStrip?.gravity = Gravity.CENTER_HORIZONTAL
            MODE_SCROLLABLE -> tabStrip?.gravity = Gravity.END
        }
        updateChildTabs()
    }

    private fun updateChildTabs() {
        val tabLinearLayout = tabStrip
        val tabCount = tabLinearLayout?.childCount ?: 0

        for (i in 0 until tabCount) {
            val tabView: View? = tabLinearLayout?.getChildAt(i)
            tabView?.minimumWidth = getMinTabWidth()
            val params = tabView?.layoutParams as LinearLayout.LayoutParams
            applyTabLayoutParams(params)
            tabView.requestLayout()
        }
    }

    /**
     * An explicit minimum wins when it differs from the unset marker. Otherwise scrollable tabs
     * get their own default minimum and all other tabs get none.
     */
    private fun getMinTabWidth(): Int {
        return when {
            tabMinWidth != tabMinWidthUnset -> tabMinWidth
            tabMode == MODE_SCROLLABLE -> scrollableTabMinWidth
            else -> 0
        }
    }

    /**
     * Runs after the superclass layout, so tabs added since construction also get the typeface.
     * Only the direct TextView children of each tab are changed.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Expects the first child to be a ViewGroup whose children are each ViewGroups; the casts
        // throw otherwise.
        val vg = getChildAt(0) as ViewGroup
        val tf = Util.getTypeFace(context, Util.Typeface.MAIN_BOLD)
        for (i in 0 until vg.childCount) {
            val vgTab = vg.getChildAt(i) as ViewGroup
            for (j in 0 until vgTab.childCount) {
                val tabViewChild = vgTab.getChildAt(j)
                if (tabViewChild is TextView) {
                    tabViewChild.typeface = tf
                }
            }
        }

    }
}
