/*
 * Closes the given dialog when its button is tapped. The tapped view is not used.
 */
package ir.telraro.android.activity

import android.view.View
import ir.telraro.android.dialog.DialogStylizer

class ShowMessageClickListener(private val dialog: DialogStylizer) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.cancel()
    }
}
