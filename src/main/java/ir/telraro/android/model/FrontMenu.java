/*
 * Builds the three-column grid of front menu items from JSON kept in preferences under
 * LATEST_FRONT_MENU, falling back to a bundled default string resource. getMenuView prefers the
 * saved menu and builds a fresh grid on each call, while getDefaultMenuView builds its grid once
 * and caches it. Both refill the shared items list from whichever JSON they parse.
 * saveLatestMenuJSON stores new menu text for later calls to read.
 */
package ir.telraro.android.model;

import android.content.Context;

import ir.telraro.android.R;
import ir.telraro.android.util.PrefsHelper;
import ir.telraro.android.view.MenuGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Front menu Model
 */
public class FrontMenu {
    public static final String LATEST_FRONT_MENU = "LATEST_FRONT_MENU";
    private final int GRID_NUMBER_OF_COLUMNS =3;
    /**
     * Replaced by each successful parse, so it reflects the most recently parsed menu.
     */
    private ArrayList<FrontMenuItem> items=new ArrayList<>();
    private MenuGridView defaultMenuView;
    private MenuGridView updatedMenuView;

    private MenuGridView createDefaultMenuView(Context context) {
        // A saved menu always wins. The bundled default_menu_json is used when nothing has
        // been saved or the saved menu cannot be parsed.
        String jsonString = PrefsHelper.getInstance(context).getString(LATEST_FRONT_MENU)==null?context.getString(R.string.default_menu_json):PrefsHelper.getInstance(context).getString(LATEST_FRONT_MENU);
        try {
            // If the bundled JSON also fails to parse, the outer catch shows an empty grid and
            // leaves items as it was.
            try {
                items = FrontMenuItem.fromJsonArray(new JSONArray(jsonString));
            }catch (JSONException e){
                e.printStackTrace();
                items = FrontMenuItem.fromJsonArray(new JSONArray(context.getString(R.string.default_menu_json)));
            }
            defaultMenuView = new MenuGridView(context,GRID_NUMBER_OF_COLUMNS);
            List<MenuGridView.GridItem> menuItems=new ArrayList<>();
            menuItems.addAll(items);
            defaultMenuView.setItems(menuItems);
        }catch (JSONException e){

            e.printStackTrace();
            defaultMenuView = new MenuGridView(context,GRID_NUMBER_OF_COLUMNS);
            defaultMenuView.setItems(new ArrayList<MenuGridView.GridItem>());
        }
        return defaultMenuView;
    }

    public static JSONArray getLatestMenuJSON(Context context) {
        PrefsHelper appPreferences = PrefsHelper.getInstance(context);

        String latestJsonMenu = null;
        try {
            latestJsonMenu = appPreferences.getString(LATEST_FRONT_MENU);
            // Returns null both when nothing is saved and when the saved text is not a JSON array.
            return latestJsonMenu == null ? null : new JSONArray(latestJsonMenu.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void saveLatestMenuJSON(Context context,String jsonString){
        // Stores the text as-is without parsing it; readers skip text that fails to parse, and
        // null is ignored so an existing menu is kept.
        if (jsonString!=null)
            PrefsHelper.getInstance(context).putString(LATEST_FRONT_MENU,jsonString);
    }

    public MenuGridView getDefaultMenuView(Context context) {
        // Built on the first call only, so later calls reuse that view and ignore their context
        // argument.
        if (defaultMenuView ==null)
            defaultMenuView =createDefaultMenuView(context);
        return defaultMenuView;
    }

    public ArrayList<FrontMenuItem> getItems() {
        return items;
    }

    public MenuGridView getMenuView(Context context){
        // Reads and parses the saved JSON twice; any parse failure, including a missing key in one
        // item, returns the cached default view instead.
        if (getLatestMenuJSON(context)!=null){

            try {
                items = FrontMenuItem.fromJsonArray(FrontMenu.getLatestMenuJSON(context));
                updatedMenuView = new MenuGridView(context,GRID_NUMBER_OF_COLUMNS);
                List<MenuGridView.GridItem> menuItems=new ArrayList<>();
                menuItems.addAll(items);
                updatedMenuView.setItems(menuItems);
                return updatedMenuView;
            }catch (JSONException e){
                e.printStackTrace();
            }

        }

        return getDefaultMenuView(context);
    }
}
