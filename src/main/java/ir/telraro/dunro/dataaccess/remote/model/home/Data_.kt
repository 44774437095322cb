/*
 * Wraps a JSON "items" list, which is null when the key is missing.
 */
package ir.telraro.dunro.dataaccess.remote.model.home

import com.google.gson.annotations.SerializedName

data class Data_(
    @SerializedName("items")
    var items: List<Item>? = null
)
