/*
 * Gson model of the person behind a review or reply, with their follow status, average rate and a
 * nested summary of their contributions.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

/**
 * The writer of a review or reply. Every field stays null when absent.
 */
data class User(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("avatar")
    var avatar: Avatar? = null,
    @SerializedName("followStatus")
    var followStatus: Boolean? = null,
    @SerializedName("averageRate")
    var averageRate: Float? = null,
    @SerializedName("userContribution")
    var userContribution: UserContribution? = null
) {
    /**
     * Totals as the server sends them; both are Int?, so a missing total reads as null, not zero.
     */
    data class UserContribution(
        @SerializedName("totalReviews")
        var totalReviews: Int? = null,
        @SerializedName("totalViews")
        var totalViews: Int? = null
    )
}
