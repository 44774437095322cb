/*
 * Creates or edits one user list, which the caller passes through createArguments as a parcelable.
 * onCreateDialog reads that item into selectedItem before the view model is first touched, because
 * Koin builds the view model from listener and selectedItem on first access. When the view model
 * emits closeDialog, or the user cancels, the target fragment gets onActivityResult with
 * REQUEST_CODE and RESULT_CANCELED. UserListsAddEditBusinessDialog uses that call to re-show
 * itself. onResume tracks an update or a create screen depending on whether the item has an id.
 */
package ir.telraro.dunro.ui.userlists.view

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.sendScreenView
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddEditFolderDialogViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class UserListsAddEditFolderDialog : DialogFragment() {
    /**
     * The parameters are evaluated on first access, which happens after the arguments are read;
     * listener is lateinit and must already be set, or that access throws.
     */
    val viewModel: UserListsAddEditFolderDialogViewModel by inject{ parametersOf(listener,selectedItem) }

    lateinit var listener:ListUpdateListener

    /**
     * The empty default stands for creating a new list.
     */
    private var selectedItem = StandardUserListsItemDetailModel()

    /**
     * add item to [UserListsAddEditBusinessDialog]
     * **/

    interface ListUpdateListener{

        fun onItemAdded(item: StandardUserListsItemDetailModel) {}
        fun onItemUpdated(item: StandardUserListsItemDetailModel) {}
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no arguments the empty default stays; arguments lacking EXTRA_DATA throw
        // IllegalArgumentException.
        arguments?.let {
            selectedItem = it.getParcelable(EXTRA_DATA) ?: throw IllegalArgumentException("need user list item")
        }
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.user_lists_add_edit_folder_dialog,
            null,
            false
        )

        /**
         * listen to when view model requests to close dialog
         * **/

        viewModel.closeDialog.subscribe {
            // Closing through dismiss does not call onCancel, so the target is notified here too.
            targetFragment?.onActivityResult(REQUEST_CODE,Activity.RESULT_CANCELED,null)
            dialog?.dismiss()
        }

        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
        val d = AlertDialog.Builder(activity!!)
            .setView(binding.root)
            .create()
        d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        d.setOnShowListener {
            val lp = WindowManager.LayoutParams()
            val window = dialog?.window ?: run {
                dismiss()
                return@setOnShowListener
            }
            lp.copyFrom(window.attributes)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // Stretch the dialog to the full width
            window.attributes = lp
        }
        return d
    }

    override fun onResume() {
        super.onResume()
        // Example: id "" tracks CREATE_NEW_LIST, while id "12" tracks UPDATE_LIST.
        if(selectedItem.id.length>0){
            sendScreenView(activity, PiwikTrackZone.UPDATE_LIST)
        }else{
            sendScreenView(activity, PiwikTrackZone.CREATE_NEW_LIST)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Tells the target fragment to re-show itself when the dialog is cancelled.
        targetFragment?.onActivityResult(REQUEST_CODE,Activity.RESULT_CANCELED,null)
    }

    companion object {
        fun createArguments(item: StandardUserListsItemDetailModel): Bundle {
            return Bundle().apply {
                putParcelable(EXTRA_DATA, item)
            }
        }

        const val EXTRA_DATA = "EXTRA_DATA"

        /**
         * Sent back as requestCode with every close or cancel notification.
         */
        const val REQUEST_CODE = 637
    }
}
