/*
 * Gson maps an item's id, and reads its JSON title key into name.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

data class OtherLocationItemResponse(
    @SerializedName("title") var name: String? = null,
    @SerializedName("id") var id: Int? = null
)
