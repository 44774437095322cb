/*
 * Runs the last step of the result screen's reveal chain. When the buttons' fade-in ends, it folds
 * the user's three answers into the page's rating averages and draws them on the progress widget.
 * It reaches the activity through the listeners that led here (texts, then widget, then fade-out).
 * It reads the page_rates JSON and the has_user_rated and user_rate extras from the activity's
 * intent. The new count and averages are written back to the activity's fields and to its
 * newRateJson, which the OK button later forwards as page_rates.
 */
package ir.telraro.android.business.commentandrating;

import android.view.animation.Animation;

import ir.telraro.android.R;
import ir.telraro.android.user.User;
import ir.telraro.android.view.RateWidget;

import org.json.JSONException;
import org.json.JSONObject;

public final class ButtonsFadeInEndListener
        implements Animation.AnimationListener {
    final TextsFadeInEndListener textsFadeInEnd;

    ButtonsFadeInEndListener(TextsFadeInEndListener listener) {
        textsFadeInEnd = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int fullProgress = 100;
        int hasRated = 0;
        String stringExtra = textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getIntent().getStringExtra("page_rates");
        if (stringExtra != null) {
            try {
                JSONObject pageRates = new JSONObject(stringExtra);
                // count is read as text and then parsed, so it works whether it is stored as a
                // JSON number or a string, as long as its text is a plain integer.
                Integer count = Integer.valueOf(pageRates.getString("count"));
                int oldCount = count;
                Double credibility = pageRates.getDouble("credibility");
                Double reliability = pageRates.getDouble("reliability");
                Double popularity = pageRates.getDouble("popularity");
                // -1 marks "no earlier answer"; it is only replaced when the intent says the user
                // already rated this page.
                int[] userRate = {-1, -1, -1};
                int newCount;
                // An earlier vote keeps the count unchanged. A new vote adds one and flags the
                // user data as updated.
                if (textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getIntent().getBooleanExtra("has_user_rated", false)) {
                    userRate = textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getIntent().getIntArrayExtra("user_rate");
                    newCount = oldCount;
                    hasRated = 1;
                } else {
                    User.Companion.setHasUserUpdated(true);
                    newCount = oldCount + 1;
                }
                Double newCredibility;
                if (hasRated != 0) {
                    // Replace the user's previous answers in the averages
                    if (userRate[0] != textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewAnswers()[0]) {
                        // Swapping one answer in a mean of oldCount votes shifts it by (new - old)
                        // / oldCount. For example, a mean of 0.5 over 4 votes with an answer
                        // changed from 0 to 1 gives 0.5 + 1/4 - 0/4 = 0.75. An unchanged answer
                        // leaves its mean as it is.
                        popularity = popularity + (float) textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewAnswers()[0] / oldCount
                                - (float) userRate[0] / oldCount;
                    }
                    if (userRate[1] != textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewAnswers()[1]) {
                        reliability = reliability + (float) textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewAnswers()[1] / oldCount
                                - (float) userRate[1] / oldCount;
                    }
                    newCredibility = userRate[2] != textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewAnswers()[2]
                            ? Double.valueOf(credibility.doubleValue()
                            + (float) textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewAnswers()[2] / oldCount
                            - (float) userRate[2] / oldCount) : credibility;
                } else {
                    // Add the user's answers as a new vote
                    popularity = (oldCount * popularity + (float) textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewAnswers()[0]) / newCount;
                    // Each mean becomes (oldCount * mean + answer) / newCount. For example, 4
                    // votes averaging 0.5 plus an answer of 1 gives (2 + 1) / 5 = 0.6.
                    reliability = (reliability * oldCount + (float) textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewAnswers()[1]) / newCount;
                    newCredibility = (oldCount * credibility + (float) textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewAnswers()[2]) / newCount;
                }
                // The bar is redrawn only when the new count is above the activity's minimum vote
                // count, but the averages are stored below either way. Means are scaled to percent
                // and truncated, so 0.6 draws as 60.
                if (newCount > textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getMinVoteCount()) {
                    ((RateWidget) textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.findViewById(R.id.progress))
                            .setProgressMultipleWithAnimate((int) (popularity * 100), (int) (reliability * 100), (int) (newCredibility * 100));
                }
                textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.setNewCount(newCount);
                textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.setNewPopularity(popularity);
                textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.setNewReliability(reliability);
                textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.setNewCredibility(newCredibility);
                // newRateJson carries the same numbers in the page_rates shape read above, so it
                // can be fed back in as page_rates.
                textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewRateJson().put("count", newCount);
                textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewRateJson().put("popularity", popularity.doubleValue());
                textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewRateJson().put("reliability", reliability.doubleValue());
                textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewRateJson().put("credibility", newCredibility.doubleValue());
            } catch (JSONException e) {
                // A malformed page_rates or a failing put jumps here, and the remaining steps of
                // the merge are not done.
                e.printStackTrace();
            }
        } else {
            try {
                // Without page_rates this is the page's first vote, so the count is 1 and each
                // average is the raw answer. The bar shows 100 for an answer of 1 and 0 for
                // anything else, whatever the minimum vote count is.
                textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewRateJson().put("count", 1);
                textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewRateJson()
                        .put("popularity", textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewAnswers()[0]);
                textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewRateJson()
                        .put("reliability", textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewAnswers()[1]);
                textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewRateJson()
                        .put("credibility", textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewAnswers()[2]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((RateWidget) textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.findViewById(R.id.progress))
                    .setProgressMultipleWithAnimate(textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewAnswers()[0] == 1 ? 100 : 0,
                    textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewAnswers()[1] == 1 ? 100 : 0,
                    textsFadeInEnd.widgetFadeInEnd.fadeOutEnd.activity.getNewAnswers()[2] != 1 ? 0 : fullProgress);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
