/*
 * Gson fills a business's uuid, logo and title from JSON, and absent keys stay null.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

data class DiscountItemBusiness(
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("title")
    val title: String? = null
)
