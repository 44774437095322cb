/*
 * Reads the screen size through DeviceInfo and builds the installation report. Every factory,
 * whether getInstance, get or from, makes a new instance holding the DeviceInfo for the given
 * context. getInstallInfo joins the installer package, the app string, the measured size and the
 * density in dpi into one JSON object.
 */
package ir.telraro.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import ir.telraro.android.ApplicationKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen's size in pixels, as DeviceInfo measures it: width at index 0, height at index 1.
 */
public class ScreenUtils {

    private final DeviceInfo deviceInfo;

    private ScreenUtils(Context context) {
        deviceInfo = DeviceInfo.getInstance(context);
    }

    public static ScreenUtils getInstance(Context context) {
        return new ScreenUtils(context);
    }

    public static ScreenUtils get(Context context) {
        return getInstance(context);
    }

    public static ScreenUtils from(Context context) {
        return getInstance(context);
    }

    public int[] getScreenSize() {
        return deviceInfo.getDisplayMetric();
    }

    public int[] getSize() {
        return getScreenSize();
    }

    /**
     * Where the app was installed from, its version and the screen, for the installation report.
     */
    public static JSONObject getInstallInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Builds a new instance just to read the size.
        int[] size = getInstance(context).getScreenSize();
        JSONObject info = new JSONObject();
        try {
            // When no installer is recorded the name is null, and JSONObject.put with a null value
            // leaves the key out.
            info.put("installer", packageManager.getInstallerPackageName(context.getPackageName()));
            info.put("app", ApplicationKt.getDimensionString());
            info.put("width", size[0]);
            info.put("height", size[1]);
            info.put("density", metrics.densityDpi);
        } catch (JSONException e) {
            // put throws the checked JSONException only for a null key or a non-finite number,
            // neither possible here, so it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return info;
    }
}
