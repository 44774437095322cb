/*
 * Gson model of a map point; positional construction takes longitude first, then latitude.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset

import com.google.gson.annotations.SerializedName

data class Location(
        @SerializedName("lon")
        var lon: Double? = null,
        @SerializedName("lat")
        var lat: Double? = null
)
