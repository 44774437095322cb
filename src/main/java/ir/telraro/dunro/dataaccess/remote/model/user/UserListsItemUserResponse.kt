package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

/**
 * Owner of a list. Every field stays null when absent.
 */
data class UserListsItemUserResponse(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("avatar")
    var avatar: String? = null
)
