/*
 * Static helpers for the older screens: fonts with a process-wide cache, dp conversion, bundle and
 * intent extras as JSON, distances and their Persian text, server time parsing, JSON comparison,
 * and small forwards to DeviceInfo, SharedPref, API, ProductionLogs and KutilKt. Many methods are
 * other names that just call one implementation, so behaviour changes belong in convertDpToPx,
 * getTypeFace, getDistance, createDistanceString, bundleToJsonObject or getRealPathFromURI. The
 * typeface cache is the only shared state.
 */
package ir.telraro.android.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;

import id.zelory.compressor.Compressor;

import ir.telraro.android.ApplicationKt;
import ir.telraro.android.network.API;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    /**
     * The app's fonts, each read from its file under assets/fonts.
     */
    public enum Typeface {
        MAIN_REGULAR("fonts/main_regular.ttf"),
        MAIN_BOLD("fonts/main_bold.ttf"),
        MAIN_LIGHT("fonts/main_light.ttf"),
        MAIN_REGULAR_EN_DIGITS("fonts/main_regular_en_digits.ttf"),
        MAIN_BOLD_EN_DIGITS("fonts/main_bold_en_digits.ttf"),
        MAIN_LIGHT_EN_DIGITS("fonts/main_light_en_digits.ttf"),
        MAIN_PERSIAN_NUMBER("fonts/main_persian_number.ttf"),
        FONT_AWESOME("fonts/fontawesome.ttf");

        /**
         * Path relative to the assets root, as createFromAsset expects.
         */
        private final String assetPath;

        Typeface(String assetPath) {
            this.assetPath = assetPath;
        }

        public static Typeface getPersianTypeface() {
            return MAIN_PERSIAN_NUMBER;
        }
    }

    /**
     * The older screens' names for the fonts.
     */
    public enum FontFace {
        MAIN_REGULAR(Typeface.MAIN_REGULAR),
        MAIN_BOLD(Typeface.MAIN_BOLD);

        /**
         * Read by getTypeface and getFont to map an older name onto its font.
         */
        final Typeface typeface;

        FontFace(Typeface typeface) {
            this.typeface = typeface;
        }
    }

    /**
     * Touched only inside the synchronized getTypeFace, so the cache fills at most once per font.
     */
    private static final Map<Typeface, android.graphics.Typeface> typefaces = new EnumMap<>(Typeface.class);

    /**
     * Each font file is read once and then served from memory.
     */
    public static synchronized android.graphics.Typeface getTypeFace(Context context, Typeface typeface) {
        android.graphics.Typeface loaded = typefaces.get(typeface);
        if (loaded == null) {
            loaded = android.graphics.Typeface.createFromAsset(context.getAssets(), typeface.assetPath);
            typefaces.put(typeface, loaded);
        }
        return loaded;
    }

    public static android.graphics.Typeface getTypeface(Context context, FontFace face) {
        return getTypeFace(context, face.typeface);
    }

    public static android.graphics.Typeface getFont(Context context, FontFace face) {
        return getTypeFace(context, face.typeface);
    }

    public static float convertDpToPx(Context context, float dp) {
        // Scales by the display density, e.g. 16 dp on a density of 2.0 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float convertDpToPixel(Context context, float dp) {
        return convertDpToPx(context, dp);
    }

    public static float dpToPx(Context context, float dp) {
        return convertDpToPx(context, dp);
    }

    public static float toPx(Context context, float dp) {
        return convertDpToPx(context, dp);
    }

    /**
     * Puts every extra of the bundle under its own key.
     */
    public static JSONObject bundleToJsonObject(Bundle bundle) {
        JSONObject json = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    // JSONObject.wrap turns arrays, collections and maps into JSON and a null
                    // extra into JSON null; a value it cannot convert comes back null, and put
                    // then leaves that key out.
                    json.put(key, JSONObject.wrap(bundle.get(key)));
                } catch (JSONException e) {
                    // put throws for NaN or infinite numbers; that extra is skipped and the others
                    // are still added.
                    e.printStackTrace();
                }
            }
        }
        return json;
    }

    public static JSONObject bundleToJson(Bundle bundle) {
        return bundleToJsonObject(bundle);
    }

    /**
     * Reads the extras that were written as one JSON string under "extraJsonKey"; an intent
     * without them gives an empty object.
     */
    public static JSONObject intentExtraToJsonObject(Intent intent) {
        String extra = intent == null ? null : intent.getStringExtra(ApplicationKt.INTENT_EXTRA_JSON_KEY);
        if (extra != null) {
            try {
                return new JSONObject(extra);
            } catch (JSONException e) {
                // Malformed JSON also ends in the empty object below.
                e.printStackTrace();
            }
        }
        return new JSONObject();
    }

    /**
     * Distance in meters between (lat1, lng1) and (lat2, lng2): both latitudes come first.
     */
    public static float getDistance(double lat1, double lat2, double lng1, double lng2) {
        float[] results = new float[1];
        // Location.distanceBetween takes each point as latitude then longitude, so the arguments
        // are reordered here; results[0] receives the distance in meters.
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }

    public static float distance(double lat1, double lat2, double lng1, double lng2) {
        return getDistance(lat1, lat2, lng1, lng2);
    }

    /**
     * Meters below 1 km, else kilometers with one decimal, e.g. "350 متر" or "1.5 کیلومتر".
     */
    public static String createDistanceString(Context context, float meters) {
        if (meters < 1000) {
            return Math.round(meters) + " متر";
        }
        // Formats with the default locale, so its digits and decimal mark are used; 1549 m gives
        // "1.5" in an English locale.
        return String.format("%.1f", meters / 1000) + " کیلومتر";
    }

    public static String formatDistance(Context context, float meters) {
        return createDistanceString(context, meters);
    }

    /**
     * A server time, in seconds since 1970 or as "2019-05-20 14:30:00" (UTC); null when it can't
     * be read.
     */
    public static DateTime parseDate(String serverTime) {
        if (serverTime == null) {
            return null;
        }
        // Only an all-digit string is taken as seconds and multiplied by 1000 for milliseconds.
        if (serverTime.matches("\\d+")) {
            return new DateTime(Long.parseLong(serverTime) * 1000);
        }
        try {
            // Any text not matching the pattern throws IllegalArgumentException, which becomes
            // null; a parsed time is in UTC.
            return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC().parseDateTime(serverTime);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Same keys with equal values; nested objects are compared the same way, other values by
     * their text.
     */
    public static boolean isTwoJsonEquals(JSONObject first, JSONObject second) {
        if (first == null || second == null) {
            // Two nulls are equal; one null is not.
            return first == second;
        }
        // Equal sizes plus every first key found in second means both hold the same keys.
        if (first.length() != second.length()) {
            return false;
        }
        Iterator<String> keys = first.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!second.has(key)) {
                return false;
            }
            Object firstValue = first.opt(key);
            Object secondValue = second.opt(key);
            if (firstValue instanceof JSONObject && secondValue instanceof JSONObject) {
                if (!isTwoJsonEquals((JSONObject) firstValue, (JSONObject) secondValue)) {
                    return false;
                }
            } else if (!String.valueOf(firstValue).equals(String.valueOf(secondValue))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the event in the production log that the server dialog can share.
     */
    public static void saveTrack(String category, String action, String label, long value) {
        // Fields joined with ", ", e.g. "ui, click, share, 1".
        ProductionLogs.Companion.save("track", category + ", " + action + ", " + label + ", " + value);
    }

    public static void dial(Context context, String phoneNumber, String pageTitle) {
        // Both callbacks do nothing.
        KutilKt.dial(context, phoneNumber, pageTitle, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
    }

    /**
     * The file path behind a content or file uri.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            // The cursor is closed by try-with-resources; a null cursor falls through to the uri
            // path.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // The column may be missing, giving index -1, or hold null.
                    if (index >= 0 && !cursor.isNull(index)) {
                        return cursor.getString(index);
                    }
                }
            }
        }
        // For a file uri this is the file path; for an unresolved content uri it is only the uri's
        // path part.
        return uri.getPath();
    }

    public static String getPath(Context context, Uri uri) {
        return getRealPathFromURI(context, uri);
    }

    public static Compressor getDefaultCompressor(Context context) {
        return new Compressor(context);
    }

    public static String getUniqueId(Context context) {
        return DeviceInfo.getInstance(context).createUniqueId();
    }

    /**
     * Stores the API host under the key API reads, and makes API use it from now on.
     */
    public static void setPrimaryHostName(Context context, String hostName) {
        // Saved first so later reads of the key see it, then applied to the running API.
        SharedPref.getInstance().save(API.HOST_NAME_SHARED_PREF_KEY, hostName);
        API.setNewHostname(hostName);
    }
}
