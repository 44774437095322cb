/*
 * Hosts a dialog pinned to the bottom of the screen whose content view slides in and out with view
 * animations. onCreateDialog stretches the window to the display width, clears its background and
 * takes over the back key. onStart reads the enter animation from the arguments and plays it each
 * time the dialog starts. dismiss(animResId) plays an exit animation and dismisses only once it
 * ends. Subclasses fill the arguments through the companion keys, and a registered cancel listener
 * replaces the default slide-down exit on back.
 */
package ir.telraro.dunro.ui.story.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.fragment.app.DialogFragment
import ir.telraro.R

/**
 * Base fragment for showing highlight [DialogFragment]s at the bottom of the screen with dynamic
 * animations for entering and exiting.
 */
open class BaseHighlightDialog : DialogFragment() {
    /**
     * Protected and JvmStatic so subclass factories can write the arguments Bundle with the same
     * keys that onStart and the subclass views later read back.
     */
    companion object {
        @JvmStatic
        protected val KEY_HIGHLIGHT = "highlight"
        @JvmStatic
        protected val KEY_ENTER_ANIMATION_RES_ID = "enter_animation_res_id"
        @JvmStatic
        protected val DEFAULT_ENTER_ANIMATION_RES_ID = R.anim.dialog_slide_up
    }

    /**
     * When set, a back press goes only to this listener and the dialog is not dismissed here, so
     * the listener has to close it itself.
     */
    private var cancelListener: OnDialogCancelListener? = null

    /**
     * Dismiss this dialogFragment with specified exit animation [animResId].
     */
    fun dismiss(@AnimRes animResId: Int) {
        // If the view does not exist yet, or no longer exists, nothing runs and the dialog stays
        // open.
        view?.let {
            val exitAnimation: Animation =
                AnimationUtils.loadAnimation(context, animResId)
            // Overrides whatever duration the animation resource declares, so every exit lasts 200
            // ms before dismiss() runs.
            exitAnimation.duration = 200
            exitAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    dismiss()
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
            it.startAnimation(exitAnimation)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Turns off the framework's own back and outside-touch cancelling, so back is handled only
        // by the key listener set below.
        isCancelable = false
        dialog.window?.let {
            it.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            it.attributes = it.attributes
            // If there is no activity, the metrics stay at zero and minimumWidth becomes 0, so no
            // minimum width is enforced.
            val metrics = DisplayMetrics()
            (activity?.windowManager?.defaultDisplay)
                ?.getMetrics(metrics)
            it.decorView.apply {
                setBackgroundColor(Color.TRANSPARENT)
                setPadding(0, 0, 0, 0)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                minimumWidth = metrics.widthPixels
                invalidate()
            }
        }

        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialogInterface: DialogInterface, keyCode: Int, keyEvent: KeyEvent): Boolean {
                // Only the key-up of back is acted on and consumed; the key-down and every other
                // key return false and keep their default handling.
                return if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                    if (cancelListener != null) {
                        cancelListener?.onDialogCancel()
                    } else {
                        dismiss(R.anim.dialog_slide_down)
                    }
                    true
                } else {
                    false
                }
            }
        })
        return dialog
    }

    override fun onStart() {
        view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // getInt returns 0 for a missing key, so the default applies only when there is no
        // arguments Bundle at all; both factories shown always put the key.
        val enterAnimationResId = arguments?.getInt(KEY_ENTER_ANIMATION_RES_ID)
            ?: DEFAULT_ENTER_ANIMATION_RES_ID

        view?.let {
            val enterAnimation: Animation =
                AnimationUtils.loadAnimation(context, enterAnimationResId)
            enterAnimation.duration = 200
            // The view already exists here because onCreateView runs before onStart, so the
            // animation starts before super.onStart shows the dialog.
            it.startAnimation(enterAnimation)
        }
        super.onStart()
    }

    fun setCancelListener(listener: OnDialogCancelListener) {
        cancelListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
