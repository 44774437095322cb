/*
 * Reads a city's event channels from the server's JSON into a list of tabs, and writes them back
 * in the same shape. fetch builds the channels URL with the city id as its query, and its callback
 * gets either the parsed tabs or the error, never both.
 */
package ir.telraro.android.eventchannel

import android.content.Context
import android.net.Uri
import ir.telraro.android.network.API
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import org.json.JSONArray
import org.json.JSONObject

/**
 * The event channels of a city: one tab each, with its title and the link of its events.
 */
class ChannelTabs(private val tabList: List<ChannelTab>) {

    class ChannelTab(val title: String, val self: String)

    interface ChannelTabsCallback {
        fun onChannelTabsResponse(ctlist: ChannelTabs?, e: Throwable?)
    }

    fun tabs(): List<ChannelTab>? = tabList

    /**
     * Writes each tab as {"title", "_links": {"self"}}, the same shape fromJson reads, so the
     * string parses back into equal tabs.
     */
    fun toJsonString(): String = JSONArray(tabList.map {
        JSONObject().put("title", it.title).put("_links", JSONObject().put("self", it.self))
    }).toString()

    companion object {
        @JvmStatic
        fun fromJson(array: JSONArray): ChannelTabs = ChannelTabs((0 until array.length()).map {
            val tab = array.getJSONObject(it)
            // A missing title or self link becomes an empty string, but an entry without a
            // "_links" object throws JSONException.
            ChannelTab(tab.optString("title", ""), tab.getJSONObject("_links").optString("self", ""))
        })

        /**
         * Asks the server for the city's channels; the callback gets them, or the error.
         */
        @JvmStatic
        fun fetch(context: Context, cityId: String, callback: ChannelTabsCallback) {
            val url = Uri.parse(API.getInstance().eventChannelsUrl).buildUpon().appendQueryParameter("city", cityId).build().toString()
            JsonRequest.get(context, url).subscribe(object : JsonSubscriber {
                override fun onNext(json: JSONObject) {
                    // An answer without "items" gives an empty tab list rather than null.
                    callback.onChannelTabsResponse(fromJson(json.optJSONArray("items") ?: JSONArray()), null)
                }

                override fun onError(e: Throwable) {
                    callback.onChannelTabsResponse(null, e)
                }

                override fun onCompleted() {
                }
            })
        }
    }
}
