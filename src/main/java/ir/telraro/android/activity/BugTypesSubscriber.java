/*
 * Handles the response to the bug-type request that ReportProblemActivity.populateSpinner starts.
 * On success or failure it hides the loading widget and clears the activity's isBusy flag, so that
 * another request can start. On success it rebuilds the activity's bugTypes list from the "data"
 * field and has the activity refill its spinner. On error it shows a snackbar whose retry action
 * is built around this subscriber.
 */
package ir.telraro.android.activity;

import ir.telraro.android.R;
import ir.telraro.android.network.JsonSubscriber;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.android.view.LoadingRetryWidget;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BugTypesSubscriber implements JsonSubscriber {
   final ReportProblemActivity activity;

   BugTypesSubscriber(ReportProblemActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCompleted() {
   }

   @Override
   public void onError(Throwable e) {
      ((LoadingRetryWidget)this.activity.findViewById(R.id.wLoadRetry)).hideLoading();
      // While isBusy is true, populateSpinner does nothing, so this flag must be cleared before a
      // retry can send again.
      this.activity.isBusy = false;
      ((CustomSnackbar)this.activity.findViewById(R.id.snackbar))
            .make(e, "تلاش مجدد", new RetryBugTypesListener(this), true).show();
   }

   @Override
   public void onNext(JSONObject json) {
      ((LoadingRetryWidget)this.activity.findViewById(R.id.wLoadRetry)).hideLoading();
      this.activity.isBusy = false;
      try {
         if(json.has("data")) {
            JSONArray array = new JSONArray(json.getString("data"));
            // A new list replaces the old one, so a retry never adds duplicates. A two-element
            // array gives last = 1, and the loop handles index 0 and then 1. An empty array gives
            // last = -1, skips the loop and leaves an empty list.
            this.activity.bugTypes = new ArrayList<>();
            int last = array.length() - 1;
            if(0 <= last) {
               int index = 0;

               while(true) {
                  JSONObject obj = array.getJSONObject(index);
                  ReportProblemActivity.BugType type = new ReportProblemActivity.BugType();
                  type.setId(obj.getString("id"));
                  type.setTitle(obj.getString("title"));
                  this.activity.bugTypes.add(type);
                  if(index == last) {
                     break;
                  }

                  ++index;
               }
            }

            // Reached only if every entry had an id and a title. Any parse failure falls into the
            // empty catch, and the spinner keeps its earlier adapter.
            this.activity.setSpinnerAdapter();
         }
      } catch (Exception e) {
      }
   }
}
