/*
 * Gson model of the reply's meta object: a request id and a numeric code.
 */
package ir.telraro.dunro.dataaccess.remote.model.categorylanding

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("requestId")
    var requestId: String? = null,
    @SerializedName("code")
    var code: Int? = null
)
