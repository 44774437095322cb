package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * JSON key "menuItem" fills the property menuItems, which holds a single MenuItem2.
 */
data class Data3(
    @SerializedName("menuItem")
    var menuItems: MenuItem2? = null
)
