package ir.telraro.dunro.dataaccess.remote.model.relatedbusinesses

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.remote.model.nearestbusiness.Business

/**
 * Businesses related to one business; data is null when the key is missing.
 */
data class RelatedBusinessesResponse(
    @SerializedName("data")
    var data: List<Business>? = null
)
