package ir.telraro.android.util;

import android.location.Location;

public class GeoUtils {

    /**
     * Distance in meters between (lat1, lng1) and (lat2, lng2).
     */
    public static float distance(Double lat1, double lat2, Double lng1, double lng2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }

    /**
     * Puts text on the clipboard under the given label (the older notification center's "copy the
     * discount code").
     */
    public static void saveString(android.content.Context context, String label, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(label, text));
    }

    /**
     * The bundle's extras as one JSON object (the "extraJsonKey" the older screens read).
     */
    public static org.json.JSONObject bundleToJson(android.os.Bundle bundle) {
        return AppUtils.toJson(bundle);
    }
}
