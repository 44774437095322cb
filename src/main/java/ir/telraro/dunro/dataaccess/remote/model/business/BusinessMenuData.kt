/*
 * Gson maps this wrapper's single nullable field from the "menu" JSON object.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class BusinessMenuData(
    @SerializedName("menu")
    var menu: BusinessMenu? = null
)
