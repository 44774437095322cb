/*
 * Carries response metadata parsed by Gson: a numeric code and a request identifier, both
 * nullable.
 */
package ir.telraro.dunro.dataaccess.remote.model

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("requestId")
    val requestId: String? = null
)
