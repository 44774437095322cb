/*
 * Opens the 360-degree business view, handing the destination url to the base intent builder as
 * url_address.
 */
package ir.telraro.android.model.destination

import android.content.Context
import android.content.Intent
import ir.telraro.android.activity.Business360DegreeActivity
import org.json.JSONException
import org.json.JSONObject

class DestinationActionDunro360 : DestinationAction() {
    override fun getIntent(context: Context): Intent? {
        // Replaced on every call, and a missing url becomes an empty string through optString.
        intentParams = JSONObject()
        try {
            if (params != null) {
                intentParams.put("url_address", params.optString("url"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return super.buildIntent(context, Business360DegreeActivity::class.java)
    }

}
