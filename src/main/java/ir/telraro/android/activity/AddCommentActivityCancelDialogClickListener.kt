/*
 * Cancels the given DialogStylizer when its view is tapped, whichever view is passed in.
 */
package ir.telraro.android.activity

import android.view.View
import ir.telraro.android.dialog.DialogStylizer

internal class AddCommentActivityCancelDialogClickListener(
    private val dialog: DialogStylizer
) : View.OnClickListener {
    public override fun onClick(v: View?) {
        dialog.cancel()
    }

}
