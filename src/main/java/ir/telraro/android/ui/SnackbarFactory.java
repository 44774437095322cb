package ir.telraro.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import ir.telraro.android.dialog.DialogStylizer;

/**
 * The older screens' snackbars, on the material Snackbar: make() for a short message under a view;
 * an instance is attached to a screen, given a title and message and an action, then shown.
 */
public class SnackbarFactory {

    private View anchor;
    private Snackbar snackbar;

    public static Snackbar make(Context context, View view, String message) {
        return Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
    }

    public void attach(Context context) {
        anchor = ((Activity) context).findViewById(android.R.id.content);
    }

    public void setContent(String title, String message) {
        snackbar = Snackbar.make(anchor, title + "\n" + message, Snackbar.LENGTH_INDEFINITE);
    }

    public void setAction(String text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
    }

    public void show() {
        if (stylizer != null) stylizer.show(); else snackbar.show();
    }

    public void dismiss() {
        if (stylizer != null) stylizer.cancel(); else snackbar.dismiss();
    }

    // The dialog form (RegisterActivity): withContext, then title, an optional view and buttons,
    // then show; it is the app's styled two-button dialog (DialogStylizer).
    private DialogStylizer stylizer;

    public SnackbarFactory withContext(Context context) {
        stylizer = new DialogStylizer().createAndStylizeAlertDialog(context);
        return this;
    }

    public SnackbarFactory setTitle(String title, String message) {
        stylizer.setTitleAndMessage(title, message);
        return this;
    }

    public SnackbarFactory setView(View view) {
        stylizer.setView(view);
        return this;
    }

    public SnackbarFactory addPositiveButton(String text, View.OnClickListener listener) {
        stylizer.setButtonOK(text, listener);
        return this;
    }

    public SnackbarFactory addNegativeButton(String text, View.OnClickListener listener) {
        stylizer.setButtonCancel(text, listener);
        return this;
    }

    public AlertDialog getDialog() {
        return stylizer.getDialog();
    }

    public static Snackbar make(Context context, View view, String message, int duration) {
        return Snackbar.make(view, message, duration);
    }

    public static Snackbar make(Context context, View view, int messageId, int duration) {
        return Snackbar.make(view, messageId, duration);
    }

    /**
     * The toast in the app's font and colours.
     */
    public static Toast make(Context context, Toast toast) {
        return DialogStylizer.Companion.stylizeToast(context, toast);
    }
}
