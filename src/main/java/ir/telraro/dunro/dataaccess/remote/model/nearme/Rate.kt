/*
 * Holds a Gson-parsed rating average and count, each null when the JSON omits it.
 */
package ir.telraro.dunro.dataaccess.remote.model.nearme

import com.google.gson.annotations.SerializedName

data class Rate(
    @field:SerializedName("average")
    val average: Double? = null,

    @field:SerializedName("count")
    val count: Int? = null
)
