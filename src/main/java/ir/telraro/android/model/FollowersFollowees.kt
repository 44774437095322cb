/*
 * Loads paged lists of followers, followees, pending requests and blocked users, runs user
 * searches and uploads contacts, all against a JSON API, and parses each entry into
 * FollowersFolloweesItem or UnRegisteredContact. Every request method picks its URL through
 * initUrlOrNext, subscribes to the API call itself, parses the response on the main thread and
 * updates shared fields such as allList, newList and next. It then emits this instance through a
 * PublishSubject. Callers set initUrl before the first call, and later calls continue from the
 * next link of the previous response.
 */
package ir.telraro.android.model

import android.annotation.SuppressLint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import ir.telraro.android.util.toArrayOfJson
import ir.telraro.dunro.dataaccess.remote.DunroApiService

import java.net.URLEncoder

import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject

class FollowersFollowees : KoinComponent {

    /**
     * Wire strings for follow relations; getByValue maps a string back to its constant.
     */
    enum class FollowStatus(val value: String) {
        FOLLOWING("following"),
        UNFOLLOW("unfollow"),
        PENDING("pending"),
        ACCEPT("accept"),
        BLOCKED("blocked");

        companion object {
            /**
             * Scans the constants in declaration order with an exact, case-sensitive match, so
             * "pending" gives PENDING, while "Pending" or an unknown string gives null.
             */
            fun getByValue(value: String): FollowStatus? {
                values().forEach { if (it.value == value) return it }
                return null
            }
        }

    }

    /**
     * Common supertype, so allList and newList can hold both registered users and unregistered
     * contacts.
     */
    open class ParentItem

    /**
     * Each field keeps its default when its key is missing or JSON null. A present key of the
     * wrong type makes the getter throw JSONException.
     */
    class FollowersFolloweesItem(json: JSONObject) : ParentItem() {
        var _links: Map<String, String>? = null
        var userId = 0
        var fullName = ""
        var email = ""
        var mobile = ""
        var avatar = ""
        var isPrivateAccount = false
        /**
         * Stays UNFOLLOW when the response carries a status not listed in the when below,
         * including "accept".
         */
        var meToOtherFollowStatus = FollowStatus.UNFOLLOW
        var otherToMeFollowStatus = FollowStatus.UNFOLLOW
        var isPendingItem = false
        var hasAnsweredPending = false

        init {
            if (!json.isNull("userId")) {
                userId = json.getInt("userId")
            }
            if (!json.isNull("fullName")) {
                fullName = json.getString("fullName")
            }
            if (!json.isNull("email")) {
                email = json.getString("email")
            }
            if (!json.isNull("mobile")) {
                mobile = json.getString("mobile")
            }
            if (!json.isNull("avatar")) {
                // The avatar is an object, and only its "Large" string is kept. If "Large" is
                // absent, getString throws.
                avatar = json.getJSONObject("avatar").getString("Large")
            }
            if (!json.isNull("isPrivateAccount")) {
                isPrivateAccount = json.getBoolean("isPrivateAccount")
            }
            if (!json.isNull("meToOtherFollowStatus")) {
                when (json.getString("meToOtherFollowStatus")) {
                    FollowStatus.FOLLOWING.value -> meToOtherFollowStatus = FollowStatus.FOLLOWING
                    FollowStatus.UNFOLLOW.value -> meToOtherFollowStatus = FollowStatus.UNFOLLOW
                    FollowStatus.PENDING.value -> meToOtherFollowStatus = FollowStatus.PENDING
                    FollowStatus.BLOCKED.value -> meToOtherFollowStatus = FollowStatus.BLOCKED
                }
            }
            if (!json.isNull("otherToMeFollowStatus")) {
                when (json.getString("otherToMeFollowStatus")) {
                    FollowStatus.FOLLOWING.value -> otherToMeFollowStatus =
                        FollowStatus.FOLLOWING
                    FollowStatus.UNFOLLOW.value -> otherToMeFollowStatus =
                        FollowStatus.UNFOLLOW
                    FollowStatus.PENDING.value -> otherToMeFollowStatus = FollowStatus.PENDING
                    FollowStatus.BLOCKED.value -> otherToMeFollowStatus = FollowStatus.BLOCKED
                }
            }
            if (!json.isNull("_links")) {
                _links = Links.fromJson(json.getJSONObject("_links"))
            }
        }
    }

    /**
     * Entry from an uploaded contact list that has only a name and a mobile number.
     */
    class UnRegisteredContact(json: JSONObject) : ParentItem() {
        var fullName = ""
        var mobile = ""

        init {
            if (!json.isNull("fullName")) {
                fullName = json.getString("fullName")
            }
            if (!json.isNull("mobile")) {
                mobile = json.getString("mobile")
            }
        }
    }

