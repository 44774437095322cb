/*
 * A list dialog for one card's view: item 0 saves and item 1 shares, and both are given the view
 * set by setItemView. The listener and the view are plain fields set before showing.
 */
package ir.telraro.android.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * The choices for one wallet card: save its picture to the gallery, share it, or cancel; the
 * listener does the work on the card's view.
 */
class ShareDialog : DialogFragment() {

    interface ShareListener {
        fun onWSASCancelClick()
        fun onWSASSaveToGalleryClick(mView: View)
        fun onWSASShareItemClick(mView: View)
    }

    private var listener: ShareListener? = null
    private var itemView: View? = null

    fun setListener(listener: ShareListener) {
        this.listener = listener
    }

    fun setItemView(view: View) {
        this.itemView = view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                    .setItems(arrayOf("ذخیره در گالری", "اشتراک\u200cگذاری")) { _, which ->
                        val view = itemView ?: return@setItems
                        // Tapping an item closes the dialog through AlertDialog itself; with no
                        // view set, the tap only closes it.
                        if (which == 0) listener?.onWSASSaveToGalleryClick(view) else listener?.onWSASShareItemClick(view)
                    }
                    .setNegativeButton("انصراف") { _, _ -> listener?.onWSASCancelClick() }
                    .create()

    override fun onCancel(dialog: DialogInterface) {
        // Back or an outside tap also reports cancel. The negative button dismisses rather than
        // cancels, so cancel is reported once.
        super.onCancel(dialog)
        listener?.onWSASCancelClick()
    }
}
