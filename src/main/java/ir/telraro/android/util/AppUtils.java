/*
 * Gives the older screens extra names for helpers they already call. Most methods forward
 * unchanged to a static helper this class inherits from Util, and a few reorder their arguments on
 * the way. The rest do small jobs of their own with Android, Gson and the JDK: building JSON,
 * formatting phone numbers and prices, describing the device, opening the settings page, writing a
 * file, tinting the map button and building the Retrofit services. No state is kept here, so the
 * methods can be called in any order.
 */
package ir.telraro.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import id.zelory.compressor.Compressor;

import ir.telraro.android.ApplicationKt;
import ir.telraro.android.KtApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The older screens' helpers: Util's, and the ones below, under the names those screens use.
 */
public class AppUtils extends Util {

    /**
     * The older screens' names for the fonts.
     */
    public enum FontFace {
        /**
         * Each constant only carries the matching Typeface constant; the font itself is loaded by
         * the inherited getTypeFace.
         */
        MAIN_LIGHT(Typeface.MAIN_LIGHT),
        MAIN_BOLD(Typeface.MAIN_BOLD),
        MAIN_REGULAR(Typeface.MAIN_REGULAR),
        FONT_AWESOME(Typeface.FONT_AWESOME);

        /**
         * The key the three font getters pass on, so they return the same font for the same face.
         */
        final Typeface typeface;

        FontFace(Typeface typeface) {
            this.typeface = typeface;
        }
    }

    /**
     * getTypeface, typeface and getFont give the same result; they differ only in name.
     */
    public static android.graphics.Typeface getTypeface(Context context, FontFace face) {
        return getTypeFace(context, face.typeface);
    }

    public static android.graphics.Typeface typeface(Context context, FontFace face) {
        return getTypeFace(context, face.typeface);
    }

    public static android.graphics.Typeface getFont(Context context, FontFace face) {
        return getTypeFace(context, face.typeface);
    }

    /**
     * Scales by the device density and the user's font-size setting, e.g. 14sp at scale 1.0 on a
     * 2.0-density screen gives 28px.
     */
    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * ContextCompat reads the colour through the theme-aware call where the platform has it, and
     * the older call before that.
     */
    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    // JSON from a bundle, and from the JSON extra of an intent (Util.intentExtraToJsonObject).

    public static JSONObject toJson(Bundle bundle) {
        // All three bundle names reach bundleToJsonObject, and every Intent overload below reaches
        // intentExtraToJsonObject.
        return bundleToJsonObject(bundle);
    }

    public static JSONObject getJsonFromBundle(Bundle bundle) {
        return bundleToJsonObject(bundle);
    }

    public static JSONObject extractJson(Bundle bundle) {
        return bundleToJsonObject(bundle);
    }

    public static JSONObject toJson(Intent intent) {
        return intentExtraToJsonObject(intent);
    }

    public static JSONObject extractJson(Intent intent) {
        return intentExtraToJsonObject(intent);
    }

    public static JSONObject extrasToJson(Intent intent) {
        return intentExtraToJsonObject(intent);
    }

    public static JSONObject getIntentExtras(Intent intent) {
        return intentExtraToJsonObject(intent);
    }

    public static JSONObject getJsonExtra(Intent intent) {
        return intentExtraToJsonObject(intent);
    }

    public static JSONObject getJsonExtras(Intent intent) {
        return intentExtraToJsonObject(intent);
    }

    public static JSONObject intentExtrasToJson(Intent intent) {
        return intentExtraToJsonObject(intent);
    }

    public static JSONObject intentToJson(Intent intent) {
        return intentExtraToJsonObject(intent);
    }

    public static JSONObject jsonFromIntent(Intent intent) {
        return intentExtraToJsonObject(intent);
    }

    public static JSONObject parseIntentJson(Intent intent) {
        return intentExtraToJsonObject(intent);
    }

    /**
     * Each entry as a string extra; no map gives an empty bundle.
     */
    public static Bundle jsonToBundle(Map<String, String> map) {
        // A null map gives the same empty bundle as an empty map, so callers need no null check.
        Bundle bundle = new Bundle();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }

    /**
     * The object's fields as Gson writes them.
     */
    public static JSONObject objectToJson(Object object) {
        try {
            // Gson writes the object as JSON text, which JSONObject then parses; a null object
            // becomes the text null and fails to parse.
            return new JSONObject(new Gson().toJson(object));
        } catch (JSONException e) {
            // Anything that doesn't serialise to a JSON object ends up here, e.g. a String or a
            // list, and reaches the caller as an unchecked exception.
            throw new IllegalArgumentException(e);
        }
    }

    public static void copyToClipboard(Context context, String label, String text) {
        // The label and the text swap places, because the Kotlin helper takes the text first.
        KutilKt.copyToClipboard(context, text, label);
    }

