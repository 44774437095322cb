/*
 * Holds two image strings read from the capitalised JSON keys Large and Small.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

data class Avatar(
    @SerializedName("Large")
    var large: String? = null,
    @SerializedName("Small")
    var small: String? = null
)
