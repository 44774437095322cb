/*
 * Turns a comment destination into an intent for its replies screen, using the final path segment
 * of the params' url as the id.
 */
package ir.telraro.android.model.destination

import android.content.Context
import android.content.Intent
import ir.telraro.dunro.ui.business.view.BusinessCommentRepliesActivity
import org.json.JSONException

/**
 * Get the intent from JSONObject and returning [Intent]
 */
class DestinationActionComment : DestinationAction() {
    override fun getIntent(context: Context): Intent? {
        var intent: Intent? = null
        try {
            // A missing url throws JSONException, which is caught below, so the method returns
            // null.
            val selfUrl = this.params.getString("url")
            val selfSplitUrl = selfUrl.split("/")
            if (selfSplitUrl.isEmpty()) return null
            intent = BusinessCommentRepliesActivity.createIntent(context, selfSplitUrl.last())
        } catch (ignored: JSONException) {
        }
        return intent
    }
}
