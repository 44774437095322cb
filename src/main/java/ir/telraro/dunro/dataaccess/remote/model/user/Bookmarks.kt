/*
 * Gson model that wraps one bookmarked business under the JSON key "business".
 */
package ir.telraro.dunro.dataaccess.remote.model.user

import com.google.gson.annotations.SerializedName

data class Bookmarks(

    @field:SerializedName("business")
    var business: BusinessResponses

)
