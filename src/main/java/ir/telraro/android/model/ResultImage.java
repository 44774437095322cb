/*
 * Holds up to four URLs of one image at different sizes, filled by Gson. The getters return a
 * usable URL, falling back across sizes when the preferred one is null or empty.
 */
package ir.telraro.android.model;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultImage {

    public String Small;
    public String Medium;
    public String Large;
    public String FullSize;

    /**
     * Field names must match the JSON keys exactly, including capitals; sizes absent from the JSON
     * stay null.
     */
    public static ResultImage fromJSONString(String json) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        return gsonBuilder.create().fromJson(json, ResultImage.class);
    }

    /**
     * Tries sizes from largest to smallest and returns "" rather than null when all are empty.
     */
    public String getLargestUrl() {
        if (!TextUtils.isEmpty(FullSize))
            return FullSize;
        if (!TextUtils.isEmpty(Large))
            return Large;
        if (!TextUtils.isEmpty(Medium))
            return Medium;
        if (!TextUtils.isEmpty(Small))
            return Small;
        return "";
    }

    public String getLarge() {
        if (!TextUtils.isEmpty(Large))
            return Large;
        if (!TextUtils.isEmpty(FullSize))
            return FullSize;
        if (!TextUtils.isEmpty(Medium))
            return Medium;
        if (!TextUtils.isEmpty(Small))
            return Small;
        return "";
    }

    /**
     * After Medium, this getter prefers smaller sizes over larger ones: Small, then Large, then
     * FullSize.
     */
    public String getMedium() {
        if (!TextUtils.isEmpty(Medium))
            return Medium;
        if (!TextUtils.isEmpty(Small))
            return Small;
        if (!TextUtils.isEmpty(Large))
            return Large;
        if (!TextUtils.isEmpty(FullSize))
            return FullSize;
        return "";
    }

    public String getSmallestUrl() {
        if (!TextUtils.isEmpty(Small))
            return Small;
        if (!TextUtils.isEmpty(Medium))
            return Medium;
        if (!TextUtils.isEmpty(Large))
            return Large;
        if (!TextUtils.isEmpty(FullSize))
            return FullSize;
        return "";
    }

    /**
     * True only when all four URLs are null or empty.
     */
    public boolean isEmpty(){
        return !(
                !TextUtils.isEmpty(FullSize) ||
                !TextUtils.isEmpty(Large) ||
                !TextUtils.isEmpty(Medium) ||
                !TextUtils.isEmpty(Small));
    }

    public JSONObject toJson() throws JSONException {
        GsonBuilder gsonBuilder = new GsonBuilder();
        return new JSONObject(gsonBuilder.create().toJson(this));
    }
}
