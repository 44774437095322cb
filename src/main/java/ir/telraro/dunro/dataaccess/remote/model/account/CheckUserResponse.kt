/*
 * Gson-mapped wrapper whose nullable data field holds the user registration-check payload.
 */
package ir.telraro.dunro.dataaccess.remote.model.account

import com.google.gson.annotations.SerializedName

data class CheckUserResponse(
    @SerializedName("data")
    var data: Data? = null,
)
