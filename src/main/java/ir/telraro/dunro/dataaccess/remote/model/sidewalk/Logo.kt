/*
 * Gson maps a logo's Small key into one nullable string.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

data class Logo (
    @SerializedName("Small") var small: String? = null
)
