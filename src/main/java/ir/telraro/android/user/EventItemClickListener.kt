/*
 * Opens EventActivity for an event by passing the event's "self" link in a Bundle that is
 * converted to JSON under extraJsonKey.
 */
package ir.telraro.android.user

import android.content.Intent
import android.os.Bundle
import android.view.View

import ir.telraro.android.activity.EventActivity
import ir.telraro.android.util.AppUtils

import org.json.JSONObject

internal class EventItemClickListener(private val holder: RCVProfileAdapter.EventSectionViewHolder, private val item: UserEvents.Event) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle: Bundle = Bundle().apply {
            // If the links map has no "self" key, the bundle holds null for it.
            putString("self", item.links["self"])
        }
        val intent: Intent = Intent(holder.adapter.context, EventActivity::class.java)
        val extraPageJson: JSONObject? = AppUtils.bundleToJson(bundle)
        if (extraPageJson != null) {
            intent.putExtra("extraJsonKey", extraPageJson.toString())
        }
        // This starts the activity from the adapter's context, not through the profile fragment.
        holder.adapter.context.startActivity(intent)
    }

}
