/*
 * A RelativeLayout that hosts an inflated snackbar view, slides it up and down with animations,
 * colors it by type, and can show an action button, a dismiss icon and a touch-blocking overlay
 * (vLock). Callers build the content through chained setters such as make, setMessage, setType,
 * lockViews and setActionButton, then call show(); show(params) and show(error) wrap those chains.
 * The flags isShowing, isLocked and clickedOnAction are shared between the public methods and the
 * animation listeners. bringUp schedules bringDownCallBack on mHandler for auto-hide, and the end
 * of bringDown resets every view and flag before running any stored action.
 */
package ir.telraro.android.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import ir.telraro.R.id.btnSnackbar
import ir.telraro.R.id.btnSnackbarDismiss
import ir.telraro.R.id.tvSnackbar
import ir.telraro.R.id.vLock
import ir.telraro.R.id.vgSnackbar
import ir.telraro.android.R
import ir.telraro.android.network.NetworkErrorWrapper

class CustomSnackbar(val mContext: Context, val attrs: AttributeSet) : RelativeLayout(mContext, attrs) {

    enum class SnackbarType {
        GREEN, RED, BLUE
    }

    interface SnackBarAnimationListener {
        fun onBringUpAnimationStarted() {}
        fun onBringDownAnimationStarted() {}
        fun onBringUpAnimationEnded() {}
        fun onBringDownAnimationEnded() {}
    }

    /**
     * A blank buttonText, including the default "", leaves the action button hidden, and a null
     * dismissButtonListener hides the dismiss icon; show(params) turns a null listener into
     * NoOpClickListener.
     */
    data class SnackBarParams(
        val tag: String? = null,
        val message: String,
        val buttonText: String = "",
        val listener: OnClickListener? = null,
        val dismissButtonListener: OnClickListener? = null,
        val isLocked: Boolean = false,
        val interact: Boolean = false,
        val type: SnackbarType = SnackbarType.GREEN,
        val snackBarAnimationListener: SnackBarAnimationListener? = null
    )

    /**
     * Defaults to locked, so the error stays up until its action button is tapped.
     */
    data class CustomSnackbarError(
        val e: Throwable,
        val buttonText: String = "تلاش مجدد",
        val listener: OnClickListener,
        val isLocked: Boolean = true,
        val interact: Boolean = false,
        val snackBarAnimationListener: SnackBarAnimationListener? = null
    ) {
        /**
         * The resulting params are always RED, with the message taken from NetworkErrorWrapper;
         * tag and dismissButtonListener keep their defaults.
         */
        fun toSnackbarParams(context: Context): SnackBarParams {
            return SnackBarParams(
                message = NetworkErrorWrapper.fromRetrofitError(e).getErrorMessageOrCreateDefaultErrorMessage(
                    context
                ),
                buttonText = buttonText,
                listener = listener,
                isLocked = isLocked,
                interact = interact,
                type = SnackbarType.RED
            )
        }
    }

    /**
     * Set true when the slide-up starts and false only in resetSnackbar at the end of the
     * slide-down, so show() is ignored while a slide-down is still running.
     */
    var isShowing = false
    /**
     * While true, bringUp schedules no auto-hide and dismiss() does nothing; forceDismiss ignores
     * it.
     */
    var isLocked = false
    var isAdded = false
    var interact = false
    /**
     * Set by the action button, cleared at the start of each bringUp, and read at the end of
     * bringDown to decide whether actionCallback runs.
     */
    var clickedOnAction = false
    var actionCallback: () -> Unit = {}
    var snackbarTypetype = SnackbarType.GREEN
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this view.
     */
    var mHandler = Handler()
    /**
     * The same Runnable instance must be kept, because removeCallbacks in bringDown only cancels a
     * pending auto-hide when given the exact object that was posted.
     */
    var bringDownCallBack = Runnable { bringDown() }
    var bringUpCallBack = Runnable { bringUp() }
    private var animationListener: SnackBarAnimationListener? = null
    var mView: View = View.inflate(mContext, R.layout.view_custom_snack_bar, null)

    /**
     * The container starts hidden; bringUp makes it visible.
     */
    init {
        mView.findViewById<RelativeLayout>(vgSnackbar).visibility = View.GONE
        addView(mView)
    }

    private fun bringDown() {
        val upToBottomWithoutFade = AnimationUtils.loadAnimation(context, R.anim.up_to_bottom_without_fade)
        upToBottomWithoutFade.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Cancels any pending auto-hide, so a manual dismissal is not followed by a second
                // slide-down when the five seconds run out.
                mHandler.removeCallbacks(bringDownCallBack)
                animationListener?.onBringDownAnimationStarted()
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Runs the action listener only after the slide-down ends and the snackbar has
                // been reset, so the listener may show a new message.
                val callback = if (clickedOnAction) actionCallback else null
                // The callback is captured before this call because resetSnackbar replaces
                // actionCallback with an empty lambda; reading it afterwards would run nothing.
                resetSnackbar()
                callback?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        mView.findViewById<RelativeLayout>(vgSnackbar).startAnimation(upToBottomWithoutFade)
    }

