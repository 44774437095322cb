/*
 * Describes one category entry parsed by Gson: its guild, a count and a selection flag, each null
 * by default.
 */
package ir.telraro.dunro.dataaccess.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteDestinationCategoryModel(
    @SerializedName("guild")
    val guild: RemoteDestinationGuildModel? = null,
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("isSelected")
    val isSelected: Boolean? = null,
)
