/*
 * Gson model for a rating: a nullable Double average and a nullable Int count.
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

data class RateResponse(

    @field:SerializedName("average")
    val average: Double? = null,

    @field:SerializedName("count")
    val count: Int? = null


)
