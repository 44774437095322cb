/*
 * Holds the toggle and category filter lists for a search request; a null list is distinct from an
 * empty one.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset

import com.google.gson.annotations.SerializedName

data class Filters(
        @SerializedName("toggles")
        var toggles: List<Toggle>? = null,
        @SerializedName("categories")
        var categories: List<Category>? = null
)
