package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * Blog posts about the business; a missing list stays null.
 */
data class Blog(
    @SerializedName("blogList")
    var blogList: List<BlogList>? = null
)
