/*
 * Closes the message dialog when its button is clicked and does nothing else.
 */
package ir.telraro.android.activity

import android.view.View
import ir.telraro.android.dialog.DialogStylizer

internal class MessageDismissListener(private val dialog: DialogStylizer) : View.OnClickListener {

  override fun onClick(v: View) {
    dialog.cancel()
  }
}
