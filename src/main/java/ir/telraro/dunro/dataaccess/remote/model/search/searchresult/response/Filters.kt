/*
 * Groups the toggle and category filter lists; each may be null and is mutable.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.response

import com.google.gson.annotations.SerializedName

data class Filters(
    @SerializedName("toggles")
    val toggles: MutableList<Toggle>? = null,
    @SerializedName("categories")
    val categories: MutableList<Category>? = null
)
