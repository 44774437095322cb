package ir.telraro.android.util;

import android.content.Context;

/**
 * The older screens' check for a network before they send.
 */
public class ConnectivityUtils {

    public static boolean isOnline(Context context) {
        return NetworkUtils.isOnline(context);
    }
}
