/*
 * Describes destination parameters as a Gson-mapped data class that nests order, area-filter and
 * filter models alongside paging, search, map and channel values. Each property is nullable with a
 * null default, so a key missing from the JSON leaves its property null.
 */
package ir.telraro.dunro.dataaccess.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The first nine properties are val, while title through id are var and can be reassigned after
 * parsing; order_by and location_required map snake_case JSON keys to camelCase names.
 */
data class RemoteDestinationParamModel(
    @SerializedName("keywords")
    val keywords: List<String>? = null,

    @SerializedName("specialPage")
    val specialPage: Int? = null,

    @SerializedName("searchQuery")
    val searchQuery: String? = null,

    @SerializedName("orders")
    val orders: RemoteDestinationOrderModel? = null,

    @SerializedName("areaFilter")
    val areaFilter: RemoteDestinationAreaFilterModel? = null,

    @SerializedName("filters")
    val filters: RemoteDestinationFilterModel? = null,

    @SerializedName("businessType")
    val businessType: String? = null,

    @SerializedName("regularPage")
    val regularPage: Int? = null,

    @SerializedName("showInMap")
    val showInMap: Boolean? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("guild")
    var guild: Int? = null,

    @SerializedName("order_by")
    var orderBy: String? = null,

    @SerializedName("location_required")
    var locationRequired: Boolean? = null,

    @SerializedName("channel")
    var channel: String? = null,

    @SerializedName("uuid")
    var uuid: String? = null,

    @SerializedName("id")
    var id: Int? = null,
)
