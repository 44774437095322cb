/*
 * Models a business comment as read from server JSON, with nested holders for the page, user,
 * images, links and rate flags whose fields Gson fills by name. fromJsonString first parses with
 * the Gson returned by ActivityUtils.getInstance(). It then reads the raw JSON a second time to
 * fill page.guilds by hand from an object of id-to-title pairs. getComments fetches one page of
 * comments for a business uuid, unwraps the "data" field and passes either the parsed
 * CommentResponse or the error to a GetCommentsCallback.
 */
package ir.telraro.android.business

import android.content.Context
import android.text.TextUtils

import com.google.gson.GsonBuilder

import ir.telraro.android.network.API
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.model.ResultImage
import ir.telraro.android.user.UserComments
import ir.telraro.android.util.ActivityUtils

import org.json.JSONObject

class Comment {
    var id: String = ""
    var title: String = ""
    var content: String = ""
    var firstComment: Boolean = false
    var created_at: String = ""
    /**
     * Defaults to NoCommentRate, whose flags are all 0, so every getter returns false unless the
     * parsed JSON sets the rates.
     */
    var rates: CommentRate = NoCommentRate()
    var user: CommentUser = CommentUser()
    var page: Page = Page()
    /**
     * Unlike the other nested holders this starts as null, so callers must null-check it before
     * using the URL getters below.
     */
    var images: CommentImage? = null
    var _links: Links = Links()
    var reply: UserComments.Reply = UserComments.Reply()
    var UserLikeDislikeStatus: String = ""
    var likeCount: Int = 0

    fun toJson(): String {
        // Builds a new default Gson on each call, so CommentRate's private int flags are written
        // as numbers, not as the booleans the getters expose.
        return GsonBuilder().create().toJson(this)
    }

    open class CommentRate {
        // Stored as 0/1 flags; exposed as booleans
        private var credibility: Int = 0
        private var popularity: Int = 0
        private var reliability: Int = 0

        /**
         * Only the exact value 1 reads as true; 0, 2 or -1 all give false.
         */
        fun getCredibility(): Boolean = credibility == 1

        fun getPopularity(): Boolean = popularity == 1

        fun getReliability(): Boolean = reliability == 1
    }

    class NoCommentRate : CommentRate()

    class Page {
        var lat: Double = 0.0
        var lng: Double = 0.0
        var uuid: String = ""
        var title: String = ""
        var rates: PageRate = PageRate()
        var logo: ResultImage = ResultImage()
        var guilds: Guild = Guild()
    }

    class Guild {
        var id: String = ""
        var title: String = ""
    }

    class PageRate {
        var count: Int = 0
        var credibility: Double = 0.toDouble()
        var popularity: Double = 0.toDouble()
        var reliability: Double = 0.toDouble()
    }

    class CommentUser {
        var id: String = ""
        var name: String = ""
        var avatar: UserAvatar = UserAvatar()

        inner class UserAvatar {
            var Large: String = ""
            var Small: String = ""

            // TextUtils.isEmpty treats null and "" alike, so a missing Small falls back to Large,
            // and "" is returned when both are missing.
            val smallestUrl: String
                get() {
                    if (!TextUtils.isEmpty(Small))
                        return Small
                    return if (!TextUtils.isEmpty(Large)) Large else ""

                }
        }
    }

    class CommentImage {
        var FullSize: String = ""
        var Large: String = ""
        var Medium: String = ""
        var Small: String = ""

        /**
         * Each URL getter tries its own size first and then a fixed fallback order. For example,
         * with only Large and FullSize set, fullSizeUrl gives FullSize, while largeUrl and
         * mediumUrl give Large.
         */
        val fullSizeUrl: String
            get() {
                if (!TextUtils.isEmpty(FullSize)) {
                    return FullSize
                } else if (!TextUtils.isEmpty(Large)) {
                    return Large
                } else if (!TextUtils.isEmpty(Medium)) {
                    return Medium
                } else if (!TextUtils.isEmpty(Small)) {
                    return Small
                }
                return ""
            }

