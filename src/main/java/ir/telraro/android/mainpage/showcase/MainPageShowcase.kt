package ir.telraro.android.mainpage.showcase

import android.content.Context
import ir.telraro.android.network.API
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import org.json.JSONObject

/**
 * The older version's showcase of a main-page section ("checkin", ...): the server names the link
 * the section's list starts from. One instance is shared by the screens.
 */
class MainPageShowcase {

    interface MainPageShowcaseCallback {
        fun onInitComplete(mainPageShowcase: MainPageShowcase)
    }

    private var initUrl = ""
    private var error: Throwable? = null

    fun getInitUrl(): String = initUrl

    fun getError(): Throwable? = error

    /**
     * Asks the server for the page's showcase; the callback runs when it answered or failed (then
     * getInitUrl stays blank and getError holds the failure).
     */
    fun initialize(context: Context, page: String, callback: MainPageShowcaseCallback) {
        val api = API.getInstance()
        JsonRequest.get(context, api.getHostname() + "api/" + api.VERSION1_4 + "showcase/" + page).subscribe(object : JsonSubscriber {
            override fun onCompleted() {}

            override fun onError(e: Throwable) {
                error = e
                callback.onInitComplete(this@MainPageShowcase)
            }

            override fun onNext(json: JSONObject) {
                error = null
                initUrl = json.getJSONObject("data").getJSONObject("_links").getString("init")
                callback.onInitComplete(this@MainPageShowcase)
            }
        })
    }

    companion object {
        private val instance = MainPageShowcase()

        @JvmStatic
        fun getInstance(): MainPageShowcase = instance
    }
}
