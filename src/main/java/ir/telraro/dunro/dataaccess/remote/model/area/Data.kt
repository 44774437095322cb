/*
 * Wraps the list of suggested Area entries, left null when the JSON lacks suggestions.
 */
package ir.telraro.dunro.dataaccess.remote.model.area

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("suggestions")
    val suggestions: List<Area>? = null
)
