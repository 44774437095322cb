package ir.telraro.dunro.dataaccess.remote.model.search.presearch.response

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.remote.model.RemoteDestinationModel
import ir.telraro.dunro.dataaccess.remote.model.search.searchresult.response.Business

/**
 * The pre-search page; data is null when the key is missing.
 */
data class PreSearchResponse(
    @SerializedName("data")
    var data: Data? = null
) {
    data class Data(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("businesses")
        var businesses: List<Business>? = null,
        @SerializedName("destination")
        var destination: RemoteDestinationModel? = null
    )
}
