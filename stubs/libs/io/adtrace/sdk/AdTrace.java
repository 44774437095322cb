package io.adtrace.sdk;

import android.content.Context;

/**
 * Stand-in for the AdTrace attribution SDK. There is no AdTrace server here, so the push token
 * goes nowhere.
 */
public class AdTrace {

    public static void setPushToken(String token, Context context) {
    }
}
