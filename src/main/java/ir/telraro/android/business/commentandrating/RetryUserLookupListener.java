package ir.telraro.android.business.commentandrating;

import android.view.View;

/**
 * Retry action for a failed user lookup. It repeats the whole lookup, loader included.
 */
final class FinishedRatingActivity$getLoggedInUser$1$onError$1 implements View.OnClickListener {
    final FinishedRatingActivity$getLoggedInUser$1 this$0;

    FinishedRatingActivity$getLoggedInUser$1$onError$1(FinishedRatingActivity$getLoggedInUser$1 observer) {
        this$0 = observer;
    }

    @Override
    public final void onClick(View view) {
        this$0.this$0.getLoggedInUser();
    }
}