    private fun bringUp() {
        // Clears a tap left over from an earlier showing, so it cannot trigger this showing's
        // action.
        clickedOnAction = false
        val bottomToUpWithoutFade = AnimationUtils.loadAnimation(mContext, R.anim.bottom_to_up_without_fade)
        bottomToUpWithoutFade.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                isShowing = true
                animationListener?.onBringUpAnimationStarted()
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Hide automatically after five seconds unless locked
                if (!isLocked) mHandler.postDelayed(bringDownCallBack, 5000.toLong())
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        mView.findViewById<RelativeLayout>(vgSnackbar).startAnimation(bottomToUpWithoutFade)
        // The container becomes visible after the animation starts, and bringToFront then draws it
        // above its siblings inside mView.
        mView.findViewById<RelativeLayout>(vgSnackbar).visibility = View.VISIBLE
        mView.findViewById<RelativeLayout>(vgSnackbar).bringToFront()
    }

    private fun setSnackbarAnimationListener(snackbarAnimationListener: SnackBarAnimationListener?) {
        this.animationListener = snackbarAnimationListener
    }

    /**
     * Does nothing when hidden or locked; the action and dismiss buttons call lockViews(false)
     * first so that this still hides a locked snackbar.
     */
    fun dismiss(): CustomSnackbar {
        if (isShowing && !isLocked) {
            mView.findViewById<View>(vLock).visibility = View.GONE
            bringDown()
        }
        return this
    }

    fun forceDismiss(): CustomSnackbar {
        if (isShowing) {
            mView.findViewById<View>(vLock).visibility = View.GONE
            bringDown()
        }
        return this
    }

    /**
     * Passing false only clears the flag and leaves vLock as it is; the overlay is hidden by
     * dismiss, forceDismiss or show(null). With interact true the snackbar stays locked but
     * touches are not blocked.
     */
    fun lockViews(locked: Boolean, interact: Boolean = false): CustomSnackbar {
        this.isLocked = locked
        if (locked && !interact) {
            mView.findViewById<View>(vLock).visibility = View.VISIBLE
        }
        return this
    }

    /**
     * Message text, vLock visibility, interact and clickedOnAction are left untouched here.
     */
    fun resetSnackbar(): CustomSnackbar {
        mView.findViewById<RelativeLayout>(vgSnackbar).visibility = View.GONE
        mView.findViewById<CustomTextView>(btnSnackbar).visibility = View.GONE
        // The safe call tolerates findViewById returning null for the dismiss icon.
        mView.findViewById<AppCompatImageView>(btnSnackbarDismiss)?.visibility = View.GONE
        setType(SnackbarType.GREEN)
        isShowing = false
        isLocked = false
        actionCallback = {}
        animationListener = null
        return this
    }

    fun setActionButton(text: String, listener: OnClickListener): CustomSnackbar {
        // Returns before touching the button, so a blank label neither shows it nor replaces the
        // current actionCallback.
        if (text.isBlank()) return this
        mView.findViewById<CustomTextView>(btnSnackbar).visibility = View.VISIBLE
        mView.findViewById<CustomTextView>(btnSnackbar).text = text
        // The listener is not called on the tap itself; it is stored and run once the slide-down
        // has finished.
        actionCallback = { listener.onClick(mView.findViewById<CustomTextView>(btnSnackbar)) }
        mView.findViewById<CustomTextView>(btnSnackbar).setOnClickListener {
            // The order matters: flag first so bringDown's end runs the action, unlock next so
            // dismiss() is not blocked by isLocked.
            clickedOnAction = true
            lockViews(false)
            dismiss()
        }
        return this
    }

    fun setDismissActionButton(dismissButtonClickListener: OnClickListener?): CustomSnackbar {
        if (dismissButtonClickListener == null) {
            mView.findViewById<AppCompatImageView>(btnSnackbarDismiss)?.visibility = View.GONE
            return this
        } else {
            mView.findViewById<AppCompatImageView>(btnSnackbarDismiss)?.visibility = View.VISIBLE
            // Unlike the action button, this listener runs immediately, before the slide-down
            // begins.
            mView.findViewById<AppCompatImageView>(btnSnackbarDismiss)?.setOnClickListener { view ->
                dismissButtonClickListener.onClick(view)
                lockViews(false)
                dismiss()
            }
        }
        return this
    }

    fun setMessage(message: String): CustomSnackbar {
        findViewById<CustomTextView>(tvSnackbar).text = message
        return this
    }

    fun setMessage(message: Int): CustomSnackbar {
        val messageString = context.resources.getString(message)
        return setMessage(messageString)
    }

    /**
     * resetSnackbar returns the type to GREEN, so each new message must set its own type.
     */
    fun setType(type: SnackbarType): CustomSnackbar {
        snackbarTypetype = type
        when (type) {
            SnackbarType.GREEN -> mView.findViewById<RelativeLayout>(vgSnackbar).setBackgroundColor(Color.parseColor("#35C166"))
            SnackbarType.RED -> mView.findViewById<RelativeLayout>(vgSnackbar).setBackgroundColor(Color.parseColor("#FF5B45"))
            SnackbarType.BLUE -> mView.findViewById<RelativeLayout>(vgSnackbar).setBackgroundColor(Color.parseColor("#3591C1"))
        }
        return this
    }

