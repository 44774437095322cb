/*
 * Opens BusinessActivity for one of the user's businesses. Its uuid is passed in a Bundle
 * converted to JSON under extraJsonKey, and the activity is launched through the profile fragment.
 */
package ir.telraro.android.user

import android.content.Intent
import android.os.Bundle
import android.view.View

import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.util.AppUtils

internal class MyBusinessItemClickListener(private val holder: RCVProfileAdapter.MyBusinessSectionViewHolder, private val item: UserBusinesses.UserBusinessItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(holder.adapter.context, BusinessActivity::class.java)
        val bundle = Bundle().apply {
            putString("uuid", item.uuid)
        }
        val extraPageJson = AppUtils.bundleToJson(bundle)
        // No extra is added when bundleToJson returns null.
        if (extraPageJson != null) {
            intent.putExtra("extraJsonKey", extraPageJson.toString())
        }
        holder.adapter.getProfileFragment().startActivity(intent)
    }
}
