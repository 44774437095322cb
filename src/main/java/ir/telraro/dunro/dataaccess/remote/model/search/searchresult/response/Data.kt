/*
 * Search result payload that bundles two business lists with filter, area and order data.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.response

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("regularBusinesses")
    val regularBusinesses: MutableList<Business>? = null,
    @SerializedName("specialBusinesses")
    val specialBusinesses: MutableList<Business>? = null,
    @SerializedName("filters")
    val filters: Filters? = null,
    @SerializedName("areaFilter")
    val areaFilter: AreaFilter? = null,
    @SerializedName("order")
    val order: String? = null
)
