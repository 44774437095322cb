/*
 * Gson fills one category's block of items from JSON, along with its pagination. Every field can
 * be null and starts as null, so keys absent from the response stay null.
 */
package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

/**
 * id is typed as String while categoryId is Int, so Gson needs the JSON values to have those
 * types.
 */
data class Data (

    @SerializedName("id")
    var id: String? = null,
    @SerializedName("categoryTitle")
    var categoryTitle: String? = null,
    @SerializedName("categoryId")
    var categoryId: Int? = null,
    @SerializedName("items")
    var items: List<SidewalkItemResponse>? = null,
    @SerializedName("pagination")
    var pagination: Pagination? = null
)
