/*
 * Gson model holding two nullable logo strings, read from the capitalized JSON keys "FullSize" and
 * "Small".
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

data class Logo(

    @field:SerializedName("FullSize")
    val FullSize: String? = null,

    @field:SerializedName("Small")
    val Small: String? = null


)
