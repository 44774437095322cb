package ir.telraro.dunro.dataaccess.remote.model.editsuggestion.request

import com.google.gson.annotations.SerializedName

/**
 * One working shift of a day.
 */
data class Hour(
    @SerializedName("startTime")
    var startTime: String,
    @SerializedName("endTime")
    var endTime: String
)
