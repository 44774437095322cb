/*
 * Gson-mapped affiliation partner details: display name, feature text, logo URL and app package
 * name, each nullable and defaulting to null.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class Affiliation(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("feature")
    var feature: String? = null,
    @SerializedName("logoUrl")
    var logoUrl: String? = null,
    @SerializedName("appPackageName")
    var appPackageName: String? = null,
)
