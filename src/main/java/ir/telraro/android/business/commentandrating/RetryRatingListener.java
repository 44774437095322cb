package ir.telraro.android.business.commentandrating;

import android.view.View;

/**
 * Retry action for a failed rating request. It posts the same answers again, read from the intent.
 */
final class FinishedRatingActivity$sendResultAndAnimate$1$onError$1 implements View.OnClickListener {
    final FinishedRatingActivity$sendResultAndAnimate$1 this$0;

    FinishedRatingActivity$sendResultAndAnimate$1$onError$1(FinishedRatingActivity$sendResultAndAnimate$1 subscriber) {
        this$0 = subscriber;
    }

    @Override
    public final void onClick(View view) {
        this$0.this$0.sendResultAndAnimate();
    }
}
