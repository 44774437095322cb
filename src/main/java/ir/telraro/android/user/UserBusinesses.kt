package ir.telraro.android.user

import android.annotation.SuppressLint
import com.google.gson.JsonElement
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import ir.telraro.android.model.Business
import ir.telraro.android.network.API
import ir.telraro.android.util.toArrayOfJson
import ir.telraro.dunro.dataaccess.remote.DunroApiService
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Pages through the user's businesses. allData keeps every page loaded so far, and newData holds
 * only the latest page.
 */
class UserBusinesses {
    class UserBusinessItem {
        var uuid: String = ""
        var title: String = ""
        var logoUrl: String = ""
        var guild: String = ""
        var lat: Double = 0.0
        var lng: Double = 0.0
        var rates: Business.Rates? = null
        var self: String = ""

        constructor()
        /**
         * Every field is required. A missing key throws JSONException. The logo is taken from the
         * "Small" entry of logoUrl.
         */
        constructor(json: JSONObject) : this() {
            uuid = json.getString("uuid")
            title = json.getString("title")
            logoUrl = json.getJSONObject("logoUrl").getString("Small")
            guild = json.getString("guild")
            lat = json.getDouble("lat")
            lng = json.getDouble("lng")

            rates = Business.Rates(json.getJSONObject("rate"))
            self = json.getJSONObject("_links").getString("self")
        }
    }

    /**
     * Stays true until the first successful response.
     */
    var isBeforeConnection = true
    val allData = ArrayList<UserBusinessItem>()
    var newData = ArrayList<UserBusinessItem>()
    private var next = ""
    var initUrl = API.getDefault().USER_BUSINESSES

    /**
     * Uses the saved next link when it is not blank, otherwise initUrl.
     */
    private fun initUrlOrNext(): String {
        return next.ifBlank {
            return initUrl
        }
    }

    @SuppressLint("CheckResult")
    fun requestData(): Observable<UserBusinesses> {
        val api = object : KoinComponent {
            val value: DunroApiService by inject()
        }.value
        // A ReplaySubject keeps the result for a caller whose subscription is made after the
        // response arrives.
        val resp = ReplaySubject.create<UserBusinesses>()
        api.getJsonRequest(initUrlOrNext())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // As an Observable, a failure in the callback below reaches resp.onError instead of
            // escaping the Single.
            .toObservable()
            .subscribe(Consumer<JsonElement> {
                val json = JSONObject(it.toString())
                // Empties the old list object too, so a held reference to the previous newData
                // becomes empty.
                newData.clear()
                isBeforeConnection = false
                // A missing "items" array yields an empty page instead of an error.
                val items = json.optJSONArray("items")?.toArrayOfJson()
                newData = ArrayList(items?.map {
                    UserBusinessItem(it)
                } ?: listOf<UserBusinessItem>())
                // Read before allData is extended. A missing next key throws, and the error
                // reaches resp.onError with neither allData nor next changed.
                val n = json.getJSONObject("_links")
                    .getString("next")
                allData.addAll(newData)
                next = n
                resp.onNext(this)
            }, Consumer<Throwable> {
                resp.onError(it)
            })
        return resp.subscribeOn(Schedulers.io())
    }
}
