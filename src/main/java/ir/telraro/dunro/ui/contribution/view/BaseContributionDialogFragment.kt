/*
 * Base for contribution dialogs that run enter and exit view animations around the dialog's
 * lifecycle and report their completion through two subjects. onStart prepares the window and
 * starts the enter animation, but only on the first start. Subclasses supply the view through
 * onBindDialogView and onDialogViewBound, which the base binding hooks forward to. Exit goes
 * through dismissAnimation or exitAnimation, whose shared listener emits onEndExitAnimation and
 * then dismisses, so subscribers hear about the exit before the dialog is gone.
 */
package ir.telraro.dunro.ui.contribution.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import io.reactivex.subjects.PublishSubject
import ir.telraro.R
import ir.telraro.dunro.core.BaseDialogFragment
import ir.telraro.dunro.helper.openLoginActivity
import ir.telraro.dunro.helper.openProperMobileVerifyDialog
import kotlin.math.asin
import kotlin.math.pow
import kotlin.math.sin

abstract class BaseContributionDialogFragment : BaseDialogFragment() {

    /**
     * Guards onStart so the window setup and enter animation happen on the first start only, not
     * each time the dialog becomes visible again.
     */
    var setOnce: Boolean = false
    /**
     * PublishSubjects keep no past values, so a subscriber attached after an emission misses it.
     */
    val onEndExitAnimation = PublishSubject.create<Unit>()
    val onEndEnterAnimation = PublishSubject.create<Unit>()

    abstract fun isStartingPoint(): Boolean

    protected fun doLogin() {
        activity?.apply {
            openLoginActivity(this, true)
        }
    }

    protected fun verifyMobile() {
        openProperMobileVerifyDialog(childFragmentManager)
    }

    /**
     * Slides the view down over 300 ms. Without a context it skips the animation and emits and
     * dismisses at once, so exit subscribers are still notified.
     */
    protected fun dismissAnimation() {
        if (context != null) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.dialog_slide_down)
            animation.duration = 300
            animation.setAnimationListener(dismissAnimationListener)
            this.view?.startAnimation(animation)
        } else {
            onEndExitAnimation.onNext(Unit)
            dismiss()
        }
    }

    private val dismissAnimationListener = object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            onEndExitAnimation.onNext(Unit)
            dismiss()
        }

        override fun onAnimationStart(animation: Animation?) {
            view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

    }

    private fun enterAnimation() {
        val animation: Animation
        // A starting-point dialog slides up in 300 ms. Any other dialog uses the contribution
        // enter animation with a bouncing interpolator.
        if (isStartingPoint()) {
            animation = AnimationUtils.loadAnimation(context, R.anim.dialog_slide_up)
            animation.duration = 300
        } else {
            animation = AnimationUtils.loadAnimation(context, R.anim.contribution_dialog_enter_anim)
            // elastic ease-out with a period of 0.7
            animation.interpolator = object : Interpolator {
                override fun getInterpolation(input: Float): Float {
                    // Endpoints are returned exactly, so the animation starts at 0 and settles at
                    // 1. Between them the 2^(-10·input) factor shrinks the oscillation, for
                    // example to 1/32 of its size at input 0.5.
                    return if (input == 0.0f || input == 1.0f) {
                        input
                    } else (2.0.pow(-10.0 * input) * sin((input - 0.11140846016432673 * asin(1.0)) * 6.283185307179586 / 0.7) + 1.0).toFloat()
                }
            }
        }
        animation.setAnimationListener(enterAnimationListener)
        this.view?.startAnimation(animation)
    }

    /**
     * Same shape as dismissAnimation, but it uses the contribution exit resource and keeps that
     * resource's own duration.
     */
    protected fun exitAnimation() {
        if (context != null) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.contribution_dialog_exit_anim)
            animation.setAnimationListener(dismissAnimationListener)
            this.view?.startAnimation(animation)
        } else {
            onEndExitAnimation.onNext(Unit)
            dismiss()
        }
    }

    private val enterAnimationListener = object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            // The hardware layer set at start is only needed while animating, so it is dropped
            // before subscribers are told the entrance is done.
            view?.setLayerType(View.LAYER_TYPE_NONE, null)
            onEndEnterAnimation.onNext(Unit)
        }

        override fun onAnimationStart(animation: Animation?) {
            view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

    }

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return onBindDialogView(inflater, container, savedInstanceState)
    }

    abstract fun onBindDialogView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    override fun onStart() {
        if (!setOnce) {
            setOnce = true
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            enterAnimation()
        }
        super.onStart()
    }

    override fun onViewBound(view: View?, savedInstanceState: Bundle?) {
        onDialogViewBound(view, savedInstanceState)
    }

    abstract fun onDialogViewBound(view: View?, savedInstanceState: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onViewCreated(view, savedInstanceState)
    }
}
