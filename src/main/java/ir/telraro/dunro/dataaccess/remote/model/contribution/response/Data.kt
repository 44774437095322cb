package ir.telraro.dunro.dataaccess.remote.model.contribution.response

import com.google.gson.annotations.SerializedName

/**
 * The contribution list, one entry per date; null when absent.
 */
data class Data(
    @SerializedName("list")
    var list: List<ContributionListItem>? = null
)
