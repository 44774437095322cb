/*
 * Launches EditProfileActivity for a result through the profile fragment, so the fragment receives
 * the result under EditProfileActivity.REQUEST_CODE.
 */
package ir.telraro.android.user

import android.content.Intent
import android.view.View

import ir.telraro.android.activity.EditProfileActivity

internal class EditProfileClickListener(private val holder: RCVProfileAdapter.TopSectionViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent(holder.adapter.context, EditProfileActivity::class.java)
        holder.adapter.getProfileFragment().startActivityForResult(intent, EditProfileActivity.REQUEST_CODE)
    }

}
