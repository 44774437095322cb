/*
 * Gson maps this envelope; the JSON "data" object becomes Data, or stays null.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class BusinessResponse(
    @SerializedName("data")
    var data: Data? = null
)
