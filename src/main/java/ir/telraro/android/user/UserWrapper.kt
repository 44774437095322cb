package ir.telraro.android.user

import ir.telraro.android.model.FollowersFollowees
import ir.telraro.android.model.Links
import ir.telraro.android.model.ResultImage
import org.json.JSONObject

/**
 * The users the older profile page (fragment.ProfileFragment, RCVProfileAdapter) shows, read from
 * the old profile answer: user is the signed-in user on the own page, profileUser the user whose
 * page is open when it is someone else's.
 */
class UserWrapper {
    var user: OwnUser? = null
    var profileUser: ProfileUser? = null

    /** The signed-in user as the own profile page reads it. */
    class OwnUser(json: JSONObject) {
        val id: String = json.getString("id")
        val fullName: String = json.optString("name")
        val bio: String = json.optString("bio")
        val avatar: JSONObject? = json.optJSONObject("image")
        var followersCount: Int = json.optInt("followersCount")
        val followeesCount: Int = json.optInt("followeesCount")
        val userRateAndCommentCount: UserRateAndCommentCount = rateAndCommentCount(json)
        private val businessCount: Int = json.optInt("businessCount")
        val isPrivate: Boolean = json.optBoolean("isPrivate")
        var followStatus: FollowersFollowees.FollowStatus? = FollowersFollowees.FollowStatus.getByValue(json.optString("followStatus"))

        fun hasBusiness() = businessCount > 0
    }

    /** Another user's page: what it shows, the follow state and the URLs that change it. */
    class ProfileUser(json: JSONObject) {
        val id: String = json.getString("id")
        val name: String = json.optString("name")
        val bio: String = json.optString("bio")
        val image: ResultImage? = json.optJSONObject("image")?.let { ResultImage.fromJSONString(it.toString()) }
        var followersCount: Int = json.optInt("followersCount")
        val followeesCount: Int = json.optInt("followeesCount")
        val userRateAndCommentCount: UserRateAndCommentCount = rateAndCommentCount(json)
        var followStatus: FollowersFollowees.FollowStatus? = FollowersFollowees.FollowStatus.getByValue(json.optString("followStatus"))
        val actions: MutableMap<String, String?> = HashMap(Links.fromJson(json.getJSONObject("_actions")))
        val links: MutableMap<String, String?> = HashMap(Links.fromJson(json.getJSONObject("_links")))
    }

    companion object {
        private fun rateAndCommentCount(json: JSONObject): UserRateAndCommentCount {
            val counts = json.getJSONObject("rateAndCommentCount")
            val result = UserRateAndCommentCount()
            result.rateCount = counts.getInt("rateCount")
            result.commentCount = counts.getInt("commentCount")
            return result
        }
    }
}
