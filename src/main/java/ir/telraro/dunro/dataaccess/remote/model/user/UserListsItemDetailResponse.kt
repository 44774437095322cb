/*
 * Gson envelope for a list item detail response with meta, data, errors and links sections, each
 * mutable and nullable; errors are left untyped.
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

data class UserListsItemDetailResponse (
    @SerializedName("meta")
    var meta: UserListsItemDetailResponseMeta? = null,
    @SerializedName("data")
    var data: UserListsItemDetailResponseData? = null,
    @SerializedName("errors")
    var errors: List<Any?>? = null,
    @SerializedName("links")
    var links: UserListsItemDetailResponseLinks? = null
)