    /**
     * Repeated calls while shown do not restart the animation, but text set beforehand still
     * appears because the setters write straight to the views.
     */
    fun show(): CustomSnackbar {
        if (!isShowing) {
            bringUp()
        }
        return this
    }

    /**
     * Only sets RED and the message; nothing is shown until show() is called.
     */
    fun showRetryRetrofitError(e: Throwable): CustomSnackbar {
        this.setType(SnackbarType.RED)
        val errorMessage = NetworkErrorWrapper
            .fromRetrofitError(e)
            .getErrorMessageOrCreateDefaultErrorMessage(context)
        return setMessage(errorMessage)
    }

    /**
     * Lets params without a listener still show a working button whose tap simply hides the
     * snackbar.
     */
    private object NoOpClickListener : OnClickListener {
        override fun onClick(v: View?) {}
    }

    /**
     * A null argument hides the snackbar through bringDown whatever the values of isShowing and
     * isLocked, also hiding vLock.
     */
    fun show(params: SnackBarParams?) {
        params?.also { snackBarParams ->
            this.setSnackbarAnimationListener(snackBarParams.snackBarAnimationListener)
            make(
                message = snackBarParams.message,
                type = snackBarParams.type,
                isLocked = snackBarParams.isLocked,
                interact = snackBarParams.interact
            ).apply {
                // With the default blank buttonText this returns at once and the button stays
                // hidden.
                setActionButton(
                    text = snackBarParams.buttonText,
                    listener = snackBarParams.listener ?: NoOpClickListener
                )
                setDismissActionButton(snackBarParams.dismissButtonListener)
                show()
            }
        } ?: run {
            mView.findViewById<View>(vLock).visibility = View.GONE
            bringDown()
        }
    }

    /**
     * Resolves the string resource, then delegates with interact left false.
     */
    fun make(resId: Int, type: SnackbarType = SnackbarType.GREEN, isLocked: Boolean = false): CustomSnackbar {
        val messageString = context.resources.getString(resId)
        return this.make(messageString, type, isLocked)
    }

    fun make(
        message: String,
        type: SnackbarType = SnackbarType.GREEN,
        isLocked: Boolean = false,
        interact: Boolean = false
    ): CustomSnackbar {
        return this.setMessage(message).setType(type).lockViews(locked = isLocked, interact = interact)
    }

    /**
     * When locked, the overlay always blocks touches because interact is not passed and stays
     * false.
     */
    fun make(
        message: String,
        buttonText: String,
        listener: OnClickListener,
        type: SnackbarType = SnackbarType.GREEN,
        isLocked: Boolean = false
    ): CustomSnackbar {
        make(message = message, type = type, isLocked = isLocked).setActionButton(buttonText, listener)
        return this
    }

    /**
     * The error sets type and message, and lockViews uses interact false, so a locked error also
     * shows vLock.
     */
    fun make(
        e: Throwable,
        buttonText: String,
        listener: OnClickListener,
        isLocked: Boolean = false
    ): CustomSnackbar {
        this.showRetryRetrofitError(e)
        setActionButton(text = buttonText, listener = listener)
        lockViews(locked = isLocked)
        return this
    }

    /**
     * Same as show(error), under a separate name.
     */
    fun showError(errorParams: CustomSnackbarError?){
        show(error = errorParams)
    }

    /**
     * A null error does nothing, unlike show(params), which hides the snackbar on null.
     */
    fun show(error: CustomSnackbarError?) {
        error?.also {
            this.setSnackbarAnimationListener(it.snackBarAnimationListener)
            showRetryRetrofitError(it.e).setActionButton(
                text = it.buttonText,
                listener = it.listener
            ).lockViews(it.isLocked, it.interact).show()
        }
    }

    /**
     * Like the aliases below it, this only configures the snackbar and does not show it.
     */
    fun setError(e: Throwable): CustomSnackbar = showRetryRetrofitError(e)

    fun setErrorWithAction(e: Throwable, text: String, listener: OnClickListener, isLocked: Boolean): CustomSnackbar =
        showRetryRetrofitError(e).setActionButton(text, listener).lockViews(isLocked)

    /**
     * true locks the snackbar and, because interact is false, shows the blocking overlay.
     */
    fun setPersistent(persistent: Boolean): CustomSnackbar = lockViews(persistent)

    fun setAction(text: String, listener: OnClickListener): CustomSnackbar = setActionButton(text, listener)

    fun showError(e: Throwable): CustomSnackbar = setError(e)

    fun showError(e: Throwable, text: String, listener: OnClickListener, isLocked: Boolean): CustomSnackbar =
        setErrorWithAction(e, text, listener, isLocked)

    /**
     * Inverts the flag: setDismissible(true) calls lockViews(false), and setDismissible(false)
     * locks and shows vLock.
     */
    fun setDismissible(dismissible: Boolean): CustomSnackbar = lockViews(!dismissible)

    /** A retryable snackbar stays up until its action is tapped. */
    fun setRetryable(retryable: Boolean) = lockViews(retryable, true)
}
