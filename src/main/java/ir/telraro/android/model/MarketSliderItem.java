/*
 * Parses one slide of the market slider, made of a price, an image URL and a self link, from JSON.
 */
package ir.telraro.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class MarketSliderItem {
    private int cost;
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

    /**
     * cost and imageUrl are required. An absent "_links" leaves self empty, but a present "_links"
     * without "self" throws JSONException. Fields are overwritten in place, and this is returned
     * for chaining.
     */
    public final MarketSliderItem parse(JSONObject json) throws JSONException {
        cost = json.getInt("cost");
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
}
