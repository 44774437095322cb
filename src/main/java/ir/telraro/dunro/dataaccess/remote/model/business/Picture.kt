package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * One picture link. Both fields stay null when absent.
 */
data class Picture(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("url")
    var url: String? = null
)
