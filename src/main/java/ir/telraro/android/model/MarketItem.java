/*
 * Base for market products: parse() fills display colors, text, price, the buyer's balance state,
 * a buy link and related bundle coupons from one JSON object. Most fields tolerate absent or null
 * values by becoming empty strings, while "_links" is mandatory. The product type is never read
 * from JSON; it stays NONE until setType is called.
 */
package ir.telraro.android.model;

import ir.telraro.android.util.ActivityUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MarketItem {
    private int cost;
    private CurrentUser currentUser;
    /**
     * These defaults hold only until parse runs, which replaces them with "" when the key is
     * absent or null.
     */
    private String backgroundColor = "#FFFFFF";
    private String textColor = "#000000";
    private String description = "";
    private String title = "";
    private String imageUrl = "";
    /**
     * Starts empty and only grows: parse appends to it without clearing, so parsing twice into one
     * instance duplicates coupons.
     */
    private ArrayList<MarketBundleItem> relatedCoupons = new ArrayList<>();
    private String buy = "";

    /**
     * Per-user part of a product response; both fields fall back to 0 and false when absent.
     */
    public final class CurrentUser {
        private int balance;
        private boolean shouldCompleteProfile;

        public final int getBalance() {
            return balance;
        }

        public final boolean getShouldCompleteProfile() {
            return shouldCompleteProfile;
        }

        public final CurrentUser parse(JSONObject json) {
            balance = json.optInt("balance");
            shouldCompleteProfile = json.optBoolean("shouldCompleteProfile", false);
            return this;
        }

        public final void setBalance(int balance) {
            this.balance = balance;
        }

        public final void setShouldCompleteProfile(boolean shouldCompleteProfile) {
            this.shouldCompleteProfile = shouldCompleteProfile;
        }
    }

    private ProductTypes type = ProductTypes.NONE;

    public final String getBackgroundColor() {
        return backgroundColor;
    }

    public final String getBuy() {
        return buy;
    }

    public final int getCost() {
        return cost;
    }

    public final CurrentUser getCurrentUser() {
        return currentUser;
    }

    public final String getDescription() {
        return description;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final ArrayList<MarketBundleItem> getRelatedCoupons() {
        return relatedCoupons;
    }

    public final String getTextColor() {
        return textColor;
    }

    public final String getTitle() {
        return title;
    }

    public final ProductTypes getType() {
        return type;
    }

    /**
     * Not final, unlike the accessors, so subclasses may extend it; it returns this for chaining.
     */
    public MarketItem parse(JSONObject json) throws JSONException {
        // value used for any field that is explicitly null in the json
        String fallback = "";
        // isNull is true for both an absent key and JSON null, so either gives the empty fallback,
        // and any other value is coerced to a string. For example {} and {"backgroundColor": null}
        // both yield "", while {"backgroundColor": "#FF0000"} yields "#FF0000".
        String background = !json.isNull("backgroundColor") ? json.optString("backgroundColor", "#FFFFFF") : fallback;
        backgroundColor = background;
        String text = !json.isNull("textColor") ? json.optString("textColor", "#000000") : fallback;
        textColor = text;
        cost = json.optInt("cost", 0);
        CurrentUser user = null;
        // currentUser becomes null when the key is absent or not an object, replacing any earlier
        // value.
        if (json.optJSONObject("currentUser") != null) {
            CurrentUser newUser = new CurrentUser();
            JSONObject userJson = json.getJSONObject("currentUser");
            user = newUser.parse(userJson);
        }
        currentUser = user;
        String descriptionValue = !json.isNull("description") ? json.optString("description", "") : fallback;
        description = descriptionValue;
        String titleValue = !json.isNull("title") ? json.optString("title", "") : fallback;
        title = titleValue;
        String imageValue = !json.isNull("imageUrl") ? json.optString("imageUrl", "") : fallback;
        imageUrl = imageValue;
        // "_links" must be an object or getJSONObject throws, which aborts parse after the earlier
        // fields were already set; a missing "buy" gives an empty string.
        String buyUrl = json.getJSONObject("_links").optString("buy", "");
        buy = buyUrl;
        JSONArray coupons = json.optJSONArray("relatedCoupons");
        if (coupons != null) {
            // Each coupon is parsed as a bundle item, so a coupon missing cost, title or imageUrl
            // throws and leaves the coupons added so far in place.
            JSONObject[] objects = ActivityUtils.toJsonObjectArray(coupons);
            if (objects != null) {
                int i = 0;
                for (int length = objects.length; i < length; i++) {
                    relatedCoupons.add(new MarketBundleItem().parse(objects[i]));
                }
            }
        }
        return this;
    }

    public final void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public final void setBuy(String buy) {
        this.buy = buy;
    }

    public final void setCost(int cost) {
        this.cost = cost;
    }

    public final void setCurrentUser(CurrentUser currentUser) {
        this.currentUser = currentUser;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setRelatedCoupons(ArrayList<MarketBundleItem> relatedCoupons) {
        this.relatedCoupons = relatedCoupons;
    }

    public final void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(ProductTypes type) {
        this.type = type;
    }
}
