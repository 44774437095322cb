package ir.telraro.dunro.dataaccess.remote.model.search.titlesuggester.request

import com.google.gson.annotations.SerializedName

/**
 * The text typed so far.
 */
data class TitleSuggesterRequest(
    @SerializedName("query")
    var query: String?
)
