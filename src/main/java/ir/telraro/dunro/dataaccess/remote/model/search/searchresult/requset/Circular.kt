/*
 * Gson model of a circular search area, a center point plus an integer radius.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset

import com.google.gson.annotations.SerializedName

data class Circular(
        @SerializedName("center")
        var center: Center? = null,
        @SerializedName("radius")
        var radius: Int? = null
)
