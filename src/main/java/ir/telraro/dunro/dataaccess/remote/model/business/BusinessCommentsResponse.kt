/*
 * Wraps a comments reply made of data, meta and links objects plus an errors list, each null when
 * absent.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class BusinessCommentsResponse(

	@SerializedName("data")
	val data: Data_? = null,

	@SerializedName("meta")
	val meta: Meta? = null,

	@SerializedName("links")
	val links: Links_? = null,

	@SerializedName("errors")
	val errors: List<Any>? = null
)
