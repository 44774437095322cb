/*
 * Describes a circle by its center location and integer radius; both are var, so they can be
 * changed after parsing.
 */
package ir.telraro.dunro.dataaccess.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteDestinationCircularModel(
    @SerializedName("center")
    var center: RemoteDestinationLocationModel? = null,
    @SerializedName("radius")
    var radius: Int? = null,
)
