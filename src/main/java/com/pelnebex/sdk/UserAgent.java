package com.pelnebex.sdk;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * @file UserAgent.java
 * @brief The user agent the device's WebView sends
 */
class UserAgent {
    /**
     * Falls back to the "http.agent" system property, then to defaultValue.
     */
    static String getUserAgent(Context context, String defaultValue) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            SdkLog.logException(e);
        }
        return System.getProperty("http.agent", defaultValue);
    }
}
