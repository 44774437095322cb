/*
 * Gson-mapped avatar references in two sizes, read from the capitalized JSON keys "Small" and
 * "Large".
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class Avatar(
    @SerializedName("Small")
    val small: String? = null,
    @SerializedName("Large")
    val large: String? = null
)
