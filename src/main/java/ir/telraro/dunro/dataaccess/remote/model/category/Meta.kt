/*
 * Carries a requestId and a numeric code from response metadata, both nullable.
 */
package ir.telraro.dunro.dataaccess.remote.model.category

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("requestId")
    var requestId: String? = null,
    @SerializedName("code")
    var code: Int? = null
)