    val dunroApiService: DunroApiService by inject()
    /**
     * Grows across calls; of the request methods, only searchUsers clears it.
     */
    var allList = ArrayList<ParentItem>()
    /**
     * Holds only the items parsed from the most recent response.
     */
    var newList = ArrayList<ParentItem>()
    /**
     * Set only by uploadContacts, from the response's _links.
     */
    var bulkyFollow: String = ""
    /**
     * Next-page URL taken from the last response; while blank, requests go to initUrl.
     */
    var next: String = ""
    private var pendingCount: Int = 0
    var initUrl = ""
    var searchFolloweesUrl: String = ""
    var searchFollowersUrl: String = ""
    /**
     * Cleared on the first successful response of getList, getPendingList,
     * searchFollowersFollowees or getBlockList; searchUsers and uploadContacts leave it unchanged.
     */
    var isBeforeConnection = true

    /**
     * A blank next (empty or whitespace only) falls back to initUrl, so the first call uses
     * initUrl and later calls follow the server's paging link.
     */
    private fun initUrlOrNext() =
        if (next.isBlank())
            initUrl
        else
            next

    /**
     * Fetches one page of the list, appends it to allList and emits this once. The request starts
     * when this method is called, not when the returned Observable is subscribed, and a
     * PublishSubject delivers only to subscribers already present when it emits.
     */
    @SuppressLint("CheckResult")
    fun getList(): Observable<FollowersFollowees> {
        val obs = PublishSubject.create<FollowersFollowees>()

        dunroApiService.getJsonRequest(initUrlOrNext())
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .toObservable()
            .subscribe({
                val obj = JSONObject(it.toString())
                isBeforeConnection = false
                newList.clear()
                // pendingCount is replaced only when the response carries it; otherwise the
                // earlier value remains.
                if (!obj.getJSONObject("data").isNull("pendingCount")) {
                    pendingCount = obj.getJSONObject("data").getInt("pendingCount")
                }
                newList = ArrayList(
                    obj.getJSONObject("data").optJSONArray("items")?.toArrayOfJson()?.map { json ->
                        FollowersFolloweesItem(
                            json
                        )
                    } ?: emptyList()
                )
                // A JSONException thrown anywhere in this callback is routed by RxJava (as an
                // Observable) to the error handler below, which passes it to obs.onError. A
                // response without data._links.next fails the whole page before it is added.
                next = obj.getJSONObject("data").getJSONObject("_links").getString("next")
                allList.addAll(newList)
                // Each search URL is overwritten only when the response has it, so an earlier
                // value survives a response without it.
                if (!obj.getJSONObject("data").getJSONObject("_links").isNull("searchFollowees")) {
                    searchFolloweesUrl =
                        obj.getJSONObject("data").getJSONObject("_links").getString("searchFollowees")
                }
                if (!obj.getJSONObject("data").getJSONObject("_links").isNull("searchFollowers")) {
                    searchFollowersUrl =
                        obj.getJSONObject("data").getJSONObject("_links").getString("searchFollowers")
                }
                // Emits the model itself, so subscribers read newList for the new page and allList
                // for everything loaded so far.
                obs.onNext(this)
            }, {
                obs.onError(it)
            })

        // The subject receives at most one onNext or onError per call and is never completed.
        return obs.subscribeOn(Schedulers.io())


    }

    /**
     * Same paging flow as getList, but every parsed item is flagged as a pending request.
     * pendingCount and the search URLs are left untouched.
     */
    @SuppressLint("CheckResult")

    fun getPendingList(): Observable<FollowersFollowees> {
        val obs = PublishSubject.create<FollowersFollowees>()

        dunroApiService.getJsonRequest(initUrlOrNext())
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .toObservable()
            .subscribe({
                val obj = JSONObject(it.toString())
                isBeforeConnection = false
                newList.clear()
                newList = ArrayList(
                    obj.getJSONObject("data").optJSONArray("items")?.toArrayOfJson()?.map { json ->
                        FollowersFolloweesItem(
                            json
                        )
                    } ?: emptyList()
                )
                // map is used only for its side effect. The cast holds because newList was just
                // filled with FollowersFolloweesItem instances.
                newList.map {
                    (it as FollowersFolloweesItem).isPendingItem = true
                }
                next = obj.getJSONObject("data").getJSONObject("_links").getString("next")
                allList.addAll(newList)
                obs.onNext(this)
            }, {
                obs.onError(it)
            })

        return obs.subscribeOn(Schedulers.io())


    }

    fun getPendingCount(): Int {
        return pendingCount
    }

    /**
     * A later getList whose response includes pendingCount overwrites the value set here.
     */
    fun setPendingCount(count: Int) {
        pendingCount = count
    }


