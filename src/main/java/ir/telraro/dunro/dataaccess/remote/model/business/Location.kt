/*
 * Mutable Gson model holding lat and lon as nullable Double values.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class Location (

	@SerializedName("lat") var lat : Double? = null,
	@SerializedName("lon") var lon : Double? = null
)
