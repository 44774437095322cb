/*
 * Describes one category entry parsed by Gson: display fields, two RemoteDestinationModel targets
 * and a hasMainPage flag; every field is nullable, so absent keys leave null.
 */
package ir.telraro.dunro.dataaccess.remote.model.category

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.remote.model.RemoteDestinationModel

data class Item(
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: Any? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("destination")
    var destination: RemoteDestinationModel? = null,
    @SerializedName("searchDestination")
    var searchDestination: RemoteDestinationModel? = null,
    @SerializedName("hasMainPage")
    var hasMainPage: Boolean? = null
)
