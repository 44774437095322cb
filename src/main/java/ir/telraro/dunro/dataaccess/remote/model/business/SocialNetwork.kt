package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * One social network link of the business. Absent keys stay null.
 */
data class SocialNetwork(
    @SerializedName("socialName")
    var socialName: String? = null,
    @SerializedName("link")
    var link: String? = null,
    @SerializedName("username")
    var username: String? = null
)
