/*
 * Presents a list of menu items as a sheet that slides up over a dimmed background, inside the
 * layout inflated in init. setItems clears the button container, builds views for every item
 * through addItems and then calls show; a null or empty list calls dismiss instead. show and
 * dismiss both animate one value between 0 and 100. The background's alpha is 1 - value/100, and
 * the scroll view's translationY comes from its height and that value through percentOf100.
 * dismissAnimator keeps the running dismiss so that show can cancel it before its end callback
 * hides the view.
 */
package ir.telraro.dunro.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import ir.telraro.R
import ir.telraro.dunro.util.dpToPx
import ir.telraro.dunro.util.percentOf100
import ir.telraro.dunro.util.setMargin

class BottomSheetMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        View.inflate(context, R.layout.bottom_sheet_menu_view, this)
    }

    /**
     * The current dismiss animation, or null; show cancels it so an earlier dismiss cannot finish
     * after the sheet is shown again.
     */
    private var dismissAnimator: Animator? = null

    /**
     * The divider is added to parent before its params are touched, because layoutParams stays
     * null until addView supplies the parent's default params.
     */
    private fun addDivider(parent: ViewGroup): View {
        val divider = View(context)
        parent.addView(divider)
        divider.background = ColorDrawable(Color.parseColor("#80c2c2c2"))
        divider.layoutParams = divider.layoutParams.also {
            it.width = MATCH_PARENT
            it.height = 1.dpToPx(context)
        }
        return divider
    }

    /**
     * Builds views for each item in list order inside the buttons container. A lone button is
     * added directly. A row container becomes a vertical box holding its buttons, with dividers
     * between them. A column container becomes a horizontal strip in which every button is its own
     * box sharing the width. Nothing is cleared here, so setItems removes old views first.
     */
    fun addItems(
        items: List<BottomSheetMenuItem>
    ) {
        items.forEach { menuItem ->
            when (menuItem) {
                is BottomSheetButton -> {
                    findViewById<LinearLayout>(R.id.ll_bottom_sheet_menu_buttons_container).apply {
                        addButton(this, menuItem)
                    }
                }
                is BottomSheetRowContainer -> {
                    LinearLayout(context).also { row: LinearLayout ->
                        row.orientation = LinearLayout.VERTICAL
                        row.background =
                            ContextCompat.getDrawable(row.context, R.drawable.box_white_8dp)
                        menuItem.items.asSequence()
                            .forEachIndexed { index, bottomSheetButton: BottomSheetButton ->
                                addButton(
                                    row,
                                    bottomSheetButton
                                )
                                // Dividers go only between buttons: with three buttons, indices 0
                                // and 1 get one, and index 2, the lastIndex, does not.
                                if (index != menuItem.items.lastIndex)
                                    addDivider(row)
                            }
                        findViewById<LinearLayout>(R.id.ll_bottom_sheet_menu_buttons_container).addView(
                            row
                        )
                    }.also { row ->
                        row.setMargin(10.dpToPx(row.context).toFloat())
                        row.layoutParams = row.layoutParams.also {
                            it.height = WRAP_CONTENT
                            it.width = MATCH_PARENT
                        }
                    }
                }
                is BottomSheetColumnContainer -> {
                    LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        background = ContextCompat.getDrawable(context, R.drawable.transparent)
                        menuItem.items.asSequence()
                            .forEachIndexed { index, bottomSheetButton: BottomSheetButton ->
                                addButton(this, bottomSheetButton).also {
                                    it.background =
                                        ContextCompat.getDrawable(it.context, R.drawable.box_white_8dp)
                                    // A 10dp gap follows every box except the last, so a strip of
                                    // two boxes has one gap.
                                    if (index != menuItem.items.lastIndex)
                                        (it.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = 10.dpToPx(it.context)
                                    // Weight 1 on every button lets them divide the strip between
                                    // them; the cast holds because the parent here is a
                                    // LinearLayout.
                                    it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).also { params ->
                                        params.width = MATCH_PARENT
                                        params.height = WRAP_CONTENT
                                        params.weight = 1F
                                    }
                                }
                            }

                        findViewById<LinearLayout>(R.id.ll_bottom_sheet_menu_buttons_container).addView(
                            this
                        )
                    }.also { column ->
                        column.setMargin(10.dpToPx(column.context).toFloat())
                        column.layoutParams = column.layoutParams.also {
                            it.height = WRAP_CONTENT
                            it.width = MATCH_PARENT
                        }
                    }
                }
            }
        }
    }

    /**
     * Animates the value from 0 to 100 over 300 ms. At 50 the background alpha is 1 - 50/100 =
     * 0.5, and at 100 it reaches 0.
     */
    fun dismiss() {
        val anim =
            ValueAnimator.ofFloat(0F, 100F).also {
                it.duration = 300
                it.addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    findViewById<View>(R.id.v_bottom_sheet_menu_background).alpha =
                        1 - value / 100F
                    findViewById<ScrollView>(R.id.sv_bottom_sheet_menu_buttons_container).translationY =
                        findViewById<ScrollView>(R.id.sv_bottom_sheet_menu_buttons_container).height.percentOf100(
                            value.toInt()
                        )
                        .toFloat()
                }
                // When the animation ends, the whole view is hidden and its buttons removed, so
                // the next setItems starts from an empty container.
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_bottom_sheet_menu_buttons_container).removeAllViews()
                    }
                })
            }
        dismissAnimator = anim
        anim.start()
    }

    /**
     * By this point init has inflated the child layout, so the background view exists; tapping it
     * closes the sheet.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<View>(R.id.v_bottom_sheet_menu_background).setOnClickListener {
            dismiss()
        }
    }

    /**
     * A null or empty list hides the sheet rather than showing an empty one. Otherwise old views
     * are cleared before the new ones are built and the sheet is shown.
     */
    fun setItems(items: List<BottomSheetMenuItem>? = null) {
        if (items == null || items.isNullOrEmpty()) {
            dismiss()
        } else {
            findViewById<LinearLayout>(R.id.ll_bottom_sheet_menu_buttons_container).removeAllViews()

            addItems(items)
            show()
        }
    }

    fun show() {
        // Listeners are removed before cancel because cancel still fires onAnimationEnd, which
        // would hide the view and remove the buttons that setItems has just added.
        dismissAnimator?.let {
            it.removeAllListeners()
            it.cancel()
        }
        dismissAnimator = null
        findViewById<ScrollView>(R.id.sv_bottom_sheet_menu_buttons_container).translationY =
            Float.MAX_VALUE
        visibility = View.VISIBLE
        // Posted so that the scroll view has been laid out and its height, which the offsets are
        // taken from, is known when the animation starts.
        findViewById<ScrollView>(R.id.sv_bottom_sheet_menu_buttons_container).post {
            val anim =
                ValueAnimator.ofFloat(100F, 0F).also {
                    it.duration = 300
                    it.addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        findViewById<View>(R.id.v_bottom_sheet_menu_background).alpha =
                            1 - value / 100F
                        findViewById<ScrollView>(R.id.sv_bottom_sheet_menu_buttons_container).translationY =
                            findViewById<ScrollView>(R.id.sv_bottom_sheet_menu_buttons_container).height.percentOf100(
                                value.toInt()
                            )
                                .toFloat()
                    }
                    it.addListener(object : AnimatorListenerAdapter() {
                        // Replaces the Float.MAX_VALUE placeholder with an offset of exactly the
                        // sheet's own height and a transparent background, so the motion starts
                        // from there.
                        override fun onAnimationStart(animation: Animator?) {
                            findViewById<View>(R.id.v_bottom_sheet_menu_background).alpha = 0f
                            findViewById<ScrollView>(R.id.sv_bottom_sheet_menu_buttons_container).translationY =
                                findViewById<ScrollView>(R.id.sv_bottom_sheet_menu_buttons_container).height.toFloat()
                        }
                    })
                }
            anim.start()
        }
    }

    /**
     * Inflates a button view and appends it to parent at full width and wrapped height. It returns
     * the view so the column branch can restyle it.
     */
    private fun addButton(parent: ViewGroup, b: BottomSheetButton) = createButtonView(b, parent)
            .let {
                parent.addView(it)

                it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).also { params ->
                    params.height = WRAP_CONTENT
                    params.width = MATCH_PARENT
                }
                // Each button closes the sheet and then runs its action.
                it.setOnClickListener {
                    dismiss()
                    b.action.invoke()
                }
                it
            }

    /**
     * Inflating against parent without attaching gives the view layout params from that parent,
     * which addButton later casts. Each side icon is hidden when its drawable is null, and its
     * tint color is applied either way.
     */
    private fun createButtonView(button: BottomSheetButton, parent: ViewGroup): View =
        LayoutInflater.from(context)
            .inflate(R.layout.bottom_sheet_menu_button_view, parent, false)
            .also {

                it.findViewById<TextViewPlus>(R.id.tv_bottom_sheet_menu_button_label).also { tv ->
                    tv.text = button.text
                    tv.gravity = button.textGravity
                    tv.setTextColor(
                        ContextCompat.getColor(
                            tv.context,
                            R.color.primary_text_color
                        )
                    )
                }

                it.findViewById<AppCompatImageView>(R.id.img_bottom_sheet_menu_button_right)
                    .also { img ->
                        if (button.drawableRight == null)
                            img.visibility = View.GONE
                        else
                            img.setImageDrawable(button.drawableRight)

                        img.setColorFilter(
                            button.drawableRightTintColor,
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                it.findViewById<AppCompatImageView>(R.id.img_bottom_sheet_menu_button_left)
                    .also { img ->
                        if (button.drawableLeft == null)
                            img.visibility = View.GONE
                        else
                            img.setImageDrawable(button.drawableLeft)

                        img.setColorFilter(
                            button.drawableLeftTintColor,
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
            }
}
