/*
 * Starts the fade-out of the six result views once the rating post succeeds.
 */
package ir.telraro.android.business.commentandrating;

import ir.telraro.android.R;
import ir.telraro.android.view.CustomTextView;
import ir.telraro.android.view.RateWidget;

final class StartFadeOutRunnable implements Runnable {
    final RatingResultSubscriber subscriber;

    StartFadeOutRunnable(RatingResultSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * All six views run the one lazily created fade-out Animation, whose end calls the
     * FadeOutEndListener attached in onCreate and so starts the reveal chain. The progress widget
     * is started first.
     */
    @Override
    public final void run() {
        ((RateWidget) subscriber.activity.findViewById(R.id.progress)).startAnimation(subscriber.activity.getFadeAll());
        ((CustomTextView) subscriber.activity.findViewById(R.id.tv1)).startAnimation(subscriber.activity.getFadeAll());
        ((CustomTextView) subscriber.activity.findViewById(R.id.tv2)).startAnimation(subscriber.activity.getFadeAll());
        ((CustomTextView) subscriber.activity.findViewById(R.id.tv3)).startAnimation(subscriber.activity.getFadeAll());
        ((CustomTextView) subscriber.activity.findViewById(R.id.btnOk)).startAnimation(subscriber.activity.getFadeAll());
        ((CustomTextView) subscriber.activity.findViewById(R.id.btnCancel)).startAnimation(subscriber.activity.getFadeAll());
    }
}
