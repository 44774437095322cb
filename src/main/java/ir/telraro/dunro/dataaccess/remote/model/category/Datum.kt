/*
 * Wraps the items key as a list of Item; null when absent.
 */
package ir.telraro.dunro.dataaccess.remote.model.category

import com.google.gson.annotations.SerializedName

data class Datum(
    @SerializedName("items")
    var items: List<Item>? = null
)
