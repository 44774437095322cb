package ir.telraro.dunro.dataaccess.remote.model.conversation

import com.google.gson.annotations.SerializedName

/**
 * A missing count stays null.
 */
data class TotalUnreadCountResponse(
    @SerializedName("totalUnreadCount")
    var totalUnreadCount: Int? = null
)
