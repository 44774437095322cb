/*
 * Top-level settings reply for Gson, joining meta, data and links, while errors stays an untyped
 * list of arbitrary JSON values.
 */
package ir.telraro.dunro.dataaccess.remote.model.setting

import com.google.gson.annotations.SerializedName

data class OnlineConfigResponse(

    @SerializedName("meta")
    var meta: Meta? = null,

    @SerializedName("data")
    var data: Data? = null,

    @SerializedName("errors")
    var errors: List<Any?>? = null,

    @SerializedName("links")
    var links: Links? = null
)
