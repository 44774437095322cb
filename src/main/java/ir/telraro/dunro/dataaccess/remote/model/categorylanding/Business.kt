/*
 * Gson model of a business reference, holding only its uuid.
 */
package ir.telraro.dunro.dataaccess.remote.model.categorylanding

import com.google.gson.annotations.SerializedName

data class Business(
    @SerializedName("uuid")
    var uuid: String? = null
)
