/*
 * Gson model of a count plus a list of LikeItem entries.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class Likes (

	@SerializedName("count") val count : Int? = null,
	@SerializedName("items") val items : List<LikeItem>? = null
)
