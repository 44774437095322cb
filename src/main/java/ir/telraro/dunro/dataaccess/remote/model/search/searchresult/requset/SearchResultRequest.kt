/*
 * Holds the body of a search-results request, which Gson writes as JSON under the keys named by
 * each @SerializedName, so renaming a Kotlin property leaves its wire name unchanged.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; both page numbers
 * start at 0 and the rest start as null.
 */
data class SearchResultRequest(
    @SerializedName(value = "keywords") var keywords: MutableList<String>? = null,
    @SerializedName(value = "specialPage") var specialPage: Int = 0,
    @SerializedName(value = "searchQuery") var searchQuery: String? = null,
    @SerializedName(value = "areaFilter") var areaFilter: AreaFilter? = null,
    @SerializedName(value = "filters") var filters: Filters? = null,
    @SerializedName(value = "businessType") var businessType: String? = null,
    @SerializedName(value = "regularPage") var regularPage: Int = 0,
    @SerializedName(value = "showInMap") var showInMap: Boolean? = null,
    @SerializedName(value = "order") var order: String? = null,
)
