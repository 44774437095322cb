/*
 * Envelope whose data key holds BusinessMenuData, or null if the key is missing.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class BusinessMenuResponse(
    @SerializedName("data")
    var data: BusinessMenuData? = null
)
