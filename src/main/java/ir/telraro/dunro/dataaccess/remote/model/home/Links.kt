/*
 * Gson model of two link strings, self and more, each null when its key is absent.
 */
package ir.telraro.dunro.dataaccess.remote.model.home

import com.google.gson.annotations.SerializedName

data class Links(
        @SerializedName("self")
        var self: String? = null,
        @SerializedName("more")
        var more: String? = null
)
