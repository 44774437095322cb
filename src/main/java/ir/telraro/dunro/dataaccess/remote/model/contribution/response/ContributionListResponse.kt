/*
 * Top-level list reply whose payload sits in a Data object under the data key.
 */
package ir.telraro.dunro.dataaccess.remote.model.contribution.response

import com.google.gson.annotations.SerializedName

class ContributionListResponse(
    @SerializedName("data")
    var data: Data?=null
)
