/*
 * One category entry of a search result: a guild, a count and a selection flag, each read-only and
 * null when its JSON key is absent.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.response

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Guild

data class Category(
    @SerializedName(value = "guild") val guild: Guild? = null,
    @SerializedName(value = "count") val count: Int? = null,
    @SerializedName(value = "isSelected") val isSelected: Boolean? = null,
)
