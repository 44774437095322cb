package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.response

import com.google.gson.annotations.SerializedName

/**
 * Every field stays null when absent.
 */
data class Toggle(
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("isSelected")
    var isSelected: Boolean? = null
)
