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
}
