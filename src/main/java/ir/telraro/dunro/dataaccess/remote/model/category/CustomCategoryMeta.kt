/*
 * Holds the requestId and code from a custom category meta object; both stay null when absent.
 */
package ir.telraro.dunro.dataaccess.remote.model.category

import com.google.gson.annotations.SerializedName

data class CustomCategoryMeta(
    @field:SerializedName("requestId")
    var requestId: String? = null,

    @field:SerializedName("code")
    var code: Int? = null
)
