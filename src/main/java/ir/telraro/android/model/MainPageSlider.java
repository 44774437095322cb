/*
 * Holds one main page slide as eight text fields and builds slides from JSON objects whose key
 * names are the public constants. parseJSON converts one object, parseJSONArray maps an array
 * through it, and the getters and setters expose the same fields. getDefaultSliders returns a new,
 * empty list and does not read its context.
 */
package ir.telraro.android.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main page Slide View Model
 */
public class MainPageSlider {

    /**
     * Key names read by parseJSON; each must be present in every slide object.
     */
    public static final String MAIN_PAGE_SLIDER_AREA_KEY = "area";
    public static final String MAIN_PAGE_SLIDER_ICON_URL_KEY = "icon_url";
    public static final String MAIN_PAGE_SLIDER_IMAGE_URL_KEY = "image_url";
    public static final String MAIN_PAGE_SLIDER_KEYWORD_KEY = "keyword";
    public static final String MAIN_PAGE_SLIDER_Q_KEY = "q";
    public static final String MAIN_PAGE_SLIDER_SEARCH_STRING_KEY = "search_string";
    public static final String MAIN_PAGE_SLIDER_SUBTITLE_KEY = "subtitle";
    public static final String MAIN_PAGE_SLIDER_TITLE_KEY = "title";
    public static final String SLIDER_JSON_SHARED_PREF_KEY = "main_page_slider_json";
    private String area;
    private String iconUrl;
    private String imageUrl;
    private String keyword;
    private String q;
    private String searchString;
    private String subtitle;
    private String title;

    /**
     * Starts every field as an empty string, so getters on a default-built slide return "" rather
     * than null.
     */
    public MainPageSlider() {
        this("", "", "", "", "", "", "", "");
    }

    /**
     * Parameter order is title, q, subtitle, imageUrl, iconUrl, searchString, area, keyword, which
     * differs from the field order; all are strings, so a swapped argument compiles without error.
     */
    public MainPageSlider(String title, String q, String subtitle, String imageUrl, String iconUrl, String searchString, String area, String keyword) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.subtitle = subtitle;
        this.q = q;
        this.searchString = searchString;
        this.iconUrl = iconUrl;
        this.area = area;
        this.keyword = keyword;
    }

    public static List<MainPageSlider> getDefaultSliders(Context context) {

        List<MainPageSlider> sliders = new ArrayList<>();

        return sliders;
    }

    public static MainPageSlider parseJSON(JSONObject jsonObject) {
        // Stays null if any of the eight keys is missing, so this method returns null instead of
        // throwing.
        MainPageSlider slide = null;
        try {
            String title = jsonObject.getString(MAIN_PAGE_SLIDER_TITLE_KEY);
            String subtitle = jsonObject.getString(MAIN_PAGE_SLIDER_SUBTITLE_KEY);
            String q = jsonObject.getString(MAIN_PAGE_SLIDER_Q_KEY);
            String area = jsonObject.getString(MAIN_PAGE_SLIDER_AREA_KEY);
            String imageUrl = jsonObject.getString(MAIN_PAGE_SLIDER_IMAGE_URL_KEY);
            String icon_url = jsonObject.getString(MAIN_PAGE_SLIDER_ICON_URL_KEY);
            String searchString = jsonObject.getString(MAIN_PAGE_SLIDER_SEARCH_STRING_KEY);
            String keyword = jsonObject.getString(MAIN_PAGE_SLIDER_KEYWORD_KEY);

            slide = new MainPageSlider(title, q, subtitle, imageUrl, icon_url, searchString, area, keyword);
        } catch (JSONException e) {

            e.printStackTrace();
        }

        return slide;
    }

    public static List<MainPageSlider> parseJSONArray(JSONArray jsonArray) throws JSONException {
        List<MainPageSlider> parsedSliderArray = new ArrayList<>();
        // An empty array gives an empty, modifiable list.
        if (jsonArray.length() == 0) {
            return parsedSliderArray;
        } else {
            for (int i = 0; i < jsonArray.length(); i++) {
                // A malformed object adds a null entry from parseJSON, keeping positions aligned
                // with the array; an element that is not a JSON object makes getJSONObject throw
                // JSONException out of this method.
                parsedSliderArray.add(parseJSON(jsonArray.getJSONObject(i)));
            }
        }
        return parsedSliderArray;
    }

    public String getArea() {
        return this.area;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public String getQ() {
        return this.q;
    }

    public String getSearchString() {
        return this.searchString;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
