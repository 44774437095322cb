/*
 * Gson model for a discount with an id, title and text, each null when absent.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class Discount (
	@SerializedName("id") public val id:Int? = null,
	@SerializedName("title") public var title:String? = null,
	@SerializedName("text") public var text:String? = null
)
