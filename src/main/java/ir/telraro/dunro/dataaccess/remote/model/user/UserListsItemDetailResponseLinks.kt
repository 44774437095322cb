package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

/**
 * next stays null when the response omits it.
 */
data class UserListsItemDetailResponseLinks(
    @SerializedName("next")
    var next: String? = null
)
