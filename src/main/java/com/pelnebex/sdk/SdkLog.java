package com.pelnebex.sdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * @file SdkLog.java
 * @brief Logging of the SDK and the request parameters every call sends
 */
class SdkLog {
    private static final String TAG = "Pelnebex";

    static void logException(Exception e) {
        Log.w(TAG, e);
    }

    static void logError(String tag, String message) {
        Log.e(TAG, tag + ": " + message);
    }

    static void logVerbose(String tag, String message) {
        Log.v(TAG, tag + ": " + message);
    }

    static void logWithTag(String tag, String message) {
        Log.d(TAG + "-" + tag, String.valueOf(message));
    }

    /**
     * Location parameters under the keys PrefStore.saveLocationParams reads; null values are left out.
     */
    static HashMap<String, String> buildLocationParams(String la, String lo, String ac, String address, String permissionLevel) {
        HashMap<String, String> map = new HashMap<>();
        putIfNotNull(map, "lcla", la);
        putIfNotNull(map, "lclo", lo);
        putIfNotNull(map, "lclc", ac);
        putIfNotNull(map, "lca", address);
        putIfNotNull(map, "lcif", permissionLevel);
        return map;
    }

    /**
     * The parameters of a request: the caller's, the ad type, the publisher and the device and user
     * details, then encrypted as ConfigCipher's stored config says. Also starts the advertising id and
     * location refreshes (refreshNow skips their intervals; allowPrompt lets the location permission be
     * asked). Returns null when the parameters can't be built.
     */
    static HashMap<String, String> buildEventParams(Context context, int adType, HashMap<String, String> params, boolean refreshNow, boolean allowPrompt) {
        try {
            HashMap<String, String> map = new HashMap<>();
            if (params != null)
                map.putAll(params);
            map.put("t", adType + "");
            map.put("ak", "YOUR_SDK_ACCESS_KEY");
            putIfNotNull(map, "pi", PrefStore.getStoredPackageId(context));
            map.put("sv", PrefStore.getSdkVersion() + "");
            map.put("av", PrefStore.getVersionCode(context));
            map.put("arm", PrefStore.getArmValue(context) + "");
            map.put("tb", PrefStore.getTabletFlag(context) + "");
            map.put("dpi", PrefStore.getDensityDpi(context) + "");
            putIfNotNull(map, "nt", NetworkUtils.getNetworkTypeName(context));
            putIfNotNull(map, "op", PrefStore.getNetworkOperatorName(context));
            putIfNotNull(map, "uid", PrefStore.getOrCreateUuid(context));
            putIfNotNull(map, "gai", PrefStore.getAdvertisingId(context, refreshNow));
            HashMap<String, String> user = PrefStore.collectUserInfo(context);
            if (user != null)
                map.putAll(user);
            HashMap<String, String> location = PrefStore.getLocationParams(context, refreshNow, allowPrompt);
            if (location != null && !location.isEmpty())
                map.put("la", new JSONObject(location).toString());
            return ConfigCipher.processConfig(context, map);
        } catch (Exception e) {
            logException(e);
        }
        return null;
    }

    private static void putIfNotNull(HashMap<String, String> map, String key, String value) {
        if (value != null)
            map.put(key, value);
    }
}
