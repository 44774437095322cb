/*
 * Handles the reply to posting the rating answers. Success starts the result views' fade-out, and
 * failure offers a resend.
 */
package ir.telraro.android.business.commentandrating;

import android.os.Handler;
import android.view.View;

import ir.telraro.android.R;
import ir.telraro.android.network.JsonSubscriber;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.android.view.LoadingRetryWidget;

import org.json.JSONObject;

public final class RatingResultSubscriber implements JsonSubscriber {
    final FinishedRatingActivity activity;

    RatingResultSubscriber(FinishedRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {}

    /**
     * The snackbar action resends through RetryRatingListener, which calls sendResultAndAnimate
     * again.
     */
    @Override
    public void onError(Throwable e) {
        ((LoadingRetryWidget) activity.findViewById(R.id.wLoadRetry)).hideLoading();
        ((CustomSnackbar) activity.findViewById(R.id.snackbar))
                .make(e, "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f",
                new RetryRatingListener(this), true).show();
    }

    @Override
    public void onNext(JSONObject json) {
        ((LoadingRetryWidget) activity.findViewById(R.id.wLoadRetry)).hideLoading();
        // The response body is not read. The fade-out starts 100 ms after loading is hidden, on a
        // Handler bound to the calling thread's looper.
        new Handler().postDelayed(new StartFadeOutRunnable(this), 100L);
    }
}
