package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

/**
 * One list (folder) of the user. Absent keys stay null; bookmarks defaults to an empty list.
 */
data class UserListsItemResponse(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("updatedAt")
    var updatedAt: Long? = null,
    @SerializedName("bookmarks")
    var bookmarks: List<Bookmarks> = emptyList()
)
