/*
 * Singleton that provides device details: an identifier string built from the advertising id info
 * and the Android ID, and the default display's pixel size. The first context passed to
 * getInstance is kept for the life of the process; later contexts are ignored.
 */
package ir.telraro.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class DeviceInfo {
    private static DeviceInfo instance;
    Context context;
    WindowManager windowManager;

    private DeviceInfo(Context context) {
        this.context = context;
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static DeviceInfo getInstance(Context context) {
        if (null == instance) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    /**
     * The result has three dash-joined parts: the advertising id info's text, the Android ID, and
     * the absolute product of two hash codes. The first part stays empty if fetching throws.
     * getAdvertisingIdInfo is a blocking call that throws on the main thread, so calling it there
     * leaves this part empty. An absent Android ID becomes the text "null".
     */
    public String createUniqueId() {

        String deviceIdentifier = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            deviceIdentifier += AdvertisingIdClient.getAdvertisingIdInfo(context).toString();
        } catch (Exception ignore) {
        }
        String tmDevice = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // hash of the advertising id part alone, taken before the android id is appended
        int deviceIdentifierHashCode = deviceIdentifier.hashCode();
        deviceIdentifier += "-" + tmDevice;

        int tmDeviceHashCode = tmDevice.hashCode();
        // int multiplication wraps on overflow, and Math.abs of Integer.MIN_VALUE stays negative,
        // so this part can begin with a minus sign.
        deviceIdentifier += "-" + String.valueOf(Math.abs(tmDeviceHashCode * deviceIdentifierHashCode));
        return deviceIdentifier;
    }

    /**
     * Returns {width, height} in pixels; API 13 and later use getSize, older versions use the
     * per-axis getters.
     */
    public int[] getDisplayMetric() {
        int[] metric = new int[2];
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            windowManager.getDefaultDisplay().getSize(size);
            metric[0] = size.x;
            metric[1] = size.y;
        } else {
            Display display = windowManager.getDefaultDisplay();
            metric[0] = display.getWidth(); // deprecated
            metric[1] = display.getHeight(); // deprecated
        }
        return metric;
    }
}
