package ir.telraro.android.business.commentandrating;

import ir.telraro.android.R;
import ir.telraro.android.view.CustomTextView;
import ir.telraro.android.view.RateWidget;

/**
 * Starts the fade-out on all six views with one shared Animation. Its listener, set in
 * setupAnimationListener, starts the fade-in chain when it ends.
 */
final class FinishedRatingActivity$sendResultAndAnimate$1$onNext$1 implements Runnable {
    final FinishedRatingActivity$sendResultAndAnimate$1 this$0;

    FinishedRatingActivity$sendResultAndAnimate$1$onNext$1(FinishedRatingActivity$sendResultAndAnimate$1 subscriber) {
        this$0 = subscriber;
    }

    @Override
    public final void run() {
        ((RateWidget) this$0.this$0.findViewById(R.id.progress)).startAnimation(this$0.this$0.getFadeAll());
        ((CustomTextView) this$0.this$0.findViewById(R.id.tv1)).startAnimation(this$0.this$0.getFadeAll());
        ((CustomTextView) this$0.this$0.findViewById(R.id.tv2)).startAnimation(this$0.this$0.getFadeAll());
        ((CustomTextView) this$0.this$0.findViewById(R.id.tv3)).startAnimation(this$0.this$0.getFadeAll());
        ((CustomTextView) this$0.this$0.findViewById(R.id.btnOk)).startAnimation(this$0.this$0.getFadeAll());
        ((CustomTextView) this$0.this$0.findViewById(R.id.btnCancel)).startAnimation(this$0.this$0.getFadeAll());
    }
}
