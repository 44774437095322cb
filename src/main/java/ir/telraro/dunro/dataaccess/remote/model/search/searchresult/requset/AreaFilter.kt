/*
 * Gson request model for a search area: text, a near-me flag, a circle or a rectangle, all
 * optional, and nothing here stops several being set at once.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset

import com.google.gson.annotations.SerializedName

data class AreaFilter(
        @SerializedName("areaString")
        var areaString: String? = null,
        @SerializedName("isNearMe")
        var isNearMe: Boolean? = null,
        @SerializedName("circular")
        var circular: Circular? = null,
        @SerializedName("rectangularArea")
        var rectangularArea: RectangularArea? = null
)
