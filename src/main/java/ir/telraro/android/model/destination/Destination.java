/*
 * Turns a destination JSON object into a DestinationAction and exposes its intent, URL, params and
 * type. The constructor hands the object to the nested DestinationManager enum. That enum reads
 * the type string, picks the matching DestinationAction subclass and passes it the same object so
 * it parses its own fields. Every accessor delegates to that action and returns null when the
 * input was null or no subclass matched, so callers must null-check each result.
 */
package ir.telraro.android.model.destination;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receive JsonObject and extract information for destinationIntent
 */

@SuppressWarnings("unused")
public class Destination
{
    /**
     * Stays null for a null input or for a missing or unrecognised type; it is set once in the
     * constructor and has no setter.
     */
    private DestinationAction destinationAction;


    public Destination(JSONObject jsonObject)
    {
        // A null object short-circuits here so the manager's lookup, which reads from the object
        // directly, is never called with null.
        if (jsonObject == null)
        {
            destinationAction = null;
            return;
        }

        destinationAction = DestinationManager.getDestinationAction(jsonObject);
    }


    public DestinationAction getDestinationAction()
    {
        return destinationAction;
    }


    /**
     * Returns null rather than a fallback intent when no action exists, so a caller starting an
     * activity has to guard against null first.
     */
    public Intent getDestinationIntent(Context context)
    {
        if (destinationAction == null)
            return null;
        return destinationAction.getIntent(context);
    }

    /**
     * Yields the action's parsed URL, which is an empty string when the JSON lacked the key, or
     * null when there is no action.
     */
    public String getDestinationUrl(){
        if (destinationAction != null)
            return destinationAction.getDestinationUrl();
        return null;
    }

    public JSONObject getParams(){
        if (destinationAction != null)
            return destinationAction.getParams();
        return null;
    }

    /**
     * When an action exists this is non-null, because the manager only builds an action after the
     * same type string matched a Type value exactly.
     */
    public DestinationAction.Type getType() {
        if (destinationAction != null)
            return destinationAction.getType();
        return null;
    }


    /**
     * Maps each supported type string to one DestinationAction subclass, and each constant stores
     * the value of its counterpart in DestinationAction.Type. Type values without a constant here,
     * such as EDIT_BUSINESS, LEAGUE, BARCODE_SCANNER and MARKET, never produce an action.
     */
    public enum DestinationManager
    {
        DESTINATION_MANAGER_ADD_NEW_PAGE(DestinationAction.Type.REGISTER_PAGE.getValue()),
        DESTINATION_MANAGER_AROUND_ME(DestinationAction.Type.AROUND_ME.getValue()),
        DESTINATION_MANAGER_BUSINESS(DestinationAction.Type.BUSINESS.getValue()),
        DESTINATION_MANAGER_PROFILE(DestinationAction.Type.PROFILE.getValue()),
        DESTINATION_MANAGER_SEARCH(DestinationAction.Type.SEARCH.getValue()),
        DESTINATION_MANAGER_SIGN_UP(DestinationAction.Type.SIGN_UP.getValue()),
        DESTINATION_MANAGER_ABOUT_US(DestinationAction.Type.ABOUT_US.getValue()),
        DESTINATION_MANAGER_SEARCH_MAP(DestinationAction.Type.SEARCH_MAP.getValue()),
        DESTINATION_MANAGER_EVENT(DestinationAction.Type.EVENT.getValue()),
        DESTINATION_MANAGER_LANDING(DestinationAction.Type.LANDING.getValue()),
        DESTINATION_MANAGER_WALLET(DestinationAction.Type.WALLET.getValue()),
        DESTINATION_MANAGER_ACHIEVEMENTS(DestinationAction.Type.ACHIEVEMENTS.getValue()),
        DESTINATION_MANAGER_COMMENT(DestinationAction.Type.COMMENT.getValue()),
        DESTINATION_MANAGER_URL(DestinationAction.Type.URL.getValue()),
        DESTINATION_MANAGER_CATEGORY_LANDING(DestinationAction.Type.CATEGORY_LANDING.getValue()),
        DESTINATION_MANAGER_DUNRO360(DestinationAction.Type.DUNRO360.getValue());
        private final String typeString;
        private DestinationAction destinationAction;

        DestinationManager(String typeString)
        {
            this.typeString = typeString;
        }

