/*
 * Holds the "self" string read from a JSON "_links" object.
 */
package ir.telraro.dunro.dataaccess.remote.model.categorylanding

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("self")
    var self: String? = null
)
