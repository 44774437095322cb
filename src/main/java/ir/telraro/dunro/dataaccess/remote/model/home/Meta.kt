/*
 * Gson model of response metadata: a request id string and an integer code, both nullable.
 */
package ir.telraro.dunro.dataaccess.remote.model.home

import com.google.gson.annotations.SerializedName

data class Meta(
        @SerializedName("requestId")
        var requestId: String? = null,
        @SerializedName("code")
        var code: Int? = null
)
