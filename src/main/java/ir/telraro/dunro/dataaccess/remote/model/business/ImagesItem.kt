/*
 * Gson model for one image with an id and three size strings.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * The annotations target the backing fields, which is where Gson reads and writes.
 */
data class ImagesItem(

	@field:SerializedName("Small")
	val small: String? = null,

	@field:SerializedName("Large")
	val large: String? = null,

	@field:SerializedName("FullSize")
	val fullSize: String? = null,

	@field:SerializedName("id")
	val id: Int? = null
)
