/*
 * Wraps the unread contribution count in a data object; if that key is missing, data stays null
 * and no count is read.
 */
package ir.telraro.dunro.dataaccess.remote.model.contribution.response

import com.google.gson.annotations.SerializedName

data class ContributionUnreadCountResponse(
    @SerializedName("data")
    var data: Data? = null
) {
    /**
     * A missing count stays null.
     */
    data class Data(
        @SerializedName("count")
        var count: Int? = null
    )
}
