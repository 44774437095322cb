package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * The business a single menu item belongs to. Absent keys stay null.
 */
data class MenuItemBusiness(
    @SerializedName("uuid")
    var uuid: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("logo")
    var logo: String? = null
)