        val largeUrl: String
            get() {
                if (!TextUtils.isEmpty(Large)) {
                    return Large
                } else if (!TextUtils.isEmpty(Medium)) {
                    return Medium
                } else if (!TextUtils.isEmpty(Small)) {
                    return Small
                } else if (!TextUtils.isEmpty(FullSize)) {
                    return FullSize
                }
                return ""
            }

        /**
         * The fallback goes to smaller sizes before larger ones: Medium, Small, Large, then
         * FullSize.
         */
        val mediumUrl: String
            get() {
                if (!TextUtils.isEmpty(Medium)) {
                    return Medium
                } else if (!TextUtils.isEmpty(Small)) {
                    return Small
                } else if (!TextUtils.isEmpty(Large)) {
                    return Large
                } else if (!TextUtils.isEmpty(FullSize)) {
                    return FullSize
                }
                return ""
            }

        val smallUrl: String
            get() {
                if (!TextUtils.isEmpty(Small)) {
                    return Small
                } else if (!TextUtils.isEmpty(Medium)) {
                    return Medium
                } else if (!TextUtils.isEmpty(Large)) {
                    return Large
                } else if (!TextUtils.isEmpty(FullSize)) {
                    return FullSize
                }
                return ""
            }

        /**
         * This is true exactly when every URL getter above would return "".
         */
        fun isEmpty(): Boolean {
            return TextUtils.isEmpty(FullSize) &&
                    TextUtils.isEmpty(Large) &&
                    TextUtils.isEmpty(Medium) &&
                    TextUtils.isEmpty(Small)
        }
    }

    class Links {
        var like: String = ""
        var reply: String = ""
        var allReplies: String = ""
        var report: String = ""
    }

    interface GetCommentsCallback {
        fun onGetComments(e: Throwable?, response: CommentResponse?)
    }

    companion object {
        fun fromJsonString(jsonString: String): Comment {
            val gson = ActivityUtils.getInstance()
            val comment = gson.fromJson(jsonString,
                    Comment::class.java)
            // The guild step runs only when the page title is non-empty. In that case the JSON
            // must contain "page" and "page.guilds" as objects, or org.json throws JSONException.
            if (!comment.page.title.isNullOrEmpty()) {
                // "guilds" is an id -> title map; only its first entry is used
                val guild = Guild()
                val jobject = JSONObject(jsonString).getJSONObject("page")
                val iter = jobject.getJSONObject("guilds").keys()
                // If guilds is an empty object, nothing is assigned and page.guilds keeps whatever
                // Gson set.
                if (iter.hasNext()) {
                    val key = iter.next()
                    if (jobject.getJSONObject("guilds").has(key)) {
                        guild.id = key
                        // getString also turns a non-string value into text, so a numeric title
                        // comes through as its digits.
                        val value = jobject.getJSONObject("guilds").getString(key)
                        guild.title = value
                        comment.page.guilds = guild
                    }
                }
            }
            return comment
        }

        fun getComments(context: Context, uuid: String, page: Int,
                        callback: GetCommentsCallback) {
            val url = API.getDefault().getBusinessCommentsApi(uuid, page)
            JsonRequest.request(context, url).subscribe(object : JsonSubscriber {
                // Nothing is done here; the callback fires only from onError or onNext.
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    callback.onGetComments(e, null)
                }

                // The callback may run once for each JSON object the request emits.
                override fun onNext(json: JSONObject) {
                    var commentResponse: CommentResponse? = null
                    // If "data" is absent, the callback gets (null, null), with no error and no
                    // response, so callers must handle both being null.
                    if (json.has("data")) {
                        // getString returns a nested object as its JSON text, which
                        // CommentResponse.fromJsonString then parses again.
                        val response = json.getString("data")
                        commentResponse = CommentResponse.fromJsonString(response)
                    }
                    callback.onGetComments(null, commentResponse)
                }

            })
        }
    }
}
