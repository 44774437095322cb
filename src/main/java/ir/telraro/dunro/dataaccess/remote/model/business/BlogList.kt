/*
 * Holds one blog entry read by Gson; each JSON key maps through SerializedName onto a nullable
 * property.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its property null.
 */
data class BlogList (
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("created")
    var created: Long? = null,
    @SerializedName("id")
    val id: Int? = null,
)
