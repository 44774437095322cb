/*
 * Models a page of a user's comments from the server and converts it to and from org.json objects.
 * getComments builds the user's comments URL, runs the request, and hands the response's "data"
 * object to parseDataJSON. parseDataJSON reads the paging counters and passes the "comments" array
 * to parseCommentsJSONArray, which creates one Comment per element through Comment.parseJson.
 * Comment.parseJson in turn fills the nested Page, User, UserRates, Reply and link data. The
 * toJson methods write the same keys the parsers read, except that Comment.toJson writes no
 * replies. total stays -1 until a server value arrives, which isBeforeConnection reports.
 */
package ir.telraro.android.user

import android.content.Context

import ir.telraro.android.network.API
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.model.Business
import ir.telraro.android.model.Links
import ir.telraro.android.model.ResultImage

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import rx.Observable
import rx.subjects.PublishSubject
import rx.schedulers.Schedulers

/**
 * User Comments Model
 */
class UserComments {
    /**
     * -1 means no server value has been parsed into this object yet; parseDataJSON replaces it
     * only when "total" is present, so null data, which is parsed as {}, still leaves
     * isBeforeConnection true.
     */
    var total: Int = -1
    var currentPage: Int = 0
    var perPage: Int = 0
    var comments: ArrayList<Comment> = ArrayList()

    /**
     * returns true if this object is before connection attempt.
     */
    val isBeforeConnection: Boolean
        get() = total < 0

    /**
     * Holds one guild as an id/title pair; toJson writes it as a single-member object keyed by the
     * id, e.g. id "7" and title "Cafe" give {"7":"Cafe"}, which is the shape Page.fromJson reads
     * back.
     */
    class Guilds(
            var id: String = "",
            var title: String = ""
    ) {
        /**
         * get json object
         */
        fun toJson(): JSONObject {
            val object_root = JSONObject()

            object_root.put(id, title)

            return object_root
        }
    }

    /**
     * Aggregate rating figures of a page; the all-zero default is what fromPage uses when the
     * source has no ratings.
     */
    class PageRates(
            var count: Int = 0,
            var popularity: Double = 0.0,
            var reliability: Double = 0.0,
            var credibility: Double = 0.0

    ) {

        /**
         * get json object
         */
        fun toJson(): JSONObject {
            val object_root = JSONObject()

            object_root.put("count", count)
            object_root.put("popularity", popularity)
            object_root.put("reliability", reliability)
            object_root.put("credibility", credibility)

            return object_root
        }
    }

