/*
 * Holds one user's reliability, credibility and popularity scores for a page, plus a flag saying
 * the user has rated it. Only the JSON constructor sets that flag to true without a setter call.
 */
package ir.telraro.android.user;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserRate {
    private int credible;

    private int popularity;

    private int reliable;

    private boolean userHasRateForThisPage;

    private UserRate() {
    }

    /**
     * Each score arrives as a JSON string and is parsed to int. A missing key throws
     * JSONException, and text that is not a whole number makes Integer.valueOf throw
     * NumberFormatException.
     */
    public UserRate(JSONObject jsonObject) throws JSONException {
        this.reliable = Integer.valueOf(jsonObject.getString("reliability")).intValue();
        this.credible = Integer.valueOf(jsonObject.getString("credibility")).intValue();
        this.popularity = Integer.valueOf(jsonObject.getString("popularity")).intValue();
        this.userHasRateForThisPage = true;
    }

    public final int getCredible() {
        return this.credible;
    }

    public final int getPopularity() {
        return this.popularity;
    }

    public final int getReliable() {
        return this.reliable;
    }

    public final boolean getUserHasRateForThisPage() {
        return this.userHasRateForThisPage;
    }

    public final void setCredible(int credible) {
        this.credible = credible;
    }

    public final void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public final void setReliable(int reliable) {
        this.reliable = reliable;
    }

    public final void setUserHasRateForThisPage(boolean userHasRateForThisPage) {
        this.userHasRateForThisPage = userHasRateForThisPage;
    }

    /**
     * The order is popularity, reliability, credibility, not field order: reliability 4,
     * credibility 3 and popularity 5 give [5, 4, 3].
     */
    public final int[] toList() {
        return new int[]{this.popularity, this.reliable, this.credible};
    }
}
