/*
 * Gson maps this check-in flag; a missing "isCheckIn" key keeps the false default.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class CheckIn(
    @SerializedName("isCheckIn")
    var isCheckIn: Boolean = false
)
