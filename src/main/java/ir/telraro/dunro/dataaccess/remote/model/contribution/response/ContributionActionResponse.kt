/*
 * Describes a contribution item's action as current and next strings, a link and a nested meta
 * object, all nullable.
 */
package ir.telraro.dunro.dataaccess.remote.model.contribution.response

import com.google.gson.annotations.SerializedName

class ContributionActionResponse(
    @SerializedName("current")
    var current: String?=null,
    @SerializedName("next")
    var next: String?=null,
    @SerializedName("link")
    var link: String?=null,
    @SerializedName("meta")
    var meta: Meta?=null,
)
