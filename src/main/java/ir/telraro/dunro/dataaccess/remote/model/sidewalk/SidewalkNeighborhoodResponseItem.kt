/*
 * Gson model for one neighbourhood entry: the JSON key id is read into neighborhoodId, and every
 * field defaults to null.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

data class SidewalkNeighborhoodResponseItem(
    @SerializedName("image") var image: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("id") var neighborhoodId: Int? = null,
    @SerializedName("cityId") var cityId: Int? = null
)
