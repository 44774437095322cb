package ir.telraro.dunro.dataaccess.remote.model.contribution.response

import com.google.gson.annotations.SerializedName

/**
 * Result of sending a rate; data is null when the key is missing.
 */
data class ContributionSetRateResponse(
    @SerializedName("data")
    var data: SetDataResponse? = null
)
