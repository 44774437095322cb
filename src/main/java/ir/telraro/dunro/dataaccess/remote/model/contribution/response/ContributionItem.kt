/*
 * One contribution entry tying an id to its business and action objects; any of these may be null
 * if missing.
 */
package ir.telraro.dunro.dataaccess.remote.model.contribution.response

import com.google.gson.annotations.SerializedName

data class ContributionItem(
    @SerializedName("id")
    var id: String?=null,
    @SerializedName("business")
    var business: Business?=null,
    @SerializedName("action")
    var action: ContributionActionResponse?=null,
)
