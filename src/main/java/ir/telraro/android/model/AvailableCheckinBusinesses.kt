/*
 * Loads check-in businesses one page at a time: each call requests initUrl or, once it is set, the
 * next link, replaces newItems with the parsed page, appends that page to allItems and emits this
 * same object. The request starts as soon as getAvailableCheckinList is called, and the
 * ReplaySubject passes the result on to subscribers that arrive later.
 */
package ir.telraro.android.model

import android.content.Context
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.util.ActivityUtils
import org.json.JSONObject
import rx.Observable
import rx.subjects.ReplaySubject
import rx.schedulers.Schedulers

class AvailableCheckinBusinesses {

    var allItems: ArrayList<CommonBusinessModel> = ArrayList()
    var newItems: ArrayList<CommonBusinessModel> = ArrayList()
    var next: String = ""
    var initUrl: String = ""

    private fun initUrlOrNext(): String {
        // A blank next, as before the first page or after a response whose next link is blank,
        // falls back to initUrl and so fetches the first page again.
        return if (next.isNotBlank()) next else initUrl
    }

    fun getAvailableCheckinList(context: Context, params: JSONObject = JSONObject()): Observable<AvailableCheckinBusinesses> {
        val obs = ReplaySubject.create<AvailableCheckinBusinesses>()
        val businesses = this
        JsonRequest.send(context, initUrlOrNext(), params).subscribe(object : JsonSubscriber {
            override fun onCompleted() {}

            override fun onNext(json: JSONObject) {
                // This empties the old list object before a new list replaces it, so any code
                // still holding the earlier list sees it empty.
                newItems.clear()
                newItems = ActivityUtils.toArray<JSONObject>(
                    json.getJSONArray("items")
                ).mapTo(ArrayList()) { CommonBusinessModel().parseJson(it) }
                newItems.map { it.setLocalDistance(context) }
                // next is read before the items are appended, so a missing link leaves neither
                // allItems nor next changed.
                val n = json.getJSONObject("_links")
                    .getString("next")
                allItems.addAll(newItems)
                next = n
                obs.onNext(businesses)
            }

            override fun onError(e: Throwable) {
                obs.onError(e)
            }
        })
        return obs.subscribeOn(Schedulers.io())
    }
}
