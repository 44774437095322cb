/*
 * Gson model of a guild as an integer id and a title, both optional.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset

import com.google.gson.annotations.SerializedName

data class Guild(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("title")
        var title: String? = null
)
