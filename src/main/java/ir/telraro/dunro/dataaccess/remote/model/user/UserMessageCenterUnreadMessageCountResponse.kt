package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

/**
 * A missing count stays null.
 */
data class UserMessageCenterUnreadMessageCountResponse(
    @SerializedName("count")
    var count: Int? = null
)
