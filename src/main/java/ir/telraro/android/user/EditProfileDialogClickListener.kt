/*
 * Shows EditProfileDialog in the profile fragment's child fragment manager, with that fragment as
 * the dialog's listener.
 */
package ir.telraro.android.user

import android.view.View

import ir.telraro.android.dialog.EditProfileDialog

internal class EditProfileDialogClickListener(private val holder: RCVProfileAdapter.TopSectionViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val editProfileDialog: EditProfileDialog = EditProfileDialog()
        // The profile fragment must implement EditProfileDialog.Listener for this cast to succeed.
        editProfileDialog.setListener(holder.adapter.getProfileFragment() as EditProfileDialog.Listener?)
        editProfileDialog.show(holder.adapter.getProfileFragment().childFragmentManager, "EDIT_PROFILE_TAG")
    }

}
