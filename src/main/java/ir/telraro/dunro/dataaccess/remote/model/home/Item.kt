/*
 * Gson model for one home item, with each property bound to the JSON key in its SerializedName.
 */
package ir.telraro.dunro.dataaccess.remote.model.home

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.remote.model.RemoteDestinationModel

/**
 * All properties default to null, so absent keys stay null; video and description are Any, so they
 * take whatever JSON shape arrives.
 */
data class Item(
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("imageUrl")
        var imageUrl: String? = null,
        @SerializedName("destination")
        var destination: RemoteDestinationModel? = null,
        @SerializedName("video")
        var video: Any? = null,
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("color")
        var color: String? = null,
        @SerializedName("description")
        var description: Any? = null,
        @SerializedName("icon")
        var icon: String? = null

)
