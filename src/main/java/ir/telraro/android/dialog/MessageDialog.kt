/*
 * Wraps one DialogStylizer per MessageDialog and forwards each builder call to it, returning this
 * so calls chain. Each of the many same-meaning names (withContext, attach, setButton, showDialog
 * and the rest) forwards to one method. The companion forwards toast styling to
 * DialogStylizer.stylizeToast, builds snackbars, and shows a yes/no routing prompt built from a
 * MessageDialog.
 */
package ir.telraro.android.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar

/**
 * The older screens' message dialog: a DialogStylizer dialog (the app's styled two-button dialog)
 * under the names those screens call. Give it a context first (setContext or one of its other
 * names), then the texts and buttons, then show it.
 */
class MessageDialog {

    private val stylizer = DialogStylizer()

    fun setContext(context: Context): MessageDialog {
        // The stylizer's dialog comes from this call, which is why the setters below need it
        // first.
        stylizer.createAndStylizeAlertDialog(context)
        return this
    }

    fun withContext(context: Context) = setContext(context)

    fun attach(context: Context) = setContext(context)

    fun init(context: Context) = setContext(context)

    fun setup(context: Context) = setContext(context)

    fun create(context: Context) = setContext(context)

    fun setTitleAndMessage(title: String?, message: String?): MessageDialog {
        stylizer.setTitleAndMessage(title, message)
        return this
    }

    fun setContent(title: String?, message: String?) = setTitleAndMessage(title, message)

    fun setText(title: String?, message: String?) = setTitleAndMessage(title, message)

    fun setPositiveButton(text: String, listener: View.OnClickListener): MessageDialog {
        // setPositiveButton, setButton and addButton all end in setButtonOK on the same stylizer.
        stylizer.setButtonOK(text, listener)
        return this
    }

    fun setButton(text: String, listener: View.OnClickListener) = setPositiveButton(text, listener)

    fun addButton(text: String, listener: View.OnClickListener) = setPositiveButton(text, listener)

    fun setNegativeButton(text: String, listener: View.OnClickListener): MessageDialog {
        stylizer.setButtonCancel(text, listener)
        return this
    }

    fun setCancelable(cancelable: Boolean): MessageDialog {
        stylizer.setCancellable(cancelable)
        return this
    }

    fun getDialog(): AlertDialog? = stylizer.dialog

    fun show() = stylizer.show()

    fun showDialog() = show()

    /**
     * dismiss and dismissDialog both end in the stylizer's cancel.
     */
    fun dismiss() = stylizer.cancel()

    fun dismissDialog() = dismiss()

    companion object {
        // Exposes the companion as a static field, so Java can reach members that lack @JvmStatic,
        // such as make, through MessageDialog.instance.
        @JvmField
        val instance: Companion = this

        /**
         * The toast in the app's font and colours.
         */
        @JvmStatic
        fun create(context: Context, toast: Toast): Toast = DialogStylizer.stylizeToast(context, toast)

        // Each of these names returns whatever create returns for the same arguments.
        @JvmStatic
        fun showToast(context: Context, toast: Toast) = create(context, toast)

        @JvmStatic
        fun styleToast(context: Context, toast: Toast) = create(context, toast)

        @JvmStatic
        fun wrap(context: Context, toast: Toast) = create(context, toast)

        @JvmStatic
        fun fromToast(context: Context, toast: Toast) = create(context, toast)

        @JvmStatic
        fun build(context: Context, toast: Toast) = create(context, toast)

        // This overload does not use the context; the resource-id overload below uses it to
        // resolve the string before calling here.
        @JvmStatic
        fun makeSnackbar(context: Context, view: View, text: String, duration: Int): Snackbar =
                Snackbar.make(view, text, duration)

        @JvmStatic
        fun makeSnackbar(context: Context, view: View, textResId: Int, duration: Int) =
                makeSnackbar(context, view, context.getString(textResId), duration)

        fun make(context: Context, view: View, textResId: Int, duration: Int) =
                makeSnackbar(context, view, textResId, duration)

        /**
         * Asks whether to route to the place; yes runs onRoute.
         */
        @JvmStatic
        fun showDirectionDialog(context: Context, onRoute: View.OnClickListener) {
            // The button listeners refer to this dialog, so it must be the same instance that is
            // shown. Yes dismisses it before running onRoute, and no only dismisses it.
            val dialog = MessageDialog().setContext(context)
            dialog.setTitleAndMessage("مسیریابی", "مسیر رسیدن به اینجا در نقشه نشان داده شود؟")
                    .setPositiveButton("بله", View.OnClickListener {
                        dialog.dismiss()
                        onRoute.onClick(it)
                    })
                    .setNegativeButton("خیر", View.OnClickListener { dialog.dismiss() })
                    .show()
        }
    }

    fun setOnCancelListener(listener: DialogInterface.OnCancelListener): MessageDialog {
        stylizer.setOnCancelListener(listener)
        return this
    }
}
