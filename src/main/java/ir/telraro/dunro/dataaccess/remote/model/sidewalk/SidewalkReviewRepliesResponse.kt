/*
 * Gson model of one review reply; the JSON "text" key lands in content, and missing keys leave
 * fields null.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

data class SidewalkReviewRepliesResponse(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("text")
    var content: String? = null,

    @SerializedName("user")
    var user: User? = null,

    @SerializedName("created_at")
    var createdAt: Long? = null,
)
