/*
 * Gson model of one section in the reply's data list, with nested Item entries, a destination and
 * a Links holder.
 */
package ir.telraro.dunro.dataaccess.remote.model.categorylanding

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.remote.model.RemoteDestinationModel

/**
 * This section type is read from the JSON key "_type", while Item reads the plain key "type", so
 * the two mappings must not be swapped.
 */
data class Datum(
    @SerializedName("items")
    var items: List<Item>? = null,
    @SerializedName("_type")
    var type: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("destination")
    var destination: RemoteDestinationModel? = null,
    @SerializedName("_links")
    var links: Links? = null
)
