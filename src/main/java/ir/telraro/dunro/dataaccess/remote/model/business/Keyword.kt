/*
 * Gson model for a keyword with an id, label and category, each null when absent.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class Keyword (
	@SerializedName("id") public var id:Int? = null,
	@SerializedName("label") public var label:String? = null,
	@SerializedName("category") public var category:String? = null
)
