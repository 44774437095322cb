/*
 * Gson maps a likes count and its Avatar items, either possibly null.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

data class Likes (
    @SerializedName("count") var count: Int? = null ,
    @SerializedName("items") var items: List<Avatar>? = null
)
