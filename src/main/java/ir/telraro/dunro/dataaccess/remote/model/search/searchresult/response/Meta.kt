/*
 * Response metadata: an integer code and a request id string, both nullable.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.response

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("requestId")
    val requestId: String? = null
)
