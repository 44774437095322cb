package ir.telraro.dunro.dataaccess.remote.model.search.titlesuggester.response

import com.google.gson.annotations.SerializedName

/**
 * A missing code reads as null, not zero.
 */
data class Meta(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("requestId")
    var requestId: String? = null
)
