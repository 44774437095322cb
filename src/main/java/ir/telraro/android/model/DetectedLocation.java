/*
 * Captures the device's last known position as a record of exact and rounded coordinate strings
 * plus the current day, through the fromCurrentLocation factory. The remaining members are plain
 * accessors that let callers fill or read the same fields, such as an id and a repeat count that
 * the factory leaves at their defaults.
 */
package ir.telraro.android.model;

import android.content.Context;
import android.location.Location;

import ir.telraro.android.util.LocationHelper;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Detected Location Model
 */
public class DetectedLocation {

    private String date;
    private int id;
    private String lat;
    private String lng;
    private Location location;
    private String proxLat;
    private String proxLng;
    /**
     * Starts at 1 for every new instance; the factory does not change it.
     */
    private int repeat=1;


    /**
     * get new DetectedLocation instance from current location
     *
     * @param decimal how many decimal points to use
     * @return new DetectedLocation instance
     */
    public static DetectedLocation fromCurrentLocation(Context context, int decimal) {
        LocationHelper locationHelper = LocationHelper.getInstance(context);
        Location location = locationHelper.getLastLocation();

        // Returns null rather than a partial object when the helper has no last location, so
        // callers must check for null.
        if (location == null) {
            return null;
        } else {
            DetectedLocation detectedLocation = new DetectedLocation();
            detectedLocation.location = location;
            detectedLocation.lat = String.valueOf(location.getLatitude());
            detectedLocation.lng = String.valueOf(location.getLongitude());
            // decimal is spliced into the pattern, so 3 gives "%.3f" and latitude 35.68921 becomes
            // "35.689"; Locale.ENGLISH keeps the '.' separator and Latin digits whatever the
            // device locale.
            detectedLocation.proxLat = String.format(Locale.ENGLISH, "%." + decimal + "f", location.getLatitude());
            detectedLocation.proxLng = String.format(Locale.ENGLISH, "%." + decimal + "f", location.getLongitude());

            detectedLocation.date = getTodayDate();
            return detectedLocation;
        }


    }

    /**
     * Formats the current moment in the default time zone as zero-padded year-month-day text.
     */
    private static String getTodayDate() {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime dt = DateTime.now();
        return dt.toString(formatter);
    }

    public String getDate() {
        return date;
    }


    public int getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getProxLat() {
        return proxLat;
    }

    public String getProxLng() {
        return proxLng;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setProxLat(String proxLat) {
        this.proxLat = proxLat;
    }

    public void setProxLng(String proxLng) {
        this.proxLng = proxLng;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

}
