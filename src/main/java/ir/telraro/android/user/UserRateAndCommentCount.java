/*
 * Carries a rate count and a comment count read from JSON text. Callers build it through the
 * shared Companion instance, whose fromJsonString fills both fields on a new object.
 */
package ir.telraro.android.user;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserRateAndCommentCount {
    public static final Companion Companion = new Companion();
    private int commentCount;
    private int rateCount;

    public final int getCommentCount() {
        return commentCount;
    }

    public final int getRateCount() {
        return rateCount;
    }

    public final void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public final void setRateCount(int rateCount) {
        this.rateCount = rateCount;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Malformed text or a missing rateCount or commentCount key throws JSONException before
         * the return, so no half-filled object is handed back.
         */
        public final UserRateAndCommentCount fromJsonString(String jsonString) throws JSONException {
            JSONObject jsonObject = new JSONObject(jsonString);
            UserRateAndCommentCount userRateAndCommentCount = new UserRateAndCommentCount();
            userRateAndCommentCount.setRateCount(jsonObject.getInt("rateCount"));
            userRateAndCommentCount.setCommentCount(jsonObject.getInt("commentCount"));
            return userRateAndCommentCount;
        }
    }
}
