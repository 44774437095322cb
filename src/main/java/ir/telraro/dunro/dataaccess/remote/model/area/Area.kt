/*
 * Gson model of one suggested area, mapping the formatted_address JSON key to formattedAddress
 * alongside a nullable id.
 */
package ir.telraro.dunro.dataaccess.remote.model.area

import com.google.gson.annotations.SerializedName

data class Area(
    @SerializedName("formatted_address")
    val formattedAddress: String? = null,
    @SerializedName("id")
    val id: Int? = null
)
