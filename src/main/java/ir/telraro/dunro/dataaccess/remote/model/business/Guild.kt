/*
 * Gson model for a guild with an id, title, icon and color, all optional values.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class Guild (
	@SerializedName("id") public var id:Int? = null,
	@SerializedName("title") public var title:String? = null,
	@SerializedName("icon") public var icon:String? = null,
	@SerializedName("color") public var color:String? = null
)
