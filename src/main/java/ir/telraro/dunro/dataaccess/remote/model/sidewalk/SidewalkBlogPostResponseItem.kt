package ir.telraro.dunro.dataaccess.remote.model.sidewalk

import com.google.gson.annotations.SerializedName

/**
 * The blog post id is a string. Absent keys stay null.
 */
data class SidewalkBlogPostResponseItem(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("url")
    var url: String? = null
)