    /**
     * Page a comment is about, with its position, ratings, logo and one guild; it is serialized
     * with toJson and rebuilt with fromJson or fromPage.
     */
    class Page(
            var uuid: String,
            var title: String,
            var lat: Double,
            var lng: Double,
            var rates: PageRates,
            var logo: ResultImage,
            var guild: Guilds

    ) {
        /**
         * Empty page with zero coordinates and default nested objects.
         */
        constructor() : this("", "", 0.0, 0.0, PageRates(), ResultImage(), Guilds())

        /**
         * get json object
         */
        fun toJson(): JSONObject {
            val object_root = JSONObject()

            object_root.put("uuid", uuid)
            object_root.put("title", title)
            object_root.put("lat", lat)
            object_root.put("lng", lng)
            object_root.put("rates", rates.toJson())
            object_root.put("logo", logo.toJson())
            // Written under "guilds", the same key Page.fromJson reads.
            object_root.put("guilds", guild.toJson())

            return object_root
        }

        companion object {

            /**
             * parse page json object
             */
            @JvmStatic
            public fun fromJson(obj: JSONObject): Page {
                // Every key read here with get* is required: a missing or mistyped "rates",
                // "logo", "guilds", "uuid", "title", "lat" or "lng" throws JSONException to the
                // caller, and for a comment that means parseCommentsJSONArray drops it.
                val rates_temp_json_object = obj.getJSONObject("rates")
                val rates_temp = PageRates(rates_temp_json_object.getInt("count"),
                        rates_temp_json_object.getDouble("popularity"),
                        rates_temp_json_object.getDouble("reliability"),
                        rates_temp_json_object.getDouble("credibility"))

                val logo_temp = ResultImage.fromJSONString(obj.getJSONObject("logo").toString())

                // Stays the empty Guilds when the "guilds" object has no members; with several
                // members only the first key the iterator yields is kept.
                var guilds_temp = Guilds()
                val iterator = obj.getJSONObject("guilds").keys()

                // only the first guild entry is used
                if (iterator.hasNext()) {
                    val key = iterator.next()

                    if (obj.getJSONObject("guilds").has(key)) {
                        guilds_temp = Guilds(key, obj.getJSONObject("guilds").getString(key))
                    }

                }

                return Page(
                        obj.getString("uuid"),
                        obj.getString("title"),
                        obj.getDouble("lat"),
                        obj.getDouble("lng"),
                        rates_temp,
                        logo_temp,
                        guilds_temp
                )
            }

            /**
             * create page model object
             */
            @JvmStatic
            public fun fromPage(page: Business?): Page? {
                // Returns null for a missing source or a null uuid; lat and lng are asserted with
                // !!, so a Business without coordinates throws NullPointerException instead.
                if (page == null)
                    return null

                val uid = page.uuid ?: return null

                val logo = ResultImage()
                val rates = PageRates()
                val guilds = Guilds()

                // Ratings are copied only when count is above zero, otherwise the all-zero
                // PageRates is used; the single page.logo value fills all four logo sizes, and
                // only the first guild of the list is kept.
                return Page(uid,
                        page.title,
                        page.lat!!.toDouble(),
                        page.lng!!.toDouble(),
                        if (page.rates.count > 0)
                            PageRates(
                                    page.rates.count,
                                    page.rates.popularity.toDouble(),
                                    page.rates.reliability.toDouble(),
                                    page.rates.credibility.toDouble()
                            )
                        else
                            rates,
                        logo.apply {
                            FullSize = page.logo
                            Large = page.logo
                            Medium = page.logo
                            Small = page.logo
                        },
                        if (page.guilds != null && page.guilds.size > 0)
                            Guilds(page.guilds[0].id, page.guilds[0].title)
                        else
                            guilds
                )
            }
        }

    }

    /**
     * Comment author; toJson nests the avatar under "avatar", the same key Comment.parseJson
     * reads.
     */
    class User(
            var id: String,
            var name: String,
            var avatar: ResultImage

    ) {
        /**
         * get json object
         */
        fun toJson(): JSONObject {
            val object_root = JSONObject()

            object_root.put("id", id)
            object_root.put("name", name)
            object_root.put("avatar", avatar.toJson())

            return object_root
        }
    }

    /**
     * The author's three rating flags; toJson writes each as 1 or 0, and Comment.parseJson treats
     * only exactly 1 as true, so a server value of 2 reads back as false.
     */
    class UserRates(
            var popularity: Boolean,
            var reliability: Boolean,
            var credibility: Boolean
    ) {

        /**
         * get json object
         */
        fun toJson(): JSONObject {
            val object_root = JSONObject()

            object_root.put("popularity", if (popularity) 1 else 0)
            object_root.put("reliability", if (reliability) 1 else 0)
            object_root.put("credibility", if (credibility) 1 else 0)

            return object_root
        }
    }

    /**
     * Replies to a comment; total is taken from the server as sent and is not derived from
     * items.size.
     */
    open class Reply {
        var total: Int = 0
        var items: ArrayList<ReplyItem> = ArrayList()

        class ReplyItem {
            var id: Int = 0
            var content: String = ""
            var userAvatar: String = ""
            var userFullName: String = ""
        }

