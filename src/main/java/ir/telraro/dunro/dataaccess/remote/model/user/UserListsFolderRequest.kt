/*
 * Request body for a list folder, where the title is required and the description is optional,
 * defaulting to null.
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

data class UserListsFolderRequest(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String? = null
)