    /**
     * All three call names go to the inherited dial with the same arguments.
     */
    public static void call(Context context, String phoneNumber, String pageTitle) {
        dial(context, phoneNumber, pageTitle);
    }

    public static void callBusiness(Context context, String phoneNumber, String pageTitle) {
        dial(context, phoneNumber, pageTitle);
    }

    public static void callPhone(Context context, String phoneNumber, String pageTitle) {
        dial(context, phoneNumber, pageTitle);
    }

    /**
     * Distance in meters; both latitudes come first, as in Util.getDistance.
     */
    public static float distanceBetween(Double lat1, Double lat2, Double lng1, Double lng2) {
        return getDistance(lat1, lat2, lng1, lng2);
    }

    public static float distanceBetween(LatLng from, LatLng to) {
        // The LatLng fields are reordered into the latitudes-first order that getDistance expects.
        return getDistance(from.latitude, to.latitude, from.longitude, to.longitude);
    }

    public static float calculateDistance(Double lat1, Double lat2, Double lng1, Double lng2) {
        return getDistance(lat1, lat2, lng1, lng2);
    }

    /**
     * The number grouped as the phone network writes it, or as given when it can't be.
     */
    public static String formatPhone(String phoneNumber) {
        // The number is formatted with Iran's region rules; a null number skips formatting.
        String formatted = phoneNumber == null ? null : PhoneNumberUtils.formatNumber(phoneNumber, "IR");
        // When formatNumber can't format the number it gives null, so the input comes back
        // unchanged.
        return formatted == null ? phoneNumber : formatted;
    }

    public static String formatNumber(String phoneNumber) {
        return formatPhone(phoneNumber);
    }

    /**
     * An amount with its thousands grouped, e.g. "12,500"; other text stays as it is.
     */
    public static String formatPrice(String price) {
        try {
            // Only a whole number that fits in a long is grouped, with English digits and commas:
            // " 7 " becomes "7" and "-1500" becomes "-1,500".
            return NumberFormat.getNumberInstance(Locale.ENGLISH).format(Long.parseLong(price.trim()));
        } catch (NumberFormatException e) {
            // Decimals such as "12.5", other text and numbers too large for a long all come back
            // exactly as given.
            return price;
        }
    }

    public static DateTime parseDateTime(String serverTime) {
        return parseDate(serverTime);
    }

    /**
     * The device and app, as one JSON text.
     */
    public static String getDeviceData(Context context) {
        JSONObject data = new JSONObject();
        try {
            data.put("manufacturer", Build.MANUFACTURER);
            data.put("model", Build.MODEL);
            data.put("sdk", Build.VERSION.SDK_INT);
            // The result looks like {"manufacturer":…,"model":…,"sdk":…,"app":…}, with the SDK
            // level stored as a number.
            data.put("app", ApplicationKt.getDimensionString());
        } catch (JSONException e) {
            // put only throws for a null key or a non-finite double, neither of which occurs here,
            // so this branch exists only because JSONException is checked.
            throw new IllegalStateException(e);
        }
        return data.toString();
    }

    public static Compressor getFileCompressor(Context context) {
        return getDefaultCompressor(context);
    }

    public static Compressor getImageCompressor(Context context) {
        return getDefaultCompressor(context);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getRealPathFromURI(context, uri);
    }

    public static String getRealPath(Context context, Uri uri) {
        return getRealPathFromURI(context, uri);
    }

    /**
     * Opens the app's page in the system settings, where its permissions are granted.
     */
    public static void openAppSettings(Context context) {
        // The "package" URI tells the settings app which app's details page to open.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * Writes the text to the file of that name in the app's files folder, after what it holds when
     * append is set.
     */
    public static void saveToFile(String text, String fileName, boolean append) {
        File file = new File(KtApp.getInstance().getFilesDir(), fileName);
        // With append false the file is truncated first, and the stream is closed by the try block
        // either way.
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            // The text is written as UTF-8 bytes, so reading it back needs the same charset.
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            // A failed write is only printed; the caller gets no error and can't tell that it
            // failed.
            e.printStackTrace();
        }
    }

    /**
     * A button over the map: white, like the map's own controls.
     */
    public static void styleFab(Context context, FloatingActionButton fab) {
        // Only the background tint is changed; the icon and its colour are left as the layout set
        // them.
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
    }

    public static void setupFab(Context context, FloatingActionButton fab) {
        styleFab(context, fab);
    }

    /**
     * The older screens' Retrofit services; without shouldCache no answer is taken from a cache.
     */
    public static ir.telraro.android.network.ApiClient.Services getApiClient(boolean shouldCache) {
        // A new Services instance is made on each call; nothing is shared between callers.
        return new ir.telraro.android.network.ApiClient.Services(shouldCache);
    }
}
