/*
 * Builds Android AlertDialogs from one shared two-button layout and restyles Toast text with the
 * app's main typeface. createAndStylizeAlertDialog must run first: it inflates the layout, creates
 * the dialog and caches the title, message, button and container views in fields. The chainable
 * setters then fill those cached views or configure the dialog, and show() displays it after a
 * delay. The companion's create runs this whole chain from a Params value. Both buttons and show()
 * reach the dialog only through the dialog field.
 */
package ir.telraro.android.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import ir.telraro.android.R
import ir.telraro.android.util.Util

class DialogStylizer {

    /**
     * Every field but title and message has a default, so callers can pass just those two; each
     * action defaults to an empty lambda.
     */
    data class Params(val title: String,
                      val message: String,
                      val isCancelable: Boolean = true,
                      val cancelButtonText: String = "خیر",
                      val cancelButtonAction: () -> Unit = {},
                      val okButtonText: String = "بله",
                      val okButtonAction: () -> Unit = {},
                      val dismissListener: () -> Unit = {})

    companion object {

        /**
         * much more simpler way to make a AlertDialog with default settings
         */
        fun create(context: Context, params: Params): DialogStylizer {
           val result = DialogStylizer()
           // Each setter returns the same instance, so the chain configures result itself and the
           // return values can be ignored.
           result.createAndStylizeAlertDialog(context)
                    .setButtonCancel(params.cancelButtonText, View.OnClickListener {
                        params.cancelButtonAction.invoke()
                        // The caller's action runs first, then the dialog is dismissed, which in
                        // turn fires the dismiss listener set below; the OK button follows the
                        // same order.
                        result.cancel()
                    })
                    .setButtonOK(params.okButtonText, View.OnClickListener {
                        params.okButtonAction.invoke()
                        result.cancel()
                    })
                    .setTitleAndMessage(params.title, params.message)
                    .setOnDismissListener(DialogInterface.OnDismissListener { di -> params.dismissListener() })
                    .setCancellable(params.isCancelable)
           // setCancellable changes only back-key cancelling, so touch-outside cancelling is set
           // separately to the same flag.
           result.dialog?.setCanceledOnTouchOutside(params.isCancelable)

            return result
        }

        /**
         * applies the main font, white color and 11dp size to the toast's text
         */
        fun stylizeToast(context: Context, toast: Toast): Toast {
            // Throws if the toast has no view; otherwise the first child of that view must be a
            // TextView or the cast fails.
            val viewGroup = toast.view
                    ?: throw TypeCastException("null cannot be cast to non-null type android.view.ViewGroup")
            val child = (viewGroup as ViewGroup).getChildAt(0)
                    ?: throw TypeCastException("null cannot be cast to non-null type android.widget.TextView")
            val textView = child as TextView
            textView?.typeface = Util.getTypeFace(context, Util.Typeface.MAIN_REGULAR)
            textView?.setTextColor(context.resources.getColor(android.R.color.white))
            textView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11F)

            return toast
        }
    }


    internal var mainView: View? = null
    var dialog: AlertDialog? = null
        internal set
    internal var dTitle: TextView? = null // in dialog_2_buttons layout
    internal var dMessage: TextView? = null // in dialog_2_buttons layout
    internal var btnLeft: Button? = null // in dialog_2_buttons layout
    internal var btnRight: Button? = null // in dialog_2_buttons layout
    /**
     * Holds an optional custom view; setView makes it visible on first use.
     */
    private var viewContainer: ViewGroup? = null

    /**
     * to show a custom view other than [configurable layout file][R.layout.dialog_2_buttons]
     *
     */
    fun setView(dialogView: View): DialogStylizer {
        // The double-bang throws if createAndStylizeAlertDialog has not run yet, because
        // viewContainer is still null.
        viewContainer!!.visibility = View.VISIBLE
        viewContainer!!.addView(dialogView)

        return this
    }

    fun createAndStylizeAlertDialog(context: Context): DialogStylizer {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing null as the parent means the layout's root layout params are not applied until
        // AlertDialog hosts the view.
        mainView = inflater.inflate(R.layout.dialog_2_buttons, null)

        val builder = AlertDialog.Builder(context)
        builder.setView(mainView)
        builder.setCancelable(true)

        val d = builder.create()
        // Runs after create() but before the dialog is ever shown, which requestFeature requires;
        // the transparent background lets the layout's own background show through.
        d.window?.requestFeature(Window.FEATURE_NO_TITLE)
        d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The builder's cancelable setting is overridden here, so a fresh dialog cannot be
        // cancelled until setCancellable(true) is called.
        d.setCancelable(false)
        d.setCanceledOnTouchOutside(false)

        dialog = d

        // Forcing left-to-right keeps buttonLeft on the left even under a right-to-left locale, so
        // the left/right mapping of OK and cancel stays fixed.
        mainView?.let { ViewCompat.setLayoutDirection(it, ViewCompat.LAYOUT_DIRECTION_LTR) }

        val typeFace = Util.getTypeFace(context, Util.Typeface.MAIN_REGULAR)
        // Any missing id in the layout throws at once, so later setters can rely on these fields
        // being set.
        dTitle = mainView?.findViewById<TextView>(R.id.title)
                ?: throw TypeCastException("null cannot be cast to non-null type android.widget.TextView")
        dMessage = mainView?.findViewById<TextView>(R.id.message)
                ?: throw TypeCastException("null cannot be cast to non-null type android.widget.TextView")
        btnLeft = mainView?.findViewById<Button>(R.id.buttonLeft)
                ?: throw TypeCastException("null cannot be cast to non-null type android.widget.Button")
        btnRight = mainView?.findViewById<Button>(R.id.buttonRight)
                ?: throw TypeCastException("null cannot be cast to non-null type android.widget.Button")
        viewContainer = mainView?.findViewById<ViewGroup>(R.id.viewContainer)
                ?: throw TypeCastException("null cannot be cast to non-null type android.view.ViewGroup")

        dTitle?.typeface = typeFace
        dMessage?.typeface = typeFace
        btnLeft?.typeface = typeFace
        btnRight?.typeface = typeFace

        return this
    }

    fun cancel() {
        dialog?.dismiss()
    }

    fun setCancellable(cancellable: Boolean): DialogStylizer {
        dialog?.setCancelable(cancellable)
        return this
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener): DialogStylizer {
        dialog?.setOnDismissListener(onDismissListener)
        return this
    }

    fun setButtonCancel(text: String, listener: View.OnClickListener): DialogStylizer {
        // The cancel action goes on the right button and OK on the left, matching the forced LTR
        // direction.
        btnRight?.text = text
        btnRight?.setOnClickListener(listener)
        btnRight?.visibility = View.VISIBLE

        return this
    }

    fun setButtonOK(text: String, listener: View.OnClickListener): DialogStylizer {
        btnLeft?.text = text
        btnLeft?.setOnClickListener(listener)
        btnLeft?.visibility = View.VISIBLE

        return this
    }

    fun setOnCancelListener(onCancelListener: DialogInterface.OnCancelListener): DialogStylizer {
        dialog?.setOnCancelListener(onCancelListener)

        return this
    }

    fun setTitleAndMessage(title: String?, message: String?): DialogStylizer {

        // Only null hides a view; an empty string keeps it visible but blank. In create both
        // values come from non-null Params fields, so the title and message are always shown.
        if (title == null) {
            dTitle?.visibility = View.GONE
        } else {
            dTitle?.visibility = View.VISIBLE
            dTitle?.text = title
        }

        if (message == null) {
            dMessage?.visibility = View.GONE
        } else {
            dMessage?.visibility = View.VISIBLE
            dMessage?.text = message
        }

        return this
    }

    /**
     * call Dialog.show() after 300ms
     */
    fun show() {
        // The no-argument Handler binds to the calling thread's Looper, so show() must be called
        // from a thread that has one; the 300 ms delay means the dialog is still hidden right
        // after show() returns.
        Handler().postDelayed({
            dialog?.show()
        }, 300)
    }
}
