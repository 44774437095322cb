/*
 * Gson request model pairing a guild with a count and a selection flag, all optional and null by
 * default.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset

import com.google.gson.annotations.SerializedName

data class Category(
        @SerializedName("guild")
        var guild: Guild? = null,
        @SerializedName("count")
        var count: Int? = null,
        @SerializedName("isSelected")
        var isSelected: Boolean? = null
)
