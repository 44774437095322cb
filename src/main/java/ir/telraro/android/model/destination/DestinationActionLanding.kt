package ir.telraro.android.model.destination

import android.content.Context
import android.content.Intent
import ir.telraro.dunro.ui.landing.view.LandingActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * Get the intent from JSONObject and returning [Intent]
 */
class DestinationActionLanding : DestinationAction() {
    /**
     * Requires "id" in params. Without it this returns null and no intent is built, so
     * LandingActivity is never opened without an id.
     */
    override fun getIntent(context: Context): Intent? {
        try {
            val id = this.params.getString("id")
            intentParams = JSONObject()
            intentParams.put("EXTRA_ID", id)
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
        // LandingActivity reads its id as a plain extra, not from the JSON extra
        return super.buildIntent(context, LandingActivity::class.java)
            .putExtra(LandingActivity.EXTRA_ID, intentParams.getString("EXTRA_ID"))
    }
}
