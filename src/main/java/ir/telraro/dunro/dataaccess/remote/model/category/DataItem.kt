/*
 * Gson fills id and title from their keys; absent keys leave null.
 */
package ir.telraro.dunro.dataaccess.remote.model.category

import com.google.gson.annotations.SerializedName

data class DataItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null
)
