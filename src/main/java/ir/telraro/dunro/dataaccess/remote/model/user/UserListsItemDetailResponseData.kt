package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

/**
 * The list and its owner; either stays null when absent.
 */
data class UserListsItemDetailResponseData(
    @SerializedName("folder")
    var folder: UserListsItemResponse? = null,
    @SerializedName("user")
    var user: UserListsItemUserResponse? = null
)
