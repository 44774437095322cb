/*
 * Opens BusinessActivity for the page a comment belongs to. The page uuid is passed in a Bundle
 * converted to JSON under extraJsonKey, and the activity is launched through the profile fragment.
 */
package ir.telraro.android.user

import android.content.Intent
import android.os.Bundle
import android.view.View

import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.util.AppUtils

internal class CommentSectionClickListener(private val holder: RCVProfileAdapter.CommentsSectionViewHolder, private val item: UserComments.Comment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent(holder.adapter.context, BusinessActivity::class.java)
        val bundle = Bundle()
        // When the comment has no page, the bundle holds a null uuid.
        bundle.putString("uuid", item.page?.uuid)
        val extraPageJson = AppUtils.bundleToJson(bundle)
        // No extra is added when bundleToJson returns null.
        if (extraPageJson != null) {
            intent.putExtra("extraJsonKey", extraPageJson.toString())
        }
        holder.adapter.getProfileFragment().startActivity(intent)
    }
}
