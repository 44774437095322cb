/*
 * Mutable Gson model of two strings from JSON keys comment and relatedBusinesses.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class Links (

	@SerializedName("comment") var comment : String? = null,
	@SerializedName("relatedBusinesses") var relatedBusinesses : String? = null
)