        companion object {

            /**
             * parse reply object from jsonObject
             */
            @JvmStatic
            fun fromJson(obj: JSONObject): Reply =
                    Reply().apply {
                        // Missing keys keep the defaults, so {} yields total 0 and an empty item
                        // list.
                        if (obj.has("total"))
                            total = obj.getInt("total")

                        if (obj.has("items")) {
                            val jsonArrayItems = obj.getJSONArray("items")
                            items = parseReplyItemArray(jsonArrayItems)
                        }

                    }

            /**
             * parse jsonArray of reply and convert to a list of model
             */
            fun parseReplyItemArray(items: JSONArray): ArrayList<ReplyItem> {
                // Each array element must be an object or getJSONObject throws to the caller;
                // string keys that are absent keep the empty defaults.
                val resultArrayList = ArrayList<ReplyItem>()

                for (i in 0 until items.length()) {
                    val jsonObject = items.getJSONObject(i)

                    val replyItem = ReplyItem()

                    if (jsonObject.has("content"))
                        replyItem.content = jsonObject.getString("content")

                    if (jsonObject.has("userAvatar"))
                        replyItem.userAvatar = jsonObject.getString("userAvatar")

                    if (jsonObject.has("userFullName"))
                        replyItem.userFullName = jsonObject.getString("userFullName")

                    resultArrayList.add(replyItem)
                }

                return resultArrayList
            }
        }


    }

    /**
     * One comment with its author, its page, the author's ratings, replies and links; the nested
     * objects stay null until parseJson finds their keys.
     */
    open class Comment {
        var id: String = ""
        var title: String = ""
        var pageUUID: String = ""
        var content: String = ""
        var likeCount: Int = 0
        var dislikeCount: Int = 0
        var created_at: String = ""
        var userLikeDislikeStatus: String = ""
        var images: ResultImage? = null
        var user: User? = null
        var page: Page? = null
        var userRates: UserRates? = null
        var reply: Reply = Reply()
        var links: Map<String, String> = HashMap()

        /**
         * get json object
         */
        fun toJson(): JSONObject {
            val object_root = JSONObject()

            object_root.put("id", id)
            object_root.put("title", title)
            object_root.put("page_uuid", pageUUID)
            object_root.put("content", content)
            object_root.put("likeCount", likeCount)
            object_root.put("dislikeCount", dislikeCount)
            // Key spellings here mirror parseJson, including the capitalised UserLikeDislikeStatus
            // and the snake_case page_uuid and created_at.
            object_root.put("UserLikeDislikeStatus", userLikeDislikeStatus)

            if (images != null)
                object_root.put("images", images?.toJson())

            object_root.put("created_at", created_at)
            // org.json's put removes the key when the value is null, so a missing userRates, user
            // or page is left out rather than written as null.
            object_root.put("rates", userRates?.toJson())
            object_root.put("user", user?.toJson())
            object_root.put("page", page?.toJson())
            // The string map is wrapped as a JSON object, so each link becomes a string member of
            // "_links".
            object_root.put("_links", JSONObject(links))


            return object_root
        }

        /**
         * parse json object and fill the properties of this model
         */
        fun parseJson(json: JSONObject): Comment {

            // Mutates this instance and returns it so it can be chained on a new Comment(); absent
            // keys keep the current values, while a present key of the wrong type throws
            // JSONException, leaving the fields set before it already changed.
            if (json.has("id")) {
                id = json.getString("id")
            }

            if (json.has("title")) {
                title = json.getString("title")
            }

            if (json.has("page_uuid")) {
                pageUUID = json.getString("page_uuid")
            }

            if (json.has("content")) {
                content = json.getString("content")
            }

            if (json.has("likeCount")) {
                likeCount = json.getInt("likeCount")
            }

            if (json.has("dislikeCount")) {
                dislikeCount = json.getInt("dislikeCount")
            }

            // Only this field and images skip an explicit JSON null; for images, getJSONObject
            // would otherwise throw on null.
            if (json.has("UserLikeDislikeStatus") && !json.isNull("UserLikeDislikeStatus")) {
                userLikeDislikeStatus = json.getString("UserLikeDislikeStatus")
            }

            if (json.has("images") && !json.isNull("images")) {
                images = ResultImage
                        .fromJSONString(json
                                .getJSONObject("images").toString())
            }

            if (json.has("created_at")) {
                created_at = json.getString("created_at")
            }

            if (json.has("rates")) {
                // Once "rates" or "user" is present, all three rate members, or the user's id,
                // name and avatar, are required, or JSONException aborts the rest of the parse.
                userRates = UserRates(json.getJSONObject("rates").getInt("popularity") == 1,
                        json.getJSONObject("rates").getInt("reliability") == 1,
                        json.getJSONObject("rates").getInt("credibility") == 1
                )
            }

            if (json.has("user")) {
                user = User(json.getJSONObject("user").getString("id"),

                        json.getJSONObject("user").getString("name"),
                        ResultImage.fromJSONString(json.getJSONObject("user").getJSONObject("avatar").toString())
                )
            }

            if (json.has("page")) {
                page = Page.fromJson(json.getJSONObject("page"))
            }

            // A malformed reply item also throws out of parseJson, so the whole comment fails.
            if (json.has("reply")) {
                reply = Reply.fromJson(json.getJSONObject("reply"))
            }

            if (json.has("_links")) {
                // The parsed links replace the whole map rather than merging into it.
                val links = Links.fromJson(json.getJSONObject("_links"))

                this.links = links
            }


            return this
        }
    }

