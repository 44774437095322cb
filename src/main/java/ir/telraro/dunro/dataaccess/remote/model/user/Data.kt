/*
 * Gson model for a list payload, with two nullable lists of UserListsItemResponse and a total
 * count.
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

data class Data(

    @field:SerializedName("items")
    var items: List<UserListsItemResponse>? = null,

    @field:SerializedName("found")
    var found: List<UserListsItemResponse>? = null,

    @field:SerializedName("total")
    var total: Int = 0

)
