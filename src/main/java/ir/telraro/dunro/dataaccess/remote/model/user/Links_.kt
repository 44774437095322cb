/*
 * Gson model for paging links; next stays null when absent.
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

data class Links_(

    @field:SerializedName("next")
    var next: String? = null
)
