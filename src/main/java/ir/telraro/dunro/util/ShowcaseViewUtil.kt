/*
 * Builds and chains FancyShowCaseView tour steps, each spotlighting one view with a custom text
 * bubble. showcaseViewBuilderFor makes a single step keyed by a ShowcaseItemId string; the
 * library's showOnce uses that key, and isShownBefore checks the same key. showShowcases then
 * shows the built steps one after another in argument order. Each step starts disabled and is
 * enabled only 600 ms after its enter animation ends.
 */
package ir.telraro.dunro.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import ir.telraro.R
import ir.telraro.dunro.widget.TextViewPlus
import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.AnimationListener
import me.toptas.fancyshowcase.listener.DismissListener
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class ShowcaseViewUtil {

    enum class ShowcaseViewShape {
        CIRCLE,
        RECT
    }

    /**
     * Each id string is the key passed to showOnce and isShownBefore, so renaming one makes an
     * already seen step show again.
     */
    @Suppress("unused")
    enum class ShowcaseItemId(val id: String) {
        NEAR_ME("NEAR_ME"),
        ADD_CONTENT("ADD_CONTENT"),
        SEARCH_TOGGLE_MAP("SEARCH_TOGGLE_MAP"),
        BUSINESS_ACTIONS("BUSINESS_ACTIONS"),
        BUSINESS_EDIT_SUGGEST("BUSINESS_EDIT_SUGGEST"),
    }

    companion object {

        /**
         * Does nothing below Lollipop or when called with no items. Otherwise every item goes into
         * one new queue, and the queue shows them in the order given.
         */
        fun showShowcases(vararg items: FancyShowCaseView) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (items.isNotEmpty()) {
                    val queue = FancyShowCaseQueue()
                    items.forEach {
                        queue.add(it)
                    }
                    queue.show()
                }
            }
        }

        fun isShowingShowcase(activity: Activity): Boolean {
            return FancyShowCaseView.isVisible(activity)
        }

        fun isShownBefore(context: Context, itemId: ShowcaseItemId): Boolean {
            return FancyShowCaseView.isShownBefore(context, itemId.id)
        }

        /**
         * Side margins default to 40 dp each and top and bottom to 0. They are applied to the root
         * of the inflated tour_guide_custom_view. RECT maps to a rounded rectangle focus, and any
         * other shape maps to a circle.
         */
        fun showcaseViewBuilderFor(
            activity: Activity,
            view: View,
            itemId: ShowcaseItemId,
            text: String,
            leftMargin: Int = 40.dpToPx(activity),
            topMargin: Int = 0,
            rightMargin: Int = 40.dpToPx(activity),
            bottomMargin: Int = 0,

            shape: ShowcaseViewShape = ShowcaseViewShape.CIRCLE,

            onDismiss: () -> Unit = {},
            onSkipped: () -> Unit = {},

            fitSystemWindows: Boolean = false
        ): FancyShowCaseView {
            val builder =
                FancyShowCaseView.Builder(activity)
                    .fitSystemWindows(fitSystemWindows)
                    .focusOn(view)
                    .focusShape(
                        if (shape == ShowcaseViewShape.RECT) FocusShape.ROUNDED_RECTANGLE else FocusShape.CIRCLE
                    )
                    .customView(
                        R.layout.tour_guide_custom_view,
                        object : OnViewInflateListener {
                            override fun onViewInflated(view: View) {
                                // If the inflated root's params are not MarginLayoutParams, the
                                // safe cast yields null and no margins are set.
                                val params: ViewGroup.MarginLayoutParams? =
                                    view.layoutParams as? ViewGroup.MarginLayoutParams
                                params?.setMargins(
                                    leftMargin,
                                    topMargin,
                                    rightMargin,
                                    bottomMargin
                                )
                                view.layoutParams = params
                                // The layout must contain tvTourGuide as a TextViewPlus, or
                                // findViewById fails here at inflation time.
                                view.findViewById<TextViewPlus>(R.id.tvTourGuide).text =
                                    text
                            }
                        }
                    )
                    .dismissListener(object : DismissListener {
                        // The id the library passes is ignored, so the caller's lambdas cannot
                        // tell steps apart.
                        override fun onDismiss(id: String?) {
                            onDismiss.invoke()
                        }

                        override fun onSkipped(id: String?) {
                            onSkipped.invoke()
                        }
                    })
                    .showOnce(itemId.id)

            // Declared before build so the animation listener's closure can reach the built view.
            // It is assigned by build() below, before the view can animate.
            lateinit var itemView: FancyShowCaseView
            builder.animationListener(object : AnimationListener {
                override fun onEnterAnimationEnd() {
                    // A Handler created with no argument posts to the calling thread's looper. The
                    // 600 ms delay keeps taps during and just after the entrance from acting on
                    // the step.
                    Handler().postDelayed({
                        itemView.isEnabled = true
                    }, 600)
                }

                override fun onExitAnimationEnd() {

                }
            })
            itemView = builder.build()
            // The view stays disabled until the delayed post in onEnterAnimationEnd enables it.
            itemView.isEnabled = false
            return itemView
        }
    }
}
