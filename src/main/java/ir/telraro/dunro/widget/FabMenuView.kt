/*
 * Shows a floating action button. Tapping it fans its child buttons upward and fades in a
 * background, and tapping it again, the background or a child folds them back. setItems rebuilds
 * everything from one FabMenuParentItem and keeps the parent's icon and back views and the child
 * views in fields. expand and collapse later animate those views. Children sit at the parent's
 * bottom-right spot, hidden and disabled, and move only by translation. The animating flag,
 * cleared when the icon rotation ends, makes either call do nothing while an earlier one runs.
 */
package ir.telraro.dunro.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import ir.telraro.R

class FabMenuView : FrameLayout {

    /**
     * Set by createParentView; expand and collapse read its colours from here.
     */
    private var parentItem: FabMenuParentItem? = null
    /**
     * Decides whether a tap on the parent button expands or collapses.
     */
    private var expanded = false
    /**
     * True from the start of expand or collapse until the icon rotation ends, which blocks
     * overlapping animations.
     */
    private var animating = false
    private var parentButton: View? = null
    /**
     * Views of the current children in item order; the index sets how far each one rises on
     * expand.
     */
    private val childViews = ArrayList<View>()
    private var iconView: AppCompatImageView? = null
    private var backView: AppCompatImageView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs:AttributeSet?) : super(context, attrs)
    /**
     * The layout must provide llFabMenu and vFabMenuBackground, which later code looks up by id on
     * this view.
     */
    init {
        View.inflate(context, R.layout.fab_menu_view, this)
    }


    /**
     * Replaces any earlier menu, because the container is emptied before the new views are added.
     */
    fun setItems(item: FabMenuParentItem) {
        findViewById<FrameLayout>(R.id.llFabMenu).removeAllViews()

        attachParent(findViewById(R.id.llFabMenu), item)

    }


    private fun createParentView(parentContainer: ViewGroup, item: FabMenuParentItem): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.normal_fab_view, parentContainer, false)
        this.parentItem = item
        backView = view.findViewById(R.id.ivBack)
        iconView = view.findViewById(R.id.ivIcon)
        parentButton = view.findViewById(R.id.vgButton)
        iconView = view.findViewById(R.id.ivIcon)
        iconView?.setImageDrawable(item.drawable)
        backView = view.findViewById(R.id.ivBack)
        // Falls back to blue when the item has no background colour.
        backView?.setColorFilter(item.backgroundColor ?: Color.BLUE)

        // Cleared so that a repeated setItems does not keep the views of the old menu.
        childViews.clear()
        val childItems = createChildViews(parentContainer, item.items)
        childViews.addAll(childItems)

        // Only the parent button toggles; expanded is flipped inside expand and collapse, not
        // here.
        view.findViewById<FrameLayout>(R.id.vgButtonContainer).setOnClickListener {
            if (expanded) {
                collapse()
            } else {
                expand()
            }
        }
        // Set again on each call, replacing the previous listener.
        findViewById<View>(R.id.vFabMenuBackground).setOnClickListener {
            collapse()
        }

        return view
    }

    private fun attachParent(parentContainer: ViewGroup, item: FabMenuParentItem) {
        val parentView = createParentView(parentContainer, item)
        val layoutParams = parentView.layoutParams as FrameLayout.LayoutParams
        // Parent and children share the bottom-right corner, so the children start behind the
        // parent.
        layoutParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
        parentView.layoutParams = layoutParams

        // Children are added before the parent, so the parent is drawn above them in the
        // FrameLayout.
        for (child in childViews) {
            val childLayoutParams = child.layoutParams as FrameLayout.LayoutParams
            childLayoutParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
            child.layoutParams = childLayoutParams
            // Kept transparent until expand fades it in.
            child.alpha = 0f
            parentContainer.addView(child)
        }
        parentContainer.addView(parentView)

    }


    private fun createChildViews(parentContainer: ViewGroup, items: List<FabMenuItem>): List<View> {
        val childViews = ArrayList<View>()
        items.forEach {
            val childView: View = createChildView(parentContainer, it)
            val container: FrameLayout = childView.findViewById(R.id.vgButtonContainer)
            // Disabled while folded so hidden children take no clicks; expand enables them.
            container.isEnabled = false
            childViews.add(childView)
        }
        return childViews
    }


    private fun createChildView(parentContainer: ViewGroup, item: FabMenuItem): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.normal_fab_view, parentContainer, false)

        val iconView: AppCompatImageView = view.findViewById(R.id.ivIcon)
        iconView.setImageDrawable(item.drawable)

        val back: ImageView = view.findViewById(R.id.ivBack)
        back.setColorFilter(item.backgroundColor ?: Color.BLUE)

        val label: TextViewPlus = view.findViewById(R.id.tvLabel)
        label.text = item.label

        // Runs the item's action first, then folds the menu.
        view.findViewById<FrameLayout>(R.id.vgButtonContainer).setOnClickListener {
            item.action.invoke()
            collapse()
        }

        return view
    }

    private fun expand() {
        // Also skipped while collapse is still running.
        if (animating)
            return

        expanded = true
        animating = true

        // The colour changes only if an expanded colour is set.
        parentItem?.expandedBackgroundColor?.let { color ->
            backView?.setColorFilter(color)
        }

        // The rotation is relative to the current angle, so the -135 in collapse returns the icon
        // to where it was.
        iconView?.let { icon ->
            val rotateAnimator = ObjectAnimator
                .ofFloat(
                    icon,
                    View.ROTATION,
                    icon.rotation,
                    icon.rotation + 135
                )
                .setDuration(200L)

            rotateAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                        val backgroundView: View = findViewById(R.id.vFabMenuBackground)
                        backgroundView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator?) {
                    animating = false
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }
            })
            rotateAnimator.setDuration(200L)
            rotateAnimator.start()
        }

        val backgroundView: View = findViewById(R.id.vFabMenuBackground)
        ObjectAnimator.ofFloat(backgroundView, View.ALPHA, 0f, 1f).start()

        childViews.forEachIndexed { index, childView ->
            childView.visibility = View.VISIBLE
            val container: FrameLayout = childView.findViewById(R.id.vgButtonContainer)
            container.isEnabled = true
            // Each child rises by its own height times its position plus one. With a height of 56
            // px, child 0 goes to -56 and child 2 to -168. The height is read now, so the child
            // must already be laid out.
            val fly =
                ObjectAnimator.ofFloat(
                    childView,
                    View.TRANSLATION_Y,
                    0f,
                    -(index + 1) * childView.height.toFloat()
                )
            fly.setDuration(200L)
            // Starts are staggered: child 2 begins its move after 40 ms and its fade after 60 ms.
            fly.startDelay = 20L * index
            fly.start()

            val fadeIn =
                ObjectAnimator.ofFloat(childView, View.ALPHA, 0f, 1f).setDuration(400L)
            fadeIn.startDelay = 30L * index
            fadeIn.start()
        }
    }

    private fun collapse() {
        if (animating)
            return

        expanded = false
        animating = true

        // If the item has no background colour, the expanded colour stays on the button.
        parentItem?.backgroundColor?.let {
            backView?.setColorFilter(it)
        }

        iconView?.let { icon ->
            val rotateAnimator = ObjectAnimator
                .ofFloat(icon, View.ROTATION, icon.rotation, icon.rotation - 135)
                .setDuration(200L)

            rotateAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // Clearing the flag here is what lets the next expand run.
                    animating = false
                    val backgroundView: View = findViewById(R.id.vFabMenuBackground)
                    backgroundView.visibility = View.GONE

                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }
            })
            rotateAnimator.setDuration(200L)
            rotateAnimator.start()
        }

        val backgroundView: View = findViewById(R.id.vFabMenuBackground)
        ObjectAnimator.ofFloat(backgroundView, View.ALPHA, 1f, 0f).start()

        // Children drop back from wherever they are to their start position, with no per-child
        // delay, unlike expand.
        childViews.reversed().forEach { childView ->
            val container: FrameLayout = childView.findViewById(R.id.vgButtonContainer)
            container.isEnabled = false

            val fly = ObjectAnimator
                .ofFloat(childView, View.TRANSLATION_Y, childView.translationY, 0f)
                .setDuration(200L)
            fly.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // Made GONE at the end; expand sets them visible again before moving them.
                    childView.visibility=View.GONE
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }

            })
            fly.start()

            ObjectAnimator
                .ofFloat(childView, View.ALPHA, 1f, 0f)
                .setDuration(200L)
                .start()
        }
    }

    /**
     * Returns the parent's vgButton view, or null before setItems has run.
     */
    fun getParentButtonContainer(): View? {
        return parentButton
    }
}
