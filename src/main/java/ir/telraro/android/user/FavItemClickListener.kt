/*
 * Opens BusinessActivity for a favourite page by passing its uuid in a Bundle that is converted to
 * JSON under extraJsonKey.
 */
package ir.telraro.android.user

import android.content.Intent
import android.os.Bundle
import android.view.View

import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.util.AppUtils

import org.json.JSONObject

internal class FavItemClickListener(private val holder: RCVProfileAdapter.FavSectionViewHolder, private val item: FavPage) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent(holder.adapter.context, BusinessActivity::class.java)
        val bundle = Bundle().apply {
            putString("uuid", item.uuid)
        }
        val extraPageJson: JSONObject? = AppUtils.bundleToJson(bundle)
        // If bundleToJson returns null, the intent carries no extra.
        if (extraPageJson != null) {
            intent.putExtra("extraJsonKey", extraPageJson.toString())
        }

        // The activity is started from the adapter's context rather than through the profile
        // fragment.
        holder.adapter.context.startActivity(intent)
    }

}
