/*
 * Describes the area a search covers, as text, a near-me flag, a circle or a rectangle; every
 * field defaults to null, so each may be left unset.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.response

import com.google.gson.annotations.SerializedName

data class AreaFilter(
    @SerializedName(value = "areaString") var areaString: String? = null,
    @SerializedName(value = "isNearMe") var isNearMe: Boolean? = null,
    @SerializedName(value = "circular") var circular: Circular? = null,
    @SerializedName(value = "rectangularArea") var rectangularArea: RectangularArea? = null,
)
