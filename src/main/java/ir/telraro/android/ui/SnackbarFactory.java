package ir.telraro.android.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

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
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }
}
