/*
 * Reply to setting an action, which wraps a SetDataResponse under the data key.
 */
package ir.telraro.dunro.dataaccess.remote.model.contribution.response

import com.google.gson.annotations.SerializedName

class ContributionActionSetResponse(
    @SerializedName("data")
    var data: SetDataResponse?=null
)
