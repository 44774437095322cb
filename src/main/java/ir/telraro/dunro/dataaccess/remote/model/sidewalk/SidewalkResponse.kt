/*
 * Gson envelope pairing the meta and data objects; either stays null when absent.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

data class SidewalkResponse(
    @SerializedName("meta") var meta: Meta? = null,
    @SerializedName("data") var data: Data? = null
)
