/*
 * Click listener that closes its message dialog on any click.
 */
package ir.telraro.android.user

import android.view.View
import ir.telraro.android.dialog.MessageDialog

internal class DismissClickListener(private val dialog : MessageDialog) : View.OnClickListener {

    override fun onClick(view: View?) {

        dialog.dismiss()

    }

}
