/*
 * Snackbar action that reruns the logged-in user lookup after it failed, reaching the activity
 * through the observer.
 */
package ir.telraro.android.business.commentandrating;

import android.view.View;

final class RetryUserLookupListener implements View.OnClickListener {
    final LoggedInUserObserver observer;

    RetryUserLookupListener(LoggedInUserObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onClick(View view) {
        observer.activity.getLoggedInUser();
    }
}
