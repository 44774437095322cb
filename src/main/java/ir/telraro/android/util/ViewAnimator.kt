package ir.telraro.android.util

import android.animation.Animator
import android.view.View

/**
 * A short press animation for a tapped button: it shrinks and grows back.
 */
object ViewAnimator {

    @JvmStatic
    fun animate(view: View, listener: Animator.AnimatorListener?) {
        view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(100).setListener(null).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(100).setListener(listener).start()
        }.start()
    }
}
