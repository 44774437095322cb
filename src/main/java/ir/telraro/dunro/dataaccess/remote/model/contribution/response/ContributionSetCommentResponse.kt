package ir.telraro.dunro.dataaccess.remote.model.contribution.response

import com.google.gson.annotations.SerializedName

/**
 * Result of sending a comment; data is null when the key is missing.
 */
data class ContributionSetCommentResponse(
    @SerializedName("data")
    var data: SetDataResponse? = null
)
