/*
 * Receives the result of the logged-in user lookup for the result screen. A user posts the
 * answers, no user opens login, and an error offers a retry.
 */
package ir.telraro.android.business.commentandrating;

import android.view.View;

import ir.telraro.android.R;
import ir.telraro.android.user.User;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.android.view.LoadingRetryWidget;

import rx.Observer;

public final class LoggedInUserObserver implements Observer<User> {
    final FinishedRatingActivity activity;

    LoggedInUserObserver(FinishedRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {}

    /**
     * Hides loading and shows a snackbar whose action reruns getLoggedInUser through
     * RetryUserLookupListener.
     */
    @Override
    public void onError(Throwable e) {
        ((LoadingRetryWidget) activity.findViewById(R.id.wLoadRetry)).hideLoading();
        ((CustomSnackbar) activity.findViewById(R.id.snackbar))
                .make(e, "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f",
                new RetryUserLookupListener(this), true).show();
    }

    @Override
    public void onNext(User user) {
        // A null user is treated as logged out, and loading is hidden before the login screen
        // opens.
        if (user == null) {
            ((LoadingRetryWidget) activity.findViewById(R.id.wLoadRetry)).hideLoading();
            activity.startLoginActivity();
        } else {
            activity.sendResultAndAnimate();
        }
    }
}
