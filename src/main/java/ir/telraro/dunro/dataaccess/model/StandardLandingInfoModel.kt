/*
 * Describes one landing entry: title, city and neighbourhood names with their ids, guid,
 * description, custom category ids and a search query.
 */
package ir.telraro.dunro.dataaccess.model

import com.google.gson.annotations.SerializedName

data class StandardLandingInfoModel(
    @SerializedName("landing_id") val landingId: Int = 0,
    val title: String = "",
    val city: String = "",
    val cityId:Int = 0,
    val neighbourhood: String = "",
    val neighbourhoodId: Int = 0,
    val guid: String = "",
    val description: String = "",
    val customCategoryId:List<Int> = emptyList(),
    val searchQuery: String = ""
)
