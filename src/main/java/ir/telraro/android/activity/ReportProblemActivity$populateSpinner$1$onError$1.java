package ir.telraro.android.activity;

import android.view.View;

/**
 * Retry action from the load error snackbar. isBusy is already false here, so populateSpinner
 * starts a new request.
 */
final class ReportProblemActivity$populateSpinner$1$onError$1 implements View.OnClickListener {
   final ReportProblemActivity$populateSpinner$1 this$0;

   ReportProblemActivity$populateSpinner$1$onError$1(ReportProblemActivity$populateSpinner$1 subscriber) {
      this.this$0 = subscriber;
   }

   @Override
   public final void onClick(View view) {
      this.this$0.activity$inlined.populateSpinner();
   }
}
