/*
 * Carries the request id and numeric code from the settings reply's meta object; either may be
 * null.
 */
package ir.telraro.dunro.dataaccess.remote.model.setting

import com.google.gson.annotations.SerializedName

data class Meta(

    @SerializedName("requestId")
    var requestId: String? = null,

    @SerializedName("code")
    var code: Int? = null
)
