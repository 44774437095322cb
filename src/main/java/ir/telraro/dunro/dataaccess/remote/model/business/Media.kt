/*
 * Mutable Gson model with an id, a description, two Boolean flags, a nested Files object, type and
 * source strings, and a Float ratio, all nullable.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class Media (

	@SerializedName("id") var id : Int? = null,
	@SerializedName("description") var description : String? = null,
	@SerializedName("isSpecial") var isSpecial : Boolean? = null,
	@SerializedName("isOwner") var isOwner : Boolean? = null,
	@SerializedName("files") var files : Files? = null,
	@SerializedName("type") var type : String? = null,
	@SerializedName("source") var source : String? = null,
	@SerializedName("ratio") var ratio : Float? = null
)
