package ir.telraro.android.mainpage.showcase

import android.content.Context
import android.net.Uri
import ir.telraro.android.network.API
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import org.json.JSONObject

/**
 * The app's main page showcase, one for the whole app: the page and city the tab screens show and
 * the links the server gives for them. Until initialize has succeeded its pageId is blank; a failed
 * initialize keeps the error for the screen to show.
 */
class MainPageShowcase private constructor() {

    interface MainPageShowcaseCallback {
        fun onInitComplete(mainPageShowcase: MainPageShowcase)
    }

    var pageId = ""
    var cityId = ""
    var error: Throwable? = null
    private var initUrl = ""
    private var marketUrl = ""

    fun getInitUrl() = initUrl

    fun getMarketUrl() = marketUrl

    /** Whether the server has answered an initialize before. */
    fun isCached() = pageId.isNotBlank()

    /**
     * Asks the server for the showcase of the page named (market, checkin, event); the callback
     * runs on the main thread either way.
     */
    fun initialize(context: Context, page: String, callback: MainPageShowcaseCallback) {
        val url = Uri.parse(API.getInstance().mainPageShowcaseUrl).buildUpon().appendQueryParameter("page", page).build().toString()
        JsonRequest.get(context, url).subscribe(object : JsonSubscriber {
            override fun onNext(json: JSONObject) {
                pageId = json.optString("pageId", "")
                cityId = json.optString("cityId", "")
                val links = json.optJSONObject("_links") ?: JSONObject()
                initUrl = links.optString("init", "")
                marketUrl = links.optString("market", "")
                error = null
            }

            override fun onError(e: Throwable) {
                error = e
                callback.onInitComplete(this@MainPageShowcase)
            }

            override fun onCompleted() {
                callback.onInitComplete(this@MainPageShowcase)
            }
        })
    }

    companion object {
        private val instance = MainPageShowcase()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun create() = instance
    }
}
