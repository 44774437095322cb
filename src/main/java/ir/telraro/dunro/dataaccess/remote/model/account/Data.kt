/*
 * Gson model exposing isRegistered, which stays null when the JSON omits that key.
 */
package ir.telraro.dunro.dataaccess.remote.model.account

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("isRegistered")
    var isRegistered: Boolean? = null,
)
