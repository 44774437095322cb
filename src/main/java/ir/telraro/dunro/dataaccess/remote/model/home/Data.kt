/*
 * Wraps the home payload's list of sections, which is null when absent.
 */
package ir.telraro.dunro.dataaccess.remote.model.home

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("sections")
    var sections: List<Section>? = null
)
