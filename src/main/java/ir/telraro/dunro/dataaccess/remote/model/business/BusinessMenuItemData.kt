package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * JSON key "menuItem" fills the property menuItems, which holds a single BusinessMenuItem.
 */
data class BusinessMenuItemData(
    @SerializedName("menuItem")
    var menuItems: BusinessMenuItem? = null
)
