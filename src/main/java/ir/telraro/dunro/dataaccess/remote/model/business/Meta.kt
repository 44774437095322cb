package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * A missing code or requestId stays null.
 */
data class Meta(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("requestId")
    var requestId: String? = null
)
