/*
 * Turns a server destination model into an Android Intent for the screen it names. It checks the
 * type against a fixed list of known values in order, and when none matches it falls back to
 * parsing the raw JSON with the shared Destination helper.
 */
package ir.telraro.dunro.helper

import android.content.Context
import android.content.Intent
import ir.telraro.android.activity.WebViewActivity
import ir.telraro.android.model.destination.Destination
import ir.telraro.dunro.dataaccess.model.StandardDestinationModel
import ir.telraro.dunro.ui.business.view.BusinessActivity
import ir.telraro.dunro.ui.business.view.BusinessCommentRepliesActivity
import ir.telraro.dunro.ui.categorylanding.view.CategoryLandingActivity
import ir.telraro.dunro.ui.search.view.SearchActivity
import ir.telraro.dunro.util.isSameAs
import org.json.JSONObject

class DestinationHandler(private val context: Context) {

    fun getIntent(destination: StandardDestinationModel): Intent? = if (destination.type isSameAs "categoryLanding") {
        CategoryLandingActivity.createIntent(context, destination.param.id, destination.param.title)
    } else if (destination.type isSameAs "search_v2") {
        SearchActivity.createIntent(context, destination.param)
    } else if (destination.type isSameAs "page") {
        BusinessActivity.createIntent(context, destination.param.uuid)
    } else if (destination.type isSameAs "url") {
        WebViewActivity.createIntent(context, destination.param.url)
    } else if (destination.type isSameAs "comment" && destination.param.id > 0) {
        BusinessCommentRepliesActivity.createIntent(context, destination.param.id.toString())
    } else if (destination.jsonString.isNotBlank()) {
        Destination(JSONObject(destination.jsonString)).getDestinationIntent(context)
    } else {
        // Null means no screen can be opened, because the type was unmatched and there was no JSON
        // to parse.
        null
    }
}
