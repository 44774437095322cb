/*
 * Click handler for retrying: it makes the subscriber's activity fill its spinner again through
 * populateSpinner.
 */
package ir.telraro.android.activity;

import android.view.View;

final class RetryBugTypesListener implements View.OnClickListener {
   final BugTypesSubscriber subscriber;

   RetryBugTypesListener(BugTypesSubscriber subscriber) {
      this.subscriber = subscriber;
   }

   @Override
   public final void onClick(View view) {
      this.subscriber.activity.populateSpinner();
   }
}
