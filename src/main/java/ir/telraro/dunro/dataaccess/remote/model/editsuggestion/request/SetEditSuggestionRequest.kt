package ir.telraro.dunro.dataaccess.remote.model.editsuggestion.request

import com.google.gson.annotations.SerializedName

/**
 * Request body of an edit suggestion.
 */
data class SetEditSuggestionRequest(
    @SerializedName("business")
    var business: Business
)
