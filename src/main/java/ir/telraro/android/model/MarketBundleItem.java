/*
 * Parses one market bundle entry, a priced item with a title, image and link, from JSON into
 * mutable fields.
 */
package ir.telraro.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class MarketBundleItem {
    private int cost;
    private String title = "";
    private String imageUrl = "";
    private String self = "";

    public final int getCost() {
        return cost;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getSelf() {
        return self;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * cost, title and imageUrl are required and throw JSONException when missing. "_links" is
     * optional, but if it is present its "self" must exist, so self is empty only when "_links" is
     * absent. Fields are overwritten in place, and the same instance is returned for chaining.
     */
    public final MarketBundleItem parse(JSONObject json) throws JSONException {
        cost = json.getInt("cost");
        String titleValue = json.getString("title");
        title = titleValue;
        String url = json.getString("imageUrl");
        imageUrl = url;
        String selfUrl = "";
        JSONObject links = json.optJSONObject("_links");
        String linkValue = links != null ? links.getString("self") : null;
        if (linkValue != null) {
            selfUrl = linkValue;
        }
        self = selfUrl;
        return this;
    }

    public final void setCost(int cost) {
        this.cost = cost;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setSelf(String self) {
        this.self = self;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
