/*
 * Closes the AlertDialog behind a MessageDialog when its button is clicked, and does nothing if
 * getDialog returns null.
 */
package ir.telraro.android.activity;

import android.app.AlertDialog;
import android.view.View;

import ir.telraro.android.dialog.MessageDialog;

final class DismissRejectionListener implements View.OnClickListener {
   final MessageDialog dialog;

   DismissRejectionListener(MessageDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      AlertDialog alertDialog = this.dialog.getDialog();
      if(alertDialog != null) {
         alertDialog.dismiss();
      }

   }
}
