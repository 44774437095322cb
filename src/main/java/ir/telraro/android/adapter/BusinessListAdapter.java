/*
 * Builds list rows in code. Each row is a vertical LinearLayout of three TextViews, reused through
 * convertView and filled from the Business at that position. The third line shows the rounded
 * distance from the point given to the constructor, or is left empty when the business has no
 * coordinates.
 */
package ir.telraro.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ir.telraro.android.model.Business;
import ir.telraro.android.util.Util;

/**
 * Rows of businesses: title, address and the distance from the given point.
 */
public class BusinessListAdapter extends BaseAdapter {

    /** What the list is for; SEARCH_FOR_NEARBY_CAREERS lists the places near a point. */
    public enum Type {
        SEARCH_FOR_NEARBY_CAREERS
    }

    private final Context context;
    /**
     * Kept by reference. Changes the caller makes to this list show in the rows after
     * notifyDataSetChanged.
     */
    private final ArrayList<Business> businesses;
    private final double latitude;
    private final double longitude;
    private Type type = Type.SEARCH_FOR_NEARBY_CAREERS;

    public BusinessListAdapter(Context context, ArrayList<Business> businesses, double latitude, double longitude) {
        this.context = context;
        this.businesses = businesses;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        return businesses.size();
    }

    @Override
    public Business getItem(int position) {
        return businesses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow positions, not businesses.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is taken to be one this adapter built, with its three TextViews in order:
        // title, address, distance.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < 3; i++) row.addView(new TextView(context));
        }
        Business business = getItem(position);
        ((TextView) row.getChildAt(0)).setText(business.getTitle());
        ((TextView) row.getChildAt(1)).setText(business.getAddress());
        String distance = "";
        // Coordinates are strings. Both must be non-null and must parse as doubles; a value such
        // as "35.7" parses to 35.7, and text that does not parse throws NumberFormatException.
        if (business.getLat() != null && business.getLng() != null) {
            // Util.getDistance gets the two latitudes first and then the two longitudes.
            // Math.round turns the result into a whole number, so 152.6 shows as 153, followed by
            // the unit text.
            distance = Math.round(Util.getDistance(latitude, Double.parseDouble(business.getLat()),
                    longitude, Double.parseDouble(business.getLng()))) + " متر";
        }
        ((TextView) row.getChildAt(2)).setText(distance);
        return row;
    }
}
