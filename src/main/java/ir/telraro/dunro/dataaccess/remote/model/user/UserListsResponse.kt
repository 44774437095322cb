/*
 * Gson wrapper of a user lists response; data stays null when omitted.
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

data class UserListsResponse(
    @SerializedName("data")
    var data: Data? = null
)
