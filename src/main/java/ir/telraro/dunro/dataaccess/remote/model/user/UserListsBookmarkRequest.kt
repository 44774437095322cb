/*
 * Request body that sends one required uuid under the JSON key "uuid".
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

data class UserListsBookmarkRequest(
    @SerializedName("uuid")
    val uuid: String,
)
