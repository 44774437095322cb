/*
 * Gson model of a list detail response's meta; code and requestId stay null when absent.
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

data class UserListsItemDetailResponseMeta(
    @SerializedName("requestId")
    var requestId: String? = null,
    @SerializedName("code")
    var code: Int? = null
)
