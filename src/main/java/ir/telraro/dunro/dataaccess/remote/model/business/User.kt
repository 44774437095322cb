package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * The writer of a comment. Every field stays null when absent.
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
    var averageRate: Float? = null
)
