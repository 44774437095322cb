package ir.telraro.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import ir.telraro.android.DialogSource;
import ir.telraro.android.R;
import ir.telraro.android.AnalyticsValue;
import ir.telraro.android.dialog.MessageDialog;

/**
 * Small dialog and connectivity helpers of the older screens.
 */
public class DialogHelper {

    public interface ClickCallback {
        void onClick();
    }

    /**
     * Shows the load error of the given screen; its one button closes the dialog and then runs
     * the callback.
     */
    public static void showErrorDialog(Context context, AnalyticsValue screenName, final ClickCallback callback) {
        showMessage(context, context.getString(R.string.load_error), callback);
    }

    /** A message dialog that can't be cancelled; its one button closes it and then runs the callback. */
    private static void showMessage(Context context, String message, final ClickCallback callback) {
        final MessageDialog messageDialog = new MessageDialog();
        messageDialog.init(context);
        messageDialog.setContent("", message);
        messageDialog.setCancelable(false);
        messageDialog.setButton(context.getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismissDialog();
                if (callback != null)
                    callback.onClick();
            }
        });
        messageDialog.showDialog();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isGooglePlayAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Tells that the screen the dialog is opened from (a map) can't be shown without Google Play
     * services; its one button closes the dialog and then runs the callback.
     */
    public static void show(Context context, DialogSource source, final ClickCallback callback) {
        showMessage(context, context.getString(R.string.common_google_play_services_install_text, context.getString(R.string.app_name)), callback);
    }
}