    @SuppressLint("CheckResult")
    fun searchFollowersFollowees(params: JSONObject): Observable<FollowersFollowees> {

        val obs = PublishSubject.create<FollowersFollowees>()

        // The query is appended with "&", so the base URL must already have a query string. For
        // example, "/list?page=1" with q "a b" gives "/list?page=1&q=a+b", since URLEncoder
        // encodes a space as "+". A missing "q" key throws before any request is made.
        val url = "${initUrlOrNext()}&q=${URLEncoder.encode(params.getString("q"), "utf-8")}"

        dunroApiService.getJsonRequest(url)
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .toObservable()
            .subscribe({
                val obj = JSONObject(it.toString())
                isBeforeConnection = false
                newList.clear()
                newList = ArrayList(
                    obj.getJSONObject("data").optJSONArray("items")?.toArrayOfJson()?.map { json ->
                        FollowersFolloweesItem(
                            json
                        )
                    } ?: emptyList()
                )
                // Results are appended to allList, so a caller starting a new query needs to clear
                // allList first.
                next = obj.getJSONObject("data").getJSONObject("_links").getString("next")
                allList.addAll(newList)
                obs.onNext(this)
            }, {
                obs.onError(it)
            })


        return obs.subscribeOn(Schedulers.io())

    }

    @SuppressLint("CheckResult")
    fun searchUsers(params: JSONObject): Observable<FollowersFollowees> {
        val obs = PublishSubject.create<FollowersFollowees>()

        // Here the query is appended with "?", so the base URL must have no query string. For
        // example, "/users" with q "ali" becomes "/users?q=ali".
        val url = "${initUrlOrNext()}?q=${URLEncoder.encode(params.getString("q"), "utf-8")}"
        dunroApiService.getJsonRequest(url)
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .toObservable()
            .subscribe({
                val obj = JSONObject(it.toString())
                // Replaces allList with the results read from the top-level "data" array, not
                // data.items. next, newList and isBeforeConnection are not changed.
                allList.clear()
                allList.addAll(obj.optJSONArray("data")?.toArrayOfJson()?.map { json ->
                    FollowersFolloweesItem(
                        json
                    )
                } ?: emptyList())
                obs.onNext(this)
            }, {
                obs.onError(it)
            })


        return obs.subscribeOn(Schedulers.io())
    }

    @SuppressLint("CheckResult")
    fun uploadContacts(params: HashMap<String, Any>): Observable<FollowersFollowees> {
        val obs = PublishSubject.create<FollowersFollowees>()

        // Sends params through uploadContact to the current URL and parses the matched contacts
        // from the response.
        dunroApiService.uploadContact(initUrlOrNext(), params)
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .toObservable()
            .subscribe({
                val obj = JSONObject(it.toString())
                newList.clear()

                // Registered contacts are added before unregistered ones, so newList mixes both
                // subtypes and readers must check each item's type.
                if (!obj.getJSONObject("data").getJSONObject("contacts").isNull("registered")) {
                    newList.addAll(
                        obj.getJSONObject("data")
                            .getJSONObject("contacts")
                            .optJSONArray("registered")?.toArrayOfJson()?.map { FollowersFolloweesItem(
                                it
                            ) } ?: emptyList())
                }
                if (!obj.getJSONObject("data").getJSONObject("contacts").isNull("unRegistered")) {
                    newList.addAll(
                        obj.getJSONObject("data")
                            .getJSONObject("contacts")
                            .optJSONArray("unRegistered")?.toArrayOfJson()?.map { UnRegisteredContact(
                                it
                            ) } ?: emptyList())
                }
                // If _links is present but has no bulkyFollow, getString throws and the whole
                // response is reported through onError.
                if (!obj.getJSONObject("data").isNull("_links")) {
                    bulkyFollow =
                        obj.getJSONObject("data").getJSONObject("_links").getString("bulkyFollow")
                }
                // Appended without clearing, so repeated uploads accumulate in allList.
                allList.addAll(newList)
                obs.onNext(this)
            }, {
                obs.onError(it)
            })

        return obs.subscribeOn(Schedulers.io())
    }


    /**
     * Same paging and parsing as getList, but without reading pendingCount or the search links.
     */
    @SuppressLint("CheckResult")
    fun getBlockList(): Observable<FollowersFollowees> {
        val obs = PublishSubject.create<FollowersFollowees>()

        dunroApiService.getJsonRequest(initUrlOrNext())
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .toObservable()
            .subscribe({
                val obj = JSONObject(it.toString())
                isBeforeConnection = false
                newList.clear()
                newList = ArrayList(
                    obj.getJSONObject("data").optJSONArray("items")?.toArrayOfJson()?.map { json ->
                        FollowersFolloweesItem(
                            json
                        )
                    } ?: emptyList())
                next = obj.getJSONObject("data").getJSONObject("_links").getString("next")
                allList.addAll(newList)
                obs.onNext(this)
            }, {
                obs.onError(it)
            })

        return obs.subscribeOn(Schedulers.io())


    }


}
