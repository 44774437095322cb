/*
 * Represents one front menu entry parsed from a JSON object and renders it as a grid cell.
 * fromJsonArray turns the menu array into items. The entry's children array is kept as text and
 * parsed again by each getSubCat accessor. getView inflates the cell, loads the icon over the
 * network, and plays a press animation before passing the click to the listener set with
 * setOnClickListener. That listener may be set before or after the view exists, because it is read
 * only when the animation ends.
 */
package ir.telraro.android.model;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import ir.telraro.android.KtApp;
import ir.telraro.android.R;
import ir.telraro.android.network.API;
import ir.telraro.android.view.CustomTextView;
import ir.telraro.android.view.MenuGridView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FrontMenuItem implements MenuGridView.GridItem {
    String title;
    String search_string;
    String id;
    String parent_id;
    String icon;
    private String subcatJsonArrayString;
    Animation clickedAnim;

    private View.OnClickListener onClickListener;


    /**
     * Every key is read with getString, so a missing key throws JSONException and fails the whole
     * array in fromJsonArray; the icon name comes from the "class" key.
     */
    private static FrontMenuItem fromJson(JSONObject jsonObject) throws JSONException {
        FrontMenuItem frontMenuItem = new FrontMenuItem();
        frontMenuItem.title = jsonObject.getString("title");
        frontMenuItem.search_string = jsonObject.getString("search_string");
        frontMenuItem.id = jsonObject.getString("id");
        frontMenuItem.parent_id = jsonObject.getString("parent_id");
        frontMenuItem.icon = jsonObject.getString("class");
        frontMenuItem.subcatJsonArrayString = jsonObject.getString("children");

        return frontMenuItem;
    }

    public static ArrayList<FrontMenuItem> fromJsonArray(JSONArray jsonArray) throws JSONException {
        ArrayList<FrontMenuItem> frontMenuItems = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            frontMenuItems.add(fromJson(jsonArray.getJSONObject(i)));
        }
        return frontMenuItems;
    }

    public String getIconString() {
        return icon;
    }

    public String getSearchString() {
        return search_string;
    }

    public ArrayList<String> getSubCatIcons() throws JSONException {
        ArrayList<String> strings = new ArrayList<>();

        // Parses the stored children text on every call; the three getSubCat methods walk the same
        // array, so index i in each list belongs to the same child.
        final JSONArray jsonArray = new JSONArray(subcatJsonArrayString);
        for (int i = 0; i < jsonArray.length(); i++) {
            strings.add(jsonArray.getJSONObject(i).getString("class"));
        }
        return strings;
    }

    public ArrayList<String> getSubCatSearchStrings() throws JSONException {
        ArrayList<String> strings = new ArrayList<>();
        final JSONArray jsonArray = new JSONArray(subcatJsonArrayString);
        for (int i = 0; i < jsonArray.length(); i++) {
            strings.add(jsonArray.getJSONObject(i).getString("search_string"));
        }
        return strings;
    }

    public ArrayList<String> getSubCatTitles() throws JSONException {
        ArrayList<String> strings = new ArrayList<>();
        final JSONArray jsonArray = new JSONArray(subcatJsonArrayString);
        for (int i = 0; i < jsonArray.length(); i++) {
            strings.add(jsonArray.getJSONObject(i).getString("title"));
        }
        return strings;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public View getView(final Context context) {
        // Inflated with a null parent, so the caller attaches the view; context must be an
        // Activity because of the runOnUiThread cast below.
        final View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.menu_item, null);
        CustomTextView titleTextView = (CustomTextView) view.findViewById(R.id.menu_item_title_tv);
        final ImageView imageView = (ImageView) view.findViewById(R.id.menu_item_iv);
        // A new animation is loaded on every call and stored in the field that the click handler
        // reads at the moment of the click.
        clickedAnim = AnimationUtils.loadAnimation(context, R.anim.menu_item_clicked_anim);
        titleTextView.setText(title);

        // The icon name sits between the API prefix and suffix, so icon "food" yields prefix +
        // "food" + suffix.
        final String iconUrl = API.getInstance().iconUrlPrefix + icon + API.getInstance().iconUrlSuffix;

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Icons are cached on disk but not in memory, show a gray placeholder while
                // loading, and are drawn with corners rounded by a 200 pixel radius.
                DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                        .cacheOnDisk(true)
                        .cacheInMemory(false)
                        .showImageOnLoading(R.drawable.placeholder_gray)
                        .displayer(new RoundedBitmapDisplayer(200))
                        .build();
                KtApp.getImageLoader(context).displayImage(iconUrl, imageView, displayImageOptions);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                imageView.startAnimation(clickedAnim);
            }
        });

        // the click is reported once the click animation has finished
        clickedAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // With no listener set the animation still plays but nothing is reported; the
                // listener receives the whole inflated cell.
                if (onClickListener != null)
                    onClickListener.onClick(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        return view;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
