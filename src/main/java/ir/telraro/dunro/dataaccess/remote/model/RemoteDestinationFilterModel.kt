/*
 * Groups filter options parsed by Gson: a list of toggles and a list of categories, each null by
 * default.
 */
package ir.telraro.dunro.dataaccess.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteDestinationFilterModel(
    @SerializedName("toggles")
    val toggles: List<RemoteDestinationToggleModel>? = null,
    @SerializedName("categories")
    val categories: List<RemoteDestinationCategoryModel>? = null,
)
