/*
 * One custom category entry, which Gson fills from JSON keys named after its properties.
 */
package ir.telraro.dunro.dataaccess.remote.model.category

import com.google.gson.annotations.SerializedName
import ir.telraro.dunro.dataaccess.remote.model.RemoteDestinationModel

/**
 * Gson fills the Any-typed description with whatever JSON arrives, such as a string, a Double, a
 * map or a list; hasMainPage reads as null, not false, when the key is missing.
 */
data class CustomCategoryItem(
    @field:SerializedName("color")
    var color: String? = null,

    @field:SerializedName("id")
    var id: Int? = null,

    @field:SerializedName("title")
    var title: String? = null,

    @field:SerializedName("description")
    var description: Any? = null,

    @field:SerializedName("icon")
    var icon: String? = null,

    @field:SerializedName("destination")
    var destination: RemoteDestinationModel? = null,

    @field:SerializedName("searchDestination")
    var searchDestination: RemoteDestinationModel? = null,

    @field:SerializedName("hasMainPage")
    var hasMainPage: Boolean? = null
)