    /**
     * get json object
     */
    fun toJson(): JSONObject {
        // Writes the same keys parseDataJSON reads, with each comment serialized by
        // Comment.toJson.
        val object_root = JSONObject()

        object_root.put("total", this.total)
        object_root.put("current_page", this.currentPage)
        object_root.put("per_page", this.perPage)

        val jsonArray = JSONArray()

        for (comment in this.comments)
            jsonArray.put(comment.toJson())

        object_root.put("comments", jsonArray)

        return object_root
    }

    companion object {
        /**
         * Builds one Comment per array element; an element that is not an object, or whose parse
         * throws JSONException, is logged and skipped, e.g. three elements with one bad entry give
         * a list of two.
         */
        fun parseCommentsJSONArray(comments: JSONArray): ArrayList<UserComments.Comment> {
            val targetCommentsArrayList = ArrayList<UserComments.Comment>()

            for (i in 0 until comments.length()) {
                val commentJsonObjectNode: JSONObject

                try {
                    commentJsonObjectNode = comments.getJSONObject(i)

                    targetCommentsArrayList.add(UserComments.Comment().parseJson(commentJsonObjectNode))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            return targetCommentsArrayList
        }

        /**
         * parse json object that returned from server and convert to model
         */
        fun parseDataJSON(data: JSONObject?): UserComments {
            // Starts from defaults, so null data gives total -1 and an empty list; a JSONException
            // in a counter or in reading the comments array is logged, and the fields read before
            // it stay set.
            val target = UserComments()

            if (data != null) {

                try {

                    if (data.has("total")) {
                        target.total = data.getInt("total")
                    }

                    if (data.has("current_page")) {
                        target.currentPage = data.getInt("current_page")
                    }

                    if (data.has("per_page")) {
                        target.perPage = data.getInt("per_page")
                    }

                    if (data.has("comments")) {
                        target.comments = parseCommentsJSONArray(data.getJSONArray("comments"))
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            return target
        }

        /**
         * load a list of comments from server
         */
        fun getComments(context: Context, user_id: String, page: Int): Observable<UserComments> {
            // The subject bridges the callback-style JsonSubscriber to the returned Observable:
            // parsed responses and request errors are pushed into it.
            val subject = PublishSubject.create<UserComments>()

            val url = API.getDefault().getUserCommentsURL(user_id, page)

            // The request is started here, when getComments is called, not when the caller
            // subscribes to the result.
            JsonRequest
                    .request(context, url)
                    .subscribe(object : JsonSubscriber {

                        // Request completion is not passed on to the subject.
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable) {
                            subject.onError(e)
                        }

                        override fun onNext(json: JSONObject) {
                            // A response without "data", or one whose "data" is not an object,
                            // is reported to subscribers as an error.
                            if (json.has("data")) {
                                try {
                                    // A JSON null "data" is parsed as an empty object, giving a
                                    // model whose isBeforeConnection is still true.
                                    if (!json.isNull("data"))
                                        subject.onNext(parseDataJSON(json.getJSONObject("data")))
                                    else
                                        subject.onNext(parseDataJSON(JSONObject()))
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                    subject.onError(e)
                                }

                            } else {
                                subject.onError(JSONException("Response has no data field"))
                            }
                        }
                    })

            // Subscriptions to the subject are moved onto the io scheduler.
            return subject.subscribeOn(Schedulers.io())
        }
    }
}
