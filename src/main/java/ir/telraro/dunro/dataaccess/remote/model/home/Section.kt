/*
 * Gson model of one home section, binding its links, its Data_ payload and its titles to their
 * JSON keys.
 */
package ir.telraro.dunro.dataaccess.remote.model.home

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so hasData, rowCount and data all need null checks before use.
 */
data class Section(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("hasData")
    var hasData: Boolean? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("links")
    var links: Links? = null,
    @SerializedName("data")
    var data: Data_? = null,
    @SerializedName("rowCount")
    var rowCount: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("moreTitle")
    var moreTitle: String? = null
)
