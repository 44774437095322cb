/*
 * Holds two nullable strings Gson reads from JSON keys Small and Large.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class LikeItem (

	@SerializedName("Small") val small : String? = null,
	@SerializedName("Large") val large : String? = null
)
