/*
 * Gson model for response metadata: a nullable request id string and a nullable integer code.
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

data class Meta(

    @field:SerializedName("requestId")
    var requestId: String? = null,

    @field:SerializedName("code")
    var code: Int? = null
)
