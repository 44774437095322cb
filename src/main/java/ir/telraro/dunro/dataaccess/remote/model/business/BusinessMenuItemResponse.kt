/*
 * Envelope whose data key holds one BusinessMenuItemData, or null if missing.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class BusinessMenuItemResponse(
    @SerializedName("data")
    var data: BusinessMenuItemData? = null
)
