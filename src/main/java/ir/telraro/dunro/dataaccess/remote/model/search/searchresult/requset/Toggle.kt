/*
 * A selectable, titled option of some type, with each nullable var mapped by Gson to its annotated
 * JSON key.
 */
package ir.telraro.dunro.dataaccess.remote.model.search.searchresult.requset

import com.google.gson.annotations.SerializedName

data class Toggle(
    @SerializedName(value = "isSelected") var isSelected: Boolean? = null,
    @SerializedName(value = "title") var title: String? = null,
    @SerializedName(value = "type") var type: String? = null,
)
