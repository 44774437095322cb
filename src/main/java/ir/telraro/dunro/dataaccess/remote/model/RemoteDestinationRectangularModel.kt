/*
 * Describes a rectangle by its top-left and bottom-right corner locations, mapped from JSON by
 * Gson.
 */
package ir.telraro.dunro.dataaccess.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteDestinationRectangularModel(
    @SerializedName("bottomRight")
    var bottomRight: RemoteDestinationLocationModel? = null,

    @SerializedName("topLeft")
    var topLeft: RemoteDestinationLocationModel? = null,
)
