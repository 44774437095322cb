/*
 * Gson model of a contribution level: an isNew flag plus main text, title, color and share text
 * strings, each null when absent.
 */
package ir.telraro.dunro.dataaccess.remote.model.contribution.response

import com.google.gson.annotations.SerializedName

class ContributionLevelResponse(
    @SerializedName("isNew")
    var isNew: Boolean?=null,
    @SerializedName("mainText")
    var mainText: String?=null,
    @SerializedName("title")
    var title: String?=null,
    @SerializedName("color")
    var color: String?=null,
    @SerializedName("shareText")
    var shareText: String?=null,
)
