/*
 * Holds one achievement's title, description, two image URLs, achieved flag and creation value,
 * and fills them from a JSON object. parse copies only keys that are present and non-null. Any
 * field whose key is missing keeps its default: empty strings, false, or 0. Fields can also be set
 * one by one through the setters.
 */
package ir.telraro.android.activity;

import org.json.JSONException;
import org.json.JSONObject;

public final class AchievementItem {
    private boolean achieved;
    private long createdAt;
    /**
     * The empty-string defaults mean the string getters never return null unless a setter is given
     * null.
     */
    private String defaultImageUrl = "";
    private String description = "";
    private String imageUrl = "";
    private String title = "";

    public final boolean getAchieved() {
        return this.achieved;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final String getDefaultImageUrl() {
        return this.defaultImageUrl;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setAchieved(boolean achieved) {
        this.achieved = achieved;
    }

    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setDefaultImageUrl(String defaultImageUrl) {
        this.defaultImageUrl = defaultImageUrl;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns this, so a new item can be built and filled in one expression, e.g. new
     * AchievementItem().parse(json). isNull is true for both an absent key and JSON null, so
     * {"title":null} keeps title "". If a value can't be read as boolean or long, getBoolean or
     * getLong throws JSONException to the caller. Fields assigned before that point stay changed.
     */
    public final AchievementItem parse(JSONObject json) throws JSONException {
        if (!json.isNull("title")) {
            this.title = json.getString("title");
        }
        if (!json.isNull("description")) {
            this.description = json.getString("description");
        }
        if (!json.isNull("imageUrl")) {
            this.imageUrl = json.getString("imageUrl");
        }
        if (!json.isNull("defaultImageUrl")) {
            this.defaultImageUrl = json.getString("defaultImageUrl");
        }
        if (!json.isNull("achieved")) {
            this.achieved = json.getBoolean("achieved");
        }
        if (!json.isNull("createdAt")) {
            this.createdAt = json.getLong("createdAt");
        }
        return this;
    }
}
