package ir.telraro.android.model.destination

import android.content.Context
import android.content.Intent
import ir.telraro.dunro.ui.search.view.SearchActivity

/**
 * Get the intent from JSONObject and returning [Intent]
 */
class DestinationActionSearchMap : DestinationAction() {
    /**
     * Declared non-null, unlike the other actions, so callers need no null check.
     */
    override fun getIntent(context: Context): Intent {
        return super.buildIntent(context, SearchActivity::class.java)
    }

}
