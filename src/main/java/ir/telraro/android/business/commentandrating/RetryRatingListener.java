/*
 * Snackbar action that resends the rating answers after a failed post, reaching the activity
 * through the subscriber that created it.
 */
package ir.telraro.android.business.commentandrating;

import android.view.View;

final class RetryRatingListener implements View.OnClickListener {
    final RatingResultSubscriber subscriber;

    RetryRatingListener(RatingResultSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onClick(View view) {
        subscriber.activity.sendResultAndAnimate();
    }
}
