package ir.telraro.dunro.ui.story.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

/**
 * Generic animation for pressing the [layout] by scaling it down and up.
 */
internal fun playScaleAnimation(
    layout: FrameLayout,
    onEnd: (() -> Unit)? = null,
    scaleMode: ScaleMode = ScaleMode.BOTH
) {
    val animators = mutableListOf<Animator>()
    if (scaleMode == ScaleMode.SCALE_DOWN || scaleMode == ScaleMode.BOTH)
        animators.add(
            AnimatorSet().apply {
                // The targets are absolute, so a later SCALE_UP restores full size from wherever
                // SCALE_DOWN left it.
                playTogether(
                    ObjectAnimator.ofFloat(layout, View.SCALE_X, 0.9f),
                    ObjectAnimator.ofFloat(layout, View.SCALE_Y, 0.9f)
                )
            }
        )
    if (scaleMode == ScaleMode.SCALE_UP || scaleMode == ScaleMode.BOTH)
        animators.add(
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(layout, View.SCALE_X, 1f),
                    ObjectAnimator.ofFloat(layout, View.SCALE_Y, 1f)
                )
            }
        )

    val set = AnimatorSet().apply {
        playSequentially(
            animators.toList()
        )
        interpolator = LinearInterpolator()
        // Duration on the set applies to each child. BOTH therefore takes about 200 ms: 100 ms
        // down to 0.9, then 100 ms back to 1.
        duration = 100

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Android also calls this after a cancel, so onEnd runs even when the animation is
                // interrupted.
                onEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {

            }
        })
    }
    set.start()
}
