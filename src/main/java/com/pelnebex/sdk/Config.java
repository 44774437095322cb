package com.pelnebex.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.json.JSONObject;

/**
 * @file Config.java
 * @brief SDK state: registration, the ads-enabled flag, test mode and the server's social config
 */
class Config {
    /**
     * Registers the device again once the last registration is older than the "ltis" interval.
     */
    static void init(Context context) {
        if (!PrefStore.isFreshInterval(context))
            new DeviceRegistrar(context);
    }

    /**
     * False until initialize enables ads, and after disableAds.
     */
    static boolean isEnabled(Context context) {
        return PrefStore.getBooleanPref(context, "iale", false);
    }

    static void setInAppLinkEnabled(Context context, boolean enabled) {
        PrefStore.setBooleanPref(context, "iale", enabled);
    }

    /**
     * A debuggable host app gets the test endpoints.
     */
    static boolean isTestMode(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * A stored ad response that was never shown (from 1: left from the last run, 2: expired) is
     * invalidated on the server by its request token.
     */
    static void sendEvent(Context context, String requestToken, int from) {
        new InvalidateRequester(context, requestToken, from);
    }

    static void saveSocConfig(Context context, JSONObject socConfig) {
        PrefStore.setStringPref(context, "csoc", socConfig.toString());
    }
}
