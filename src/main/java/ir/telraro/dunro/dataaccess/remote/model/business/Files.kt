/*
 * Gson model with one string per image size, from full size down to thumbnail, plus a high
 * variant.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys are capitalized, so each property needs its SerializedName to match.
 */
data class Files (

	@SerializedName("FullSize") public var fullSize:String? = null,
	@SerializedName("Large") public var large:String? = null,
	@SerializedName("Medium") public var medium:String? = null,
	@SerializedName("Small") public var small:String? = null,
	@SerializedName("Thumbnail") public var thumbnail:String? = null,
	@SerializedName("High") public var high:String? = null
)
