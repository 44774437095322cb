/*
 * Gson model of one entry inside a Datum section; children holds more Item objects, so entries
 * form a tree of any depth.
 */
package ir.telraro.dunro.dataaccess.remote.model.categorylanding

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.remote.model.RemoteDestinationModel

/**
 * All fields are nullable, so code that walks children must handle both a null list and an empty
 * one before recursing.
 */
data class Item(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("destination")
    var destination: RemoteDestinationModel? = null,
    @SerializedName("business")
    var business: Business? = null,
    @SerializedName("iconUrl")
    var iconUrl: String? = null,
    @SerializedName("children")
    var children: List<Item>? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("_links")
    var links: Links? = null
)
