package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.response

import com.google.gson.annotations.SerializedName

/**
 * Wraps "data" and "meta"; either stays null if the JSON omits it.
 */
data class SearchResultResponse(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("meta")
    val meta: Meta? = null
)
