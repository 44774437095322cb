/*
 * Circle made of a center point and an integer radius, both nullable.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.response

import com.google.gson.annotations.SerializedName

data class Circular(
    @SerializedName("center")
    var center: Center? = null,
    @SerializedName("radius")
    var radius: Int? = null
)
