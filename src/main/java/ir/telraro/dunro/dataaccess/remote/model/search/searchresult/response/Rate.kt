/*
 * Rating summary with an average value and a count of ratings, both nullable.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.response

import com.google.gson.annotations.SerializedName

data class Rate(
    @SerializedName("average")
    val average: Double? = null,
    @SerializedName("count")
    val count: Int? = null
)
