/*
 * Groups contribution items under a numeric date value; both fields may be null.
 */
package ir.telraro.dunro.dataaccess.remote.model.contribution.response

import com.google.gson.annotations.SerializedName

data class ContributionListItem(
    @SerializedName("date")
    var date: Long? = null,
    @SerializedName("items")
    var items: List<ContributionItem>?=null,
)
