/*
 * Response metadata holding a numeric code and a requestId string, both nullable when absent.
 */
package ir.telraro.dunro.dataaccess.remote.model.area

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("requestId")
    val requestId: String? = null
)
