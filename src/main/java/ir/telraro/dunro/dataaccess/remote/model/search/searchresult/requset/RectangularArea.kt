/*
 * Gson model of a rectangle given by two corners; the constructor takes bottomRight before
 * topLeft.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset

import com.google.gson.annotations.SerializedName

data class RectangularArea(
        @SerializedName("bottomRight")
        var bottomRight: Location? = null,
        @SerializedName("topLeft")
        var topLeft: Location? = null
)
