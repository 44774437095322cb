/*
 * Represents one entry in a menu grid, tied to a parent FrontMenuItem, and builds its own view
 * when asked. getView inflates the item layout, shows the title and puts a gray placeholder in the
 * icon. It then replaces the placeholder with a bundled asset icon if one exists, and finally asks
 * the app's image loader to fetch the remote icon. Clicks on the view are forwarded to whatever
 * listener is set when the click happens. The two view fields point only at the most recently
 * built view, which getImage reads.
 */
package ir.telraro.android.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import ir.telraro.android.KtApp;
import ir.telraro.android.R;
import ir.telraro.android.network.API;
import ir.telraro.android.view.CustomTextView;
import ir.telraro.android.view.MenuGridView;

public class SubmenuItem implements MenuGridView.GridItem {

    /**
     * Overwritten on every getView call, so it refers to the latest inflated view only.
     */
    ImageView ivMenuIcon;
    CustomTextView tvTitle;
    public FrontMenuItem parent;
    private String title;
    private String searchString;
    private String iconString;
    private View.OnClickListener onClickListener;

    public SubmenuItem(FrontMenuItem parent, String title, String searchString, String iconName) {
        setTitle(title);

        this.searchString = searchString;
        this.iconString = iconName;
        this.parent = parent;
    }

    /**
     * Opens defaults/<iconName>.png from the app assets. Any failure, such as a missing file,
     * leaves the current drawable in place, and the stream is closed either way.
     */
    private void setOfflineIcon(Context context, String iconName) {
        InputStream is = null;
        try {
            is = context.getAssets().open("defaults/" + iconName + ".png");
            Drawable drawable = Drawable.createFromStream(is, null);
            ivMenuIcon.setImageDrawable(drawable);
        } catch (Exception e) {
            // no bundled icon; the placeholder stays
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
    }


    /**
     * Reads the icon of the last built view, so getView must run first or ivMenuIcon is still null
     * and this throws a NullPointerException.
     */
    public Drawable getImage() {
        return ivMenuIcon.getDrawable();
    }

    public String getSearchString() {
        return searchString;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public View getView(final Context context) {
        View menuItemView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.menu_item, null);

        tvTitle = (CustomTextView) menuItemView.findViewById(R.id.tvTitle);
        ivMenuIcon = (ImageView) menuItemView.findViewById(R.id.ivMenuIcon);

        tvTitle.setText(title);
        ivMenuIcon.setImageResource(R.drawable.placeholder_gray);
        setOfflineIcon(context, iconString);

        final String iconUrl = API.getDefault().iconUrlPrefix + iconString + API.getDefault().iconUrlSuffix;
        // The context is cast to Activity here, so getView needs an Activity context whenever
        // iconString is non-null.
        if (iconString != null)
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The icon is cached on disk but not in memory and drawn with a rounded
                    // displayer; the gray placeholder is shown while it loads.
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .cacheOnDisk(true)
                            .cacheInMemory(false)
                            .showImageOnLoading(R.drawable.placeholder_gray)
                            .displayer(new RoundedBitmapDisplayer(200))
                            .build();
                    KtApp.getImageLoader(context).displayImage(iconUrl, ivMenuIcon, options);
                }
            });


        // The listener field is read on each click, so setOnClickListener works whether it is
        // called before or after getView.
        menuItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null)
                    onClickListener.onClick(v);
            }
        });

        return menuItemView;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
