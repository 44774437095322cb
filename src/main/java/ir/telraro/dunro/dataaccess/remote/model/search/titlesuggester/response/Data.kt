/*
 * Gson model of the title suggester's data: a list of suggestion sections, each holding tappable
 * items that carry labels and an optional destination. Every field is nullable with a null
 * default, so keys missing from the JSON leave nulls instead of failing.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.titlesuggester.response

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.remote.model.RemoteDestinationModel

/**
 * Suggestion sections; null when the key is absent.
 */
data class Data(
    @SerializedName("suggests")
    var suggests: List<Suggest>? = null
) {
    /**
     * One suggestion section. Its items stay null, not empty, when the key is absent.
     */
    data class Suggest(
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("layout")
        var layout: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("items")
        var items: List<Item>? = null
    )

    /**
     * isEnabled and isSelected are Boolean?, so an absent flag reads as null, which callers must
     * tell apart from false.
     */
    data class Item(
        @SerializedName("icon")
        var icon: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("destination")
        var destination: RemoteDestinationModel? = null,
        @SerializedName("isEnabled")
        var isEnabled: Boolean? = null,
        @SerializedName("isSelected")
        var isSelected: Boolean? = null,
        @SerializedName("labels")
        var labels: List<Label>? = null
    )

    data class Label(
        @SerializedName("label")
        var label: String? = null,
        @SerializedName("hexColorCode")
        var hexColorCode: String? = null,
        @SerializedName("isBold")
        var isBold: Boolean? = null
    )
}
