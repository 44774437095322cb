/*
 * Holds one around-me menu entry, a display name, an image URL and a search string, either built
 * from a JSON object or left as empty strings by the no-argument constructor.
 */
package ir.telraro.android.model;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class AroundMeMenuItem {

    private String name = "";
    private String searchString = "";
    private String imageUrl = "";


    /**
     * Copies title into name, imageUrl into imageUrl and search_string into searchString.
     * getString throws JSONException when a key is missing, so a partly filled item never leaves
     * the constructor.
     */
    public AroundMeMenuItem(JSONObject jsonObject) throws JSONException {
        this();

        Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");

        String value = jsonObject.getString("title");
        Intrinsics.checkExpressionValueIsNotNull(value, "jsonObject.getString(\"title\")");
        name = value;

        value = jsonObject.getString("imageUrl");
        Intrinsics.checkExpressionValueIsNotNull(value, "jsonObject.getString(\"imageUrl\")");
        imageUrl = value;

        value = jsonObject.getString("search_string");
        Intrinsics.checkExpressionValueIsNotNull(value, "jsonObject.getString(\"search_string\")");
        searchString = value;
    }

    /**
     * Leaves all three fields as empty strings; the setters reject null.
     */
    public AroundMeMenuItem() {
    }


    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSearchString() {
        return this.searchString;
    }

    public final void setImageUrl(String imageUrl) {
        Intrinsics.checkParameterIsNotNull(imageUrl, "<set-?>");
        this.imageUrl = imageUrl;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final void setSearchString(String searchString) {
        Intrinsics.checkParameterIsNotNull(searchString, "<set-?>");
        this.searchString = searchString;
    }
    
}
