/*
 * A bottom sheet base class whose dialog content is the view returned by the subclass's
 * onBindView, attached when the framework sets up the dialog.
 */
package ir.telraro.dunro.core

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    abstract fun onBindView(): View

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.setContentView(onBindView())
    }
}
