/*
 * Mutable Gson model carrying a label, a hasMenu flag, type and data strings, and a list of
 * MostVisitedMenuItem.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class Menu (

	@SerializedName("label") var label : String? = null,
	@SerializedName("hasMenu") var hasMenu : Boolean? = null,
	@SerializedName("type") var type : String? = null,
	@SerializedName("data") var data : String? = null,
	@SerializedName("mostVisitedItems") var mostVisitedItems : List<MostVisitedMenuItem>? = null
)
