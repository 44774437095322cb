/*
 * Gson model of one bundle user, nesting avatar and level objects.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

/**
 * Fields stay null when their JSON key is absent.
 */
data class SidewalkUserBundleResponseItem(
    @SerializedName("avatar")
    var avatar: Avatar? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("level")
    var level: SidewalkUserBundleItemLevel? = null,
)
