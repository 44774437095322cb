/*
 * Shows the lists a business can be saved to, lets the user start a new list, and on dismissal
 * reports whether the business ended up bookmarked. onCreateDialog reads the title and uuid that
 * createArguments stores into the view model, sets up the adapter and binds the layout. It also
 * subscribes to the view model's open and close events. Opening a new list hides this dialog and
 * makes it the child dialog's target fragment, and the child re-shows it through onActivityResult.
 * onDismiss scans the adapter items for the uuid and calls either onItemAdded or onItemDeleted on
 * listener.
 */
package ir.telraro.dunro.ui.userlists.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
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
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.PiwikTrackZone
import ir.telraro.android.sendScreenView
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel
import ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddEditBusinessDialogViewModel
import org.koin.android.ext.android.inject

class UserListsAddEditBusinessDialog : DialogFragment() {
    /**
     * Koin injects this lazily; title and uuid must be assigned before setupAdapter runs.
     */
    val viewModel: UserListsAddEditBusinessDialogViewModel by inject()

    /**
     * onDismiss calls this unconditionally, so it must be set before the dialog is dismissed, or
     * the lateinit access throws.
     */
    lateinit var listener:ListUpdateListener

    /**
     * UserListsAddEditFolderDialog calls this on its target when it closes or is cancelled; it
     * re-shows the dialog hidden when that child was opened, whatever the code and result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        dialog?.show()
    }

    @SuppressLint("CheckResult")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The child's new list is handed to viewModel.addItemToList so it appears among this
        // dialog's lists.
        viewModel.onOpenAddDialogClicked.subscribe {
            sendTrack(PiwikTrackCategory.ADD_BUSINESS_TO_WISHLIST,PiwikTrackAction.ADD_BUSINESS_TO_WISHLIST_CREATE_NEW_LIST,null,0,viewModel.uuid)
            val dialog = UserListsAddEditFolderDialog()
            dialog.listener = object : UserListsAddEditFolderDialog.ListUpdateListener {
                override fun onItemAdded(item: StandardUserListsItemDetailModel) {
                    viewModel.addItemToList(item)
                }

                override fun onItemUpdated(item: StandardUserListsItemDetailModel) {
                    super.onItemUpdated(item)
                }
            }
            // This link is how the child reaches onActivityResult when it closes.
            dialog.setTargetFragment(this, UserListsAddEditFolderDialog.REQUEST_CODE)
            fragmentManager?.let { dialog.show(it, "") }
            // Hiding keeps this dialog alive to be shown again and, unlike dismiss, does not
            // trigger onDismiss and its listener callback.
            getDialog()?.hide()
        }

        viewModel.onCloseDialogClicked.subscribe {
            getDialog()?.dismiss()
        }

        // A missing title or uuid throws IllegalArgumentException, so build the arguments with
        // createArguments.
        viewModel.title =
            arguments?.getString(EXTRA_BUSINESS_TITLE) ?: throw IllegalArgumentException("need business title")
        viewModel.uuid = arguments?.getString(EXTRA_BUSINESS_UUID) ?: throw IllegalArgumentException("need business uuid")
        viewModel.setupAdapter()
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.user_lists_add_edit_business_dialog,
            null,
            false
        )
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
        val d = AlertDialog.Builder(activity!!)
            .setView(binding.root)
            .create()
        d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Runs on every show, including the re-show after the child closes, so the screen view is
        // sent each time.
        d.setOnShowListener {
            sendScreenView(activity, PiwikTrackZone.ADD_BUSINESS_TO_WISHLIST)

            val lp = WindowManager.LayoutParams()
            // If the fragment's dialog has no window, the fragment is dismissed instead of
            // resized.
            val window = dialog?.window ?: run {
                dismiss()
                return@setOnShowListener
            }
            // Copying the current attributes keeps everything except the width.
            lp.copyFrom(window.attributes)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // Stretch the dialog to the full width
            window.attributes = lp
        }
        return d
    }

    /**
     * Example: lists A with bookmarks x and y, and B with z; uuid z gives onItemAdded and uuid w
     * gives onItemDeleted. Null adapter items count as empty, which gives onItemDeleted.
     */
    override fun onDismiss(dialog: DialogInterface) {
        var isAdded = false
        loop@for(item in viewModel.getAdapterItems()?:ArrayList()){
            for(businessItemModel in item.bookmark){
                if(businessItemModel.uuid==arguments?.getString(EXTRA_BUSINESS_UUID)){
                    isAdded = true
                    // The labelled break leaves both loops at the first match.
                    break@loop
                }
            }
        }
        if(isAdded){
            listener.onItemAdded()
        }else{
            listener.onItemDeleted()
        }
        super.onDismiss(dialog)
    }

    /**
     * Empty default bodies let implementers override only the callback they need.
     */
    interface ListUpdateListener{
        fun onItemAdded(){}
        fun onItemDeleted(){}
    }

    companion object {
        fun createArguments(title: String, uuid: String): Bundle {
            return Bundle().apply {
                putString(EXTRA_BUSINESS_TITLE, title)
                putString(EXTRA_BUSINESS_UUID, uuid)
            }
        }

        const val EXTRA_BUSINESS_TITLE = "EXTRA_BUSINESS_TITLE"
        const val EXTRA_BUSINESS_UUID = "EXTRA_BUSINESS_UUID"
    }
}
