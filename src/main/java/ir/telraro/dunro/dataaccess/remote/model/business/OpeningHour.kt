package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * Today's label, whether the business is open now, and the week's days.
 */
data class OpeningHour(
    @SerializedName("today")
    var today: String? = null,
    @SerializedName("isOpen")
    var isOpen: Boolean? = null,
    @SerializedName("days")
    var days: List<Day>? = null
)
