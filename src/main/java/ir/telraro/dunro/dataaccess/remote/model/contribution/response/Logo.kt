package ir.telraro.dunro.dataaccess.remote.model.contribution.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is capitalised "Small".
 */
data class Logo(
    @SerializedName("Small")
    var small: String? = null
)
