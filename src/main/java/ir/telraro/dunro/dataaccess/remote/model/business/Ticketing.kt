package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * Both flags stay null when absent.
 */
data class Ticketing(
    @SerializedName("canSendTicket")
    var canSendTicket: Boolean? = null,
    @SerializedName("supportsTicketing")
    var supportsTicketing: Boolean? = null
)
