/*
 * Gson maps the JSON keys Large, Small and FullSize onto an image's three nullable strings.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("Large") var large: String? = null,
    @SerializedName("Small") var small: String? = null,
    @SerializedName("FullSize") var fullSize: String? = null
)
