/*
 * Gson model of five strings from keys next, allReplies, like, self and reply; any absent key
 * stays null.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class Links_ (

	@SerializedName("next") val next : String? = null,
	@SerializedName("allReplies") val allReplies : String? = null,
	@SerializedName("like") val like : String? = null,
	@SerializedName("self") val self : String? = null,
	@SerializedName("reply") val reply : String? = null
)
