/*
 * Gson model of a circle's center point; the constructor takes longitude before latitude.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset

import com.google.gson.annotations.SerializedName

data class Center(
        @SerializedName("lon")
        var lon: Double? = null,
        @SerializedName("lat")
        var lat: Double? = null
)
