package com.pelnebex.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * @file NetworkUtils.java
 * @brief Checks network connectivity state
 */
class NetworkUtils {
    /**
     * Checks internet connectivity.
     *
     * @param context Interface to global information about an application environment.
     * @return True if network is connected, false otherwise.
     */
    static boolean isConnected(Context context) {
        try {
            NetworkInfo activeNetwork = getActiveNetworkInfo(context);
            return activeNetwork != null && activeNetwork.isConnected();
        } catch (Exception e) {
            SdkLog.logException(e);
        }
        return false;
    }

    /**
     * Returns the type of active network
     *
     * @param context Interface to global information about an application environment.
     * @return Type of active connectivity (wifi, mobile, etc.).
     */
    static String getNetworkTypeName(Context context) {
        try {
            NetworkInfo active = getActiveNetworkInfo(context);
            if (active != null && active.isConnected())
                return active.getTypeName() + "[" + active.getSubtypeName() + "]";
        } catch (Exception e) {
            SdkLog.logException(e);
        }
        return null;
    }

    /**
     * Gets active network details
     *
     * @param context Interface to global information about an application environment.
     * @return Details of the currently active default data network.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null)
                return connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            SdkLog.logException(e);
        }
        return null;
    }
}
