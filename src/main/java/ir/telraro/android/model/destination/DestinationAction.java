/*
 * Holds the fields shared by every destination action: setDestinationJsonObject stores the JSON
 * and parses its type, URL and params. Subclasses turn these into an Intent through getIntent,
 * often via buildIntent. Until that setter runs, every getter returns null.
 */
package ir.telraro.android.model.destination;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Base Action class which take parameters and generate an intent
 */

public abstract class DestinationAction
{

    public static final String DESTINATION_URL_JSON_KEY = "destination_url";
    public static final String TYPE_JSON_KEY = "type";
    public static final String PARAM_JSON_KEY = "params";
    protected JSONObject destinationObject;
    protected String destinationUrl;
    protected JSONObject intentParams;
    private JSONObject params;
    protected Type type;

    /**
     * Fields are filled in order, and any exception stops the remaining steps. A missing type key
     * therefore leaves the URL and params untouched. A params value that is not an object leaves
     * params null, because params was reset before the read. An unknown type string gives a null
     * type rather than an exception.
     */
    private void parseJson() {
        try {
            type = Type.fromString(destinationObject.getString(DestinationAction.TYPE_JSON_KEY));

            destinationUrl = "";
            if (destinationObject.has(DESTINATION_URL_JSON_KEY))
                destinationUrl = destinationObject.getString(DESTINATION_URL_JSON_KEY);

            params = null;
            if (destinationObject.has(PARAM_JSON_KEY))
                params = destinationObject.getJSONObject(PARAM_JSON_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an explicit intent for the given activity class. The "extraJsonKey" extra carries
     * intentParams as a JSON string and is added only when a subclass has set intentParams.
     */
    protected Intent buildIntent(Context context, Class<?> destinationClass){
        Intent intent = new Intent(context, destinationClass);

        if (intentParams != null) {
            intent.putExtra("extraJsonKey", intentParams.toString());
        }
        return intent;
    }

    public abstract Intent getIntent(Context context);


    public String getDestinationUrl(){
        return destinationUrl;
    }

    public JSONObject getParams(){
        return params;
    }

    public Type getType() {
        return type;
    }

    public void setDestinationJsonObject(JSONObject jsonObject)
    {
        destinationObject = jsonObject;
        parseJson();

    }

    public enum Type{
        URL("url"),
        SEARCH("search"),
        BUSINESS("page"),
        SIGN_UP("user_register_form"),
        PROFILE("user_profile_page"),
        EDIT_BUSINESS("page_edit"),
        REGISTER_PAGE("add_new_page"),
        AROUND_ME ("around_me"),
        LEAGUE ("league"),
        ABOUT_US ("about_us"),
        BARCODE_SCANNER("pbcode_scanner"),
        EVENT("event"),
        LANDING("landing"),
        SEARCH_MAP("search_map"),
        ACHIEVEMENTS("achievements"),
        COMMENT("comment"),
        WALLET("wallet"),
        CATEGORY_LANDING("categoryLanding"),
        MARKET("market"),
        DUNRO360("dunro360");

        private final String value;

        Type(String typeStr) {
            value = typeStr;
        }

        public String getValue() {
            return value;
        }

        /**
         * Case-insensitive linear search over the values, so "PAGE" gives BUSINESS; a null or
         * unknown string gives null.
         */
        @Nullable
        public static Type fromString(String value) {
            for (Type type : Type.values()) {
                if (type.getValue().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return null;
        }
    }
}