        /**
         * Reads the type with getString. If the key is missing, the JSONException is printed and
         * type stays null, and since equals(null) is false for every constant the method returns
         * null. Matching uses case-sensitive equals, so "Page" does not select the business action
         * even though Type.fromString would accept it. Example:
         * {"type":"page","params":{"uuid":"a1"}} matches DESTINATION_MANAGER_BUSINESS, creates
         * DestinationActionBusiness and passes it the whole object.
         */
        public static DestinationAction getDestinationAction(JSONObject jsonObject)
        {

            String type = null;

            try
            {
                 type = jsonObject.getString(DestinationAction.TYPE_JSON_KEY);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

            DestinationAction destinationAction = null;

            // The type values are all distinct, so at most one branch matches and the order of the
            // chain does not change the result. Each branch must call setDestinationJsonObject,
            // because an action's URL, params and type are only filled by that call.
            if (DESTINATION_MANAGER_ADD_NEW_PAGE.typeString.equals(type))
            {
                destinationAction = new DestinationActionAddNewPage();
                destinationAction.setDestinationJsonObject(jsonObject);
            } else if (DESTINATION_MANAGER_AROUND_ME.typeString.equals(type))
            {
                destinationAction = new DestinationActionAroundMe();
                destinationAction.setDestinationJsonObject(jsonObject);
            } else if (DESTINATION_MANAGER_BUSINESS.typeString.equals(type))
            {
                destinationAction = new DestinationActionBusiness();
                destinationAction.setDestinationJsonObject(jsonObject);
            } else if (DESTINATION_MANAGER_PROFILE.typeString.equals(type))
            {
                destinationAction = new DestinationActionProfile();
                destinationAction.setDestinationJsonObject(jsonObject);
            } else if (DESTINATION_MANAGER_SEARCH.typeString.equals(type))
            {
                destinationAction = new DestinationActionSearch();
                destinationAction.setDestinationJsonObject(jsonObject);
            } else if (DESTINATION_MANAGER_SIGN_UP.typeString.equals(type))
            {
                destinationAction = new DestinationActionSignUp();
                destinationAction.setDestinationJsonObject(jsonObject);
            } else if (DESTINATION_MANAGER_ABOUT_US.typeString.equals(type))
            {
                destinationAction = new DestinationActionAboutUs();
                destinationAction.setDestinationJsonObject(jsonObject);
            } else if (DESTINATION_MANAGER_SEARCH_MAP.typeString.equals(type))
            {
                destinationAction = new DestinationActionSearchMap();
                destinationAction.setDestinationJsonObject(jsonObject);
            } else if (DESTINATION_MANAGER_EVENT.typeString.equals(type))
            {
                destinationAction = new DestinationActionEvent();
                destinationAction.setDestinationJsonObject(jsonObject);
            }
            else if (DESTINATION_MANAGER_URL.typeString.equals(type)){
                destinationAction = new DestinationActionUrl();
                destinationAction.setDestinationJsonObject(jsonObject);

            }

            else if (DESTINATION_MANAGER_WALLET.typeString.equals(type)){
                destinationAction = new DestinationActionWallet();
                destinationAction.setDestinationJsonObject(jsonObject);
            }

            else if (DESTINATION_MANAGER_ACHIEVEMENTS.typeString.equals(type)){
                destinationAction = new DestinationActionAchievements();
                destinationAction.setDestinationJsonObject(jsonObject);
            }

            else if (DESTINATION_MANAGER_COMMENT.typeString.equals(type)){
                destinationAction = new DestinationActionComment();
                destinationAction.setDestinationJsonObject(jsonObject);
            }
            else if (DESTINATION_MANAGER_CATEGORY_LANDING.typeString.equals(type))
            {
                destinationAction = new DestinationActionCategoryLanding();
                destinationAction.setDestinationJsonObject(jsonObject);
            }

            else if (DESTINATION_MANAGER_DUNRO360.typeString.equals(type))
            {
                destinationAction = new DestinationActionDunro360();
                destinationAction.setDestinationJsonObject(jsonObject);
            }
            else if (DESTINATION_MANAGER_LANDING.typeString.equals(type))
            {
                destinationAction = new DestinationActionLanding();
                destinationAction.setDestinationJsonObject(jsonObject);
            }
            // Null here means the type was missing or matched no constant.
            return destinationAction;
        }
    }
}
