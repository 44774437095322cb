package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * Count is read as sent and is never computed from items.
 */
data class Replies(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("items")
    var items: List<BusinessCommentResponseItem>? = null
)
