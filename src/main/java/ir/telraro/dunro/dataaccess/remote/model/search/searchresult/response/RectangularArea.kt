/*
 * Rectangle given by bottom-right and top-left corners, each nullable.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.response

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset.Location

data class RectangularArea(
    @SerializedName("bottomRight")
    var bottomRight: Location? = null,
    @SerializedName("topLeft")
    var topLeft: Location? = null
)
