/*
 * Click listener that cancels the dialog held by the given stylizer, whichever view was clicked.
 */
package ir.telraro.dunro.ui.business.viewmodel

import android.view.View
import ir.telraro.android.dialog.DialogStylizer

internal class DialogCancelClickListener(
        private val stylizer: DialogStylizer
) : View.OnClickListener {
    override fun onClick(v: View?) = stylizer.cancel()
}
