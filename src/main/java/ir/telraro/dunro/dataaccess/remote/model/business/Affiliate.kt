/*
 * Gson-mapped affiliate call-to-action: a button label, a destination URL and schema, plus nested
 * Affiliation details.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so JSON keys that are absent leave it null.
 */
data class Affiliate(
    @SerializedName("buttonText")
    var buttonText: String? = null,
    @SerializedName("destinationUrl")
    var destinationUrl: String? = null,
    @SerializedName("destinationSchema")
    var destinationSchema: String? = null,
    @SerializedName("affiliation")
    var affiliation: Affiliation? = null,
)
