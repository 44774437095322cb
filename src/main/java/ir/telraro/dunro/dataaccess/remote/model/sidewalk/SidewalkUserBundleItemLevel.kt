/*
 * Gson model of a user level's color and title, both optional strings.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

data class SidewalkUserBundleItemLevel(
    @SerializedName("color")
    var color: String? = null,

    @SerializedName("title")
    var title: String? = null,
)
